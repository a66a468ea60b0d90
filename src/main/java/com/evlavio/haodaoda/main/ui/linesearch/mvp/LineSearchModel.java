/*
 * Builds the route-search screen's two JSON POST requests through NetworkManage, both bound to the
 * constructor's lifecycle owner. One looks up track points by route code; the other asks for the
 * route-plan popup.
 */
package com.evlavio.haodaoda.main.ui.linesearch.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.common.utils.SystemUtils;

import io.reactivex.Observable;

public class LineSearchModel extends BaseModel implements LineSearchContract.Model {

    public LineSearchModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> getTrackPoint(String routeCode) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("routeCode", routeCode);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/backend/routeShare/getTrackPoint", requestParam);
    }

    @Override
    public Observable<AppConfigBean> routePlan(String location) {
        // Along with the location, the route-plan request sends the device brand from SystemUtils
        // and a fixed source tag. It uses the request overload that takes a class, so subscribers
        // receive an AppConfigBean rather than a raw string.
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("location", location);
        requestParam.addParameter("mobileBrand", SystemUtils.getDeviceBrand());
        requestParam.addParameter("source", "hddTruck");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/popup/routePlan", requestParam, AppConfigBean.class);
    }
}
