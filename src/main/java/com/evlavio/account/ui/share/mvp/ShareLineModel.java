/*
 * Builds the three POST JSON requests behind the route-share list screen, each bound to the
 * lifecycle owner passed to the constructor: a list query, the route-plan popup lookup and the
 * track-point lookup. Only routePlan is decoded into a bean here; the other two hand back raw
 * Strings for ShareLinePresenter to parse.
 */
package com.evlavio.account.ui.share.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.common.utils.SystemUtils;

import io.reactivex.Observable;

public class ShareLineModel extends BaseModel implements ShareLineContract.Model {

    public ShareLineModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> routeShareList(int type, String content) {
        // type and content are sent unchanged as the query type and the user's input; no checks
        // are made on them here.
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("type", type);
        requestParam.addParameter("content", content);

        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/trackCollection/v1/routeShare/list",
                        requestParam);
    }

    @Override
    public Observable<AppConfigBean> routePlan(String cityCode) {
        // Same request as ShareDialogModel.routePlan: the location string plus device brand and
        // the fixed source value.
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("location", cityCode);
        requestParam.addParameter("mobileBrand", SystemUtils.getDeviceBrand());
        requestParam.addParameter("source", "hddTruck");

        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/popup/routePlan",
                requestParam, AppConfigBean.class);
    }

    @Override
    public Observable<String> getTrackPoint(String routeCode) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("routeCode", routeCode);

        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/backend/routeShare/getTrackPoint",
                        requestParam);
    }
}
