/*
 * Forwards each Presenter call to TripModel and reports the outcome to the View. Every call shows
 * a loading indicator first and dismisses it in both the success and the error branch, so a failed
 * request does not leave it on screen. Errors are shown as a toast with the throwable's message.
 * The model is built from the presenter's lifecycle owner in createModule.
 */
package com.evlavio.account.ui.trip.mvp;

import android.text.TextUtils;

import com.evlavio.account.bean.BindStatusBean;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class TripPresenter extends BasePresenter<TripModel, TripContract.View> implements TripContract.Presenter {


    @Override
    protected TripModel createModule() {
        return new TripModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getTripList() {
        showLoading();
        getModel().getTripList()
                .subscribe(tripInfos -> {
                    dismissLoading();
                    // A null or empty list goes to the View's empty-state handler, with the view's
                    // class, instead of to tripList, so tripList only receives a list with at
                    // least one item.
                    if (tripInfos == null || tripInfos.size() == 0) {
                        getView().onEmpty(getView().getClass());
                    } else {
                        getView().tripList(tripInfos);
                    }
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void deleteTrip(String id) {
        showLoading();
        getModel().deleteTrip(id)
                .subscribe(s -> {
                    dismissLoading();
                    getView().deleteTripSucceed();
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void checkUserBindStatus(String vehicleId) {
        showLoading();
        // The user id is read from AppCache when the call is made, so the View supplies only the
        // vehicle id.
        getModel().checkUserBindStatus(AppCache.getUserId(), vehicleId)
                .subscribe(s -> {
                    dismissLoading();
                    // An empty response string produces no View callback at all; otherwise the
                    // JSON is parsed into a BindStatusBean.
                    if (!TextUtils.isEmpty(s)) {
                        BindStatusBean bindStatusBean = JsonUtils.getObject(s, BindStatusBean.class);
                        getView().checkUserBindStatus(bindStatusBean);
                    }
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void upLoadLine(String id) {
        showLoading();
        getModel().upLoadLine(id)
                .subscribe(s -> {
                    dismissLoading();
                    getView().upLoadLine(true);
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                    // Among these operations, only the upload also notifies the View on failure,
                    // passing false after the toast.
                    getView().upLoadLine(false);
                });
    }

    @Override
    public void upLoadRule() {
        showLoading();
        getModel().upLoadRule()
                .subscribe(s -> {
                    dismissLoading();
                    getView().upLoadRule(s);
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }
}
