/*
 * Runs the travel query screen's requests and turns their replies into View callbacks. Each method
 * calls the matching TravelQueryModel method, subscribes, parses the JSON string with JsonUtils
 * into a bean, and passes it to the View. Every request except getDefaultCar shows a loading
 * indicator first and dismisses it on both success and error. On error each method shows a toast
 * with the throwable's message.
 */
package com.evlavio.haodaoda.main.ui.travel.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class TravelQueryPresenter  extends BasePresenter<TravelQueryModel, TravelQueryContract.View> implements TravelQueryContract.Presenter {


    /**
     * The model gets the presenter's lifecycle owner, so its requests follow the same lifecycle.
     */
    @Override
    protected TravelQueryModel createModule() {
        return new TravelQueryModel(getLifecycleOwner());
    }

    /**
     * Shows no loading indicator, and unlike the other calls it still notifies the View on an
     * empty reply, passing null so the screen can handle having no default car.
     */
    @Override
    public void getDefaultCar() {
        getModel().getDefaultCar()
                .subscribe(s -> {
                    if (TextUtils.isEmpty(s)){
                        getView().defaultCar(null);
                    }else {
                        CarInfo carInfo = JsonUtils.getObject(s, CarInfo.class);
                        getView().defaultCar(carInfo);
                    }
                },throwable -> { ToastUtils.show(throwable.getMessage()); });
    }

    /**
     * On an empty reply the indicator is dismissed but the View is not called, so the screen keeps
     * its previous state.
     */
    @Override
    public void getTravelDetailsForId(String travelId) {
        showLoading();
        getModel().getTravelDetailsForId(travelId)
                .subscribe(s -> {
                    dismissLoading();
                    if (!TextUtils.isEmpty(s)){
                        TripBean tripBean = JsonUtils.getObject(s, TripBean.class);
                        getView().getTravelDetailsForId(tripBean);
                    }
                },throwable -> { dismissLoading();ToastUtils.show(throwable.getMessage()); });
    }

    @Override
    public void getShareTripMsg(String travelId, Integer type) {
        showLoading();
        getModel().getShareTripMsg(travelId, type)
                .subscribe(s -> {
                    dismissLoading();
                    // Here the empty check uses the ARouter utility's TextUtils rather than
                    // android.text.TextUtils.
                    if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(s)){
                        ShareBean bean = JsonUtils.getObject(s, ShareBean.class);
                        getView().getShareTripMsg(bean);
                    }
                },throwable -> { dismissLoading();ToastUtils.show(throwable.getMessage()); });
    }

    /**
     * No View callback; any successful reply shows the fixed toast 添加成功 (added successfully)
     * without reading the body.
     */
    @Override
    public void addTrackCollection(String travelId, Integer type) {
        showLoading();
        getModel().addTrackCollection(travelId, type)
                .subscribe(s -> {
                    dismissLoading();
                    ToastUtils.show("添加成功");
                },throwable -> {  dismissLoading();ToastUtils.show(throwable.getMessage()); });
    }

    /**
     * Follows the same empty-reply rule as getTravelDetailsForId and also yields a TripBean, but
     * through the getTrackPointsForId callback.
     */
    @Override
    public void getTrackPointsForId(String id) {
        showLoading();
        getModel().getTrackPointsForId(id)
                .subscribe(s -> {
                    dismissLoading();
                    if (!TextUtils.isEmpty(s)){
                        TripBean tripBean = JsonUtils.getObject(s, TripBean.class);
                        getView().getTrackPointsForId(tripBean);
                    }
                },throwable -> {  dismissLoading();ToastUtils.show(throwable.getMessage()); });
    }

    /**
     * The parsed NaviBean goes to trackGuideNav on the View; an empty reply only dismisses the
     * loading indicator.
     */
    @Override
    public void trackGuideNav(String currentCoordinate, String routId,String vehicle) {
        showLoading();
        getModel().trackGuideNav(currentCoordinate, routId,vehicle)
                .subscribe(s -> {
                    dismissLoading();
                    if (!TextUtils.isEmpty(s)){
                        NaviBean naviBean = JsonUtils.getObject(s, NaviBean.class);
                        getView().trackGuideNav(naviBean);
                    }
                },throwable -> {  dismissLoading();ToastUtils.show(throwable.getMessage()); });
    }

    /**
     * Starts nothing; every request begins only when the View calls one of the methods above.
     */
    @Override
    public void start() {

    }
}
