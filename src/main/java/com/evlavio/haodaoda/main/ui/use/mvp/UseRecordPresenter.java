/*
 * Runs the use-record request and routes its outcome to the view. A non-empty list goes to
 * useRecord, a null or empty one to onEmpty, and a failure to onError with the exception message.
 */
package com.evlavio.haodaoda.main.ui.use.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;

import java.util.List;

public class UseRecordPresenter extends BasePresenter<UseRecordModel, UseRecordContract.View> implements UseRecordContract.Presenter {

    @Override
    protected UseRecordModel createModule() {
        return new UseRecordModel(getLifecycleOwner());
    }

    @Override
    public void start() {
    }

    @Override
    public void getUseRecord(String queryDate, String vehicleId) {
        // Both subscriber callbacks close this loading indicator before they touch the view.
        showLoading();
        getModel().getUseRecord(queryDate, vehicleId).subscribe(item -> {
            dismissLoading();
            if (item != null && item.size() != 0) {
                getView().useRecord(item);
            } else {
                // The view's class is the tag for both onEmpty and onError.
                getView().onEmpty(getView().getClass());
            }
        }, e -> {
            dismissLoading();
            getView().onError(getView().getClass(), e.getMessage());
        });
    }
}
