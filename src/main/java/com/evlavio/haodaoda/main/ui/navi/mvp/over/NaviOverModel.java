/*
 * Builds one HTTP request per end-of-navigation action. Each method fills a fresh RequestParam,
 * posts it as JSON to a fixed relative path through NetworkManage, and ties the call to the
 * LifecycleOwner held by BaseModel. Only queryTravel parses the reply itself, into a list of
 * TravelBean. Every other method hands back the raw response string for the presenter to parse or
 * ignore.
 */
package com.evlavio.haodaoda.main.ui.navi.mvp.over;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.TravelBean;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.common.utils.SystemUtils;

import io.reactivex.Observable;

import java.util.List;

public class NaviOverModel extends BaseModel implements NaviOverContract.Model {


    public NaviOverModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<TravelBean>> queryTravel(NaviBean naviBean) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("travelId", naviBean.getTravelId());
        requestParam.addParameter("vehicleId", naviBean.getVehicleId());
        requestParam.addParameter("vehicleNo", naviBean.getVehicleNo());
        requestParam.addParameter("plateColor", naviBean.getPlateColor());
        // The trip's planned start and end times go out under the shorter keys startTime and
        // endTime.
        requestParam.addParameter("startTime", naviBean.getPlanStartTime());
        requestParam.addParameter("endTime", naviBean.getPlanEndTime());
        return NetworkManage.createPostJson().requestList(getLifecycleOwner(), "api/hdd/vehicle/v1/vehicle/trace/query", requestParam, TravelBean.class);
    }

    @Override
    public Observable<String> effectFeedback(int point, String content, String travelId) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("travelId", travelId);
        // The presenter uses -1 to mean no score was picked, so the score is shifted up by one
        // before sending; for example point 0 is sent as 1 and point 4 as 5.
        requestParam.addParameter("effectAccuracy", point + 1);
        requestParam.addParameter("suggestion", content);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/effectFeedback", requestParam);
    }

    @Override
    public Observable<String> getShareTripMsg(String travelId) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("type", 3);
        requestParam.addParameter("travelId", travelId);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/account/v1/sharing", requestParam);
    }

    @Override
    public Observable<String> addTrackCollection(String travelId) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("travelId", travelId);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/trackCollection/v1/add", requestParam);
    }

    @Override
    public Observable<String> overNaviMsg(String travelId, String location) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("travelId", travelId);
        // The location arrives already formatted by the presenter as "longitude,latitude", or as
        // an empty string when no fix was available.
        requestParam.addParameter("location", location);
        // Adds the device brand reported by SystemUtils and a fixed source tag alongside the trip
        // id.
        requestParam.addParameter("mobileBrand", SystemUtils.getDeviceBrand());
        requestParam.addParameter("source", "hddTruck");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/popup/navi/over", requestParam);
    }

    @Override
    public Observable<String> upLoadLine(String travelId) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("travelId", travelId);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/experience/route/upload", requestParam);
    }

}
