/*
 * Builds the two network requests behind the share dialog as POST JSON calls bound to the given
 * lifecycle owner, and returns them as Observables for the presenter to subscribe to.
 */
package com.evlavio.account.ui.share.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.common.utils.SystemUtils;

import io.reactivex.Observable;

public class ShareDialogModel extends BaseModel implements ShareDialogContract.Model {

    public ShareDialogModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<AppConfigBean> routePlan(String cityCode) {
        // The cityCode argument is sent under the key location, together with the device brand and
        // a fixed source value; ShareDialogPresenter passes a longitude,latitude string or an
        // empty string here.
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("location", cityCode);
        requestParam.addParameter("mobileBrand", SystemUtils.getDeviceBrand());
        requestParam.addParameter("source", "hddTruck");

        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "routeplan/api/net/route/popup/routePlan",
                        requestParam, AppConfigBean.class);
    }

    @Override
    public Observable<String> getTrackPoint(String routeCode) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("routeCode", routeCode);

        // No result class is passed here, so the response comes back as a String that
        // ShareDialogPresenter turns into a TripBean.
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/backend/routeShare/getTrackPoint",
                        requestParam);
    }
}
