/*
 * Loads one task's trace for TaskTrackActivity. It shows loading, subscribes to TaskTrackModel,
 * parses a non-empty JSON reply into a TripBean and passes it to the view. Loading is dismissed on
 * both success and error, and the error message is shown as a toast.
 */
package com.evlavio.account.ui.task.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class TaskTrackPresenter extends BasePresenter<TaskTrackModel, TaskTrackContract.View> implements TaskTrackContract.Presenter {

    @Override
    protected TaskTrackModel createModule() {
        return new TaskTrackModel(getLifecycleOwner());
    }

    @Override
    public void driverTaskTrack(String travelId) {
        showLoading();
        getModel().driverTaskTrack(travelId).subscribe(str -> {
            dismissLoading();
            // An empty body never reaches the view, so no line is drawn on the map.
            if (!TextUtils.isEmpty(str)) {
                TripBean tripBean = JsonUtils.getObject(str, TripBean.class);
                getView().driverTaskTrack(tripBean);
            }
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void start() {

    }
}
