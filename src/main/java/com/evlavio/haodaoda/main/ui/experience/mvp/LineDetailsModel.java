/*
 * Builds the route-detail requests and returns each one as an Observable of the raw response
 * string, bound to the lifecycle owner given at construction. All five calls are JSON POSTs. Only
 * the feedback request attaches the cached user id; the payment and navigation requests carry just
 * the values the caller passes in.
 */
package com.evlavio.haodaoda.main.ui.experience.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class LineDetailsModel extends BaseModel implements LineDetailsContract.Model {

     public LineDetailsModel(LifecycleOwner lifecycleOwner) {
          super(lifecycleOwner);
     }

     @Override
     public Observable<String> lineFeedBack(String content, int decline, int praise, String routeCode) {
          RequestParam param = new RequestParam();
          // Decline and praise are sent exactly as given. LineDetailsPresenter stops the case
          // where both are 0 before this method is reached.
          param.addParameter("content", content);
          // The commenting user is always the cached one, not a caller-supplied id.
          param.addParameter("userId", AppCache.getUserId());
          param.addParameter("decline", decline);
          param.addParameter("praise", praise);
          param.addParameter("routeCode", routeCode);
          return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/experience/route/comment", param);
     }

     @Override
     public Observable<String> getTrackFormCode(String routeCode) {
          RequestParam param = new RequestParam();
          param.addParameter("routeCode", routeCode);
          // the route code is sent in the query string, not in the body
          return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/experience/getTrack?routeCode=" + routeCode);
     }

     @Override
     public Observable<String> lineRecharge(int paymentType, double payAmount, String routeCode) {
          RequestParam param = new RequestParam();
          // The order is tied to the route by its code and the amount given, and no user id is
          // added here.
          param.addParameter("paymentType", paymentType);
          param.addParameter("payAmount", payAmount);
          param.addParameter("routeCode", routeCode);
          return NetworkManage.createPostJson().request(getLifecycleOwner(), "paycenter/v1/payment/createOrderRoute", param);
     }

     @Override
     public Observable<String> getDefaultCar() {
          RequestParam param = new RequestParam();
          param.addParameter("", "");
          return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/default/get", param);
     }

     @Override
     public Observable<String> trackGuideNav(String currentCoordinate, String routeShareId, String vehicleId) {
          RequestParam param = new RequestParam();
          param.addParameter("currentCoordinate", currentCoordinate);
          // The same routeShareId value is sent under two keys, routeShareId and travelId.
          param.addParameter("routeShareId", routeShareId);
          param.addParameter("travelId", routeShareId);
          // The type is fixed at 4 for every request this method makes.
          param.addParameter("type", 4);
          param.addParameter("vehicleId", vehicleId);
          return NetworkManage.createPostJson().request(getLifecycleOwner(), "/routeplan/api/net/route/v2/trackGuideNav", param);
     }

}
