/*
 * Runs the track collection request for the link screen while a loading indicator is shown, and
 * reports the result with a toast.
 */
package com.evlavio.haodaoda.main.ui.scheme.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class SchemePresenter extends BasePresenter<SchemeModel, SchemeContract.View> implements SchemeContract.Presenter {


    @Override
    protected SchemeModel createModule() {
        return new SchemeModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void addTrackCollection(String id) {
        showLoading();
        // On success, the loading indicator is hidden and a toast is shown before the view closes.
        // On error, the error message is shown as a toast and the view stays open.
        getModel().addTrackCollection(id).subscribe(s -> {
            dismissLoading();
            ToastUtils.show("添加成功");
            getView().addTrackCollection();
        }, e -> {
            dismissLoading();
            ToastUtils.show(e.getMessage());
        });
    }
}
