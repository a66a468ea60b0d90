/*
 * Connects the task views to TaskModel by subscribing to each request and forwarding the result.
 * List replies are unwrapped to their rows; guide and track replies are parsed from JSON first.
 * Every success and error handler dismisses loading. Errors show the throwable's message as a
 * toast and do not call the view.
 */
package com.evlavio.account.ui.task.mvp;

import android.text.TextUtils;

import com.evlavio.account.ui.task.model.RowsBean;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.TrackGuideBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import java.util.ArrayList;

public class TaskPresenter extends BasePresenter<TaskModel, TaskContract.View> implements TaskContract.Presenter {

    @Override
    protected TaskModel createModule() {
        return new TaskModel(getLifecycleOwner());
    }

    @Override
    public void getExecuteTaskList(String keyword, int page) {

        // Unlike trackGuide and driverTaskTrack, this does not call showLoading itself, yet both
        // handlers still dismiss it.
        getModel().getExecuteTaskList(keyword, page).subscribe(rowsBean -> {
            dismissLoading();
            // A null bean or empty rows gives the view a fresh empty list rather than null, so the
            // view always receives a list.
            if (rowsBean==null||rowsBean.getRows().isEmpty()){
                getView().getExecuteTaskList(new ArrayList<>());
            }else{
                getView().getExecuteTaskList(rowsBean.getRows());
            }
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void getCompletedTaskList(String keyword, int page) {

        getModel().getCompletedTaskList(keyword, page).subscribe(rowsBean -> {
            dismissLoading();
            if (rowsBean==null||rowsBean.getRows().isEmpty()){
                getView().getCompletedTaskList(new ArrayList<>());
            }else{
                getView().getCompletedTaskList(rowsBean.getRows());
            }
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void trackGuide(String currentCoordinate, String travelId, Integer type) {
        showLoading();
        getModel().trackGuide(currentCoordinate, travelId, type).subscribe(str -> {
            dismissLoading();
            // An empty body skips the view entirely; only loading is dismissed.
            if (!TextUtils.isEmpty(str)) {
                TrackGuideBean trackGuideBean = JsonUtils.getObject(str, TrackGuideBean.class);
                getView().trackGuide(trackGuideBean);
            }
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void driverTaskTrack(String travelId) {
        showLoading();
        getModel().driverTaskTrack(travelId).subscribe(str -> {
            dismissLoading();
            if (!TextUtils.isEmpty(str)) {
                // The parse result goes to the view as returned by JsonUtils, with no further
                // check.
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
