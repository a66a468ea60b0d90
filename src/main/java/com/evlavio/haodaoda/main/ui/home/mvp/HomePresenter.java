/*
 * Drives the home screen by subscribing to HomeModel's requests. The version lookup parses a
 * non-empty response into a VersionBean for the view. Adding a track collection wraps its request
 * in a loading indicator and reports the outcome by toast. An error from either request is shown
 * as a toast with the throwable's message.
 */
package com.evlavio.haodaoda.main.ui.home.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.upgrade.VersionBean;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class HomePresenter extends BasePresenter<HomeModel, HomeContract.View> implements HomeContract.Presenter {

    @Override
    protected HomeModel createModule() {
        return new HomeModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getVersionName() {
        getModel().getVersionName()
                .subscribe(s -> {
                    // An empty response leaves the view uncalled, so no version result reaches it.
                    if (!TextUtils.isEmpty(s)) {
                        VersionBean object = JsonUtils.getObject(s, VersionBean.class);
                        getView().getVersionName(object);
                    }
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void addTrackCollection(String travelId) {
        // Both the success and the error handlers dismiss the loading indicator, so it closes
        // however the request ends.
        showLoading();
        getModel().addTrackCollection(travelId)
                .subscribe(s -> {
                    dismissLoading();
                    ToastUtils.show("添加成功");

                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }
}
