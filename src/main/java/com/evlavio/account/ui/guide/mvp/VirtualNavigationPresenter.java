/*
 * Runs the route demo request. It shows a loading state, subscribes to the model's Observable,
 * parses a successful response into a RouteVirtualBean and hands it to the view. On failure it
 * shows the error message as a toast, and both outcomes dismiss the loading state first.
 */
package com.evlavio.account.ui.guide.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.route.RouteVirtualBean;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class VirtualNavigationPresenter extends BasePresenter<VirtualNavigationModel, VirtualNavigationContract.View> implements VirtualNavigationContract.Presenter {

    @Override
    protected VirtualNavigationModel createModule() {
        return new VirtualNavigationModel(getLifecycleOwner());
    }

    /**
     * Does nothing; the request starts only when the activity calls routeVirtual.
     */
    @Override
    public void start() {

    }

    @Override
    public void routeVirtual(String uuId, String vehicleId) {
        showLoading();
        getModel().routeVirtual(uuId, vehicleId)
                .subscribe(s -> {
                    dismissLoading();
                    // An empty response dismisses the loading state but never calls the view, so
                    // the summary and the map stay empty.
                    if (!TextUtils.isEmpty(s)) {
                        RouteVirtualBean data = JsonUtils.getObject(s, RouteVirtualBean.class);
                        getView().routeVirtual(data);
                    }

                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }
}
