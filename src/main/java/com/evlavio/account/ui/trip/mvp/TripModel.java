/*
 * Builds a fresh RequestParam for each request and hands it to NetworkManage, which returns an
 * Observable tied to the lifecycle owner given to the constructor; nothing is cached or shared
 * between calls. The trip list, delete and route upload go out as JSON POSTs, while the
 * bind-status check and the upload rule go out as GETs.
 */
package com.evlavio.account.ui.trip.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.account.bean.TripInfo;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

public class TripModel extends BaseModel implements TripContract.Model {


    public TripModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<TripInfo>> getTripList() {
        RequestParam param = new RequestParam();
        // queryType is fixed at 2 for every trip list request, and requestList maps the response
        // into TripInfo items.
        param.addParameter("queryType", 2);
        return NetworkManage.createPostJson().requestList(getLifecycleOwner(), "routeplan/api/net/route/userTravel", param, TripInfo.class);
    }

    @Override
    public Observable<String> deleteTrip(String id) {
        RequestParam param = new RequestParam();
        // The trip id is sent under the key travelId, the same key upLoadLine uses.
        param.addParameter("travelId", id);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/route/delete", param);
    }

    @Override
    public Observable<String> checkUserBindStatus(String userId, String vehicleId) {
        RequestParam param = new RequestParam();
        param.addParameter("userId", userId);
        param.addParameter("vehicleId", vehicleId);
        return NetworkManage.createGet().request(getLifecycleOwner(), "userCenter/app/penaltyReport/checkUserBindStatus", param);
    }

    @Override
    public Observable<String> upLoadLine(String id) {
        RequestParam param = new RequestParam();
        param.addParameter("travelId", id);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/experience/route/upload", param);
    }

    @Override
    public Observable<String> upLoadRule() {
        // No parameters are added, but the empty RequestParam is still passed to request.
        RequestParam param = new RequestParam();
        return NetworkManage.createGet().request(getLifecycleOwner(), "routeplan/experience/route/uploadRule", param);
    }
}
