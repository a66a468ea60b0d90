/*
 * Builds the request parameters for the experience-route screen and returns each backend call as
 * an Observable of the raw response string. Every request is bound to the lifecycle owner given to
 * the constructor. Report and recharge lists are sent as JSON POSTs, and the district option list
 * is fetched with a GET. Parsing is left to the presenter.
 */
package com.evlavio.haodaoda.main.ui.experience.mvp;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class ExperienceLineModel extends BaseModel implements ExperienceLineContract.Model {

     public ExperienceLineModel(LifecycleOwner lifecycleOwner) {
          super(lifecycleOwner);
     }

     @Override
     public Observable<String> getExperienceLineList(int status) {
          RequestParam param = new RequestParam();
          // status 0 requests all reports
          if (status != 0) {
               param.addParameter("status", status);
          }
          // The user id comes from AppCache, so this overload always lists reports for the cached
          // user.
          param.addParameter("userId", AppCache.getUserId());
          return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/experience/report/list", param);
     }

     @Override
     public Observable<String> getExperienceLineList(String userId) {
          RequestParam param = new RequestParam();
          // Unlike the int overload, status is always sent here, as 2, and the user id is the
          // caller's rather than the cached one.
          param.addParameter("status", 2);
          param.addParameter("userId", userId);
          return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/experience/report/list", param);
     }

     @Override
     public Observable<String> getExperienceLineRechargeList(String startAdcode, int startType, String endAdcode, int endType) {
          RequestParam param = new RequestParam();
          // Both type codes are always sent, even when the matching adcode is left out below. For
          // example, an empty startAdcode with startType 1 sends startType but no startAdcode.
          param.addParameter("startType", startType);
          param.addParameter("endType", endType);
          // TextUtils.isEmpty treats null and "" alike, so either value omits the key instead of
          // sending an empty value.
          if (!TextUtils.isEmpty(startAdcode)) {
               param.addParameter("startAdcode", startAdcode);
          }
          if (!TextUtils.isEmpty(endAdcode)) {
               param.addParameter("endAdcode", endAdcode);
          }
          param.addParameter("userId", AppCache.getUserId());
          return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/experience/route/rechargeList", param);
     }

     @Override
     public Observable<String> getAddressCodeList() {
          RequestParam param = new RequestParam();
          // Uses the same district endpoint as RankingModel.getAddressCodeList, and no parameters
          // are added to the request.
          return NetworkManage.createGet().request(getLifecycleOwner(), "api/hdd/backend/system/district/select/option/v2", param);
     }
}
