/*
 * Drives the track-guide screen. Each public method asks TrackGuideModel for a response string,
 * parses a non-empty one with JsonUtils into the matching bean and passes it to the view method of
 * the same name. Any error is shown as a toast with the throwable's message. The two route calls
 * show a loading indicator first and dismiss it on success or error, while the car lookup runs
 * without one.
 */
package com.evlavio.haodaoda.main.ui.guide.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.TrackGuideBean;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import io.reactivex.Observable;

public class TrackGuidePresenter extends
    BasePresenter<TrackGuideModel, TrackGuideContract.View> implements
    TrackGuideContract.Presenter {

  @Override
  protected TrackGuideModel createModule() {
    return new TrackGuideModel(getLifecycleOwner());
  }


  @Override
  public void start() {

  }

  @Override
  public void trackGuide(String currentCoordinate, String travelId, Integer type) {
    showLoading();
    Observable<String> observable = getModel().trackGuide(currentCoordinate,travelId,type);
    observable.subscribe(s -> {
      dismissLoading();
      // An empty or null body ends the call silently: the loading indicator is already dismissed,
      // but the view gets no callback.
      if (!TextUtils.isEmpty(s)) {
        TrackGuideBean object = JsonUtils.getObject(s, TrackGuideBean.class);
        getView().trackGuide(object);
      }
    }, throwable -> {
      dismissLoading();
      ToastUtils.show(throwable.getMessage());
    });
  }

  @Override
  public void guideNavigation(String currentCoordinate, String routeId,String vehicleId,String routeShareId) {
    showLoading();
    Observable<String> observable = getModel().guideNavigation(currentCoordinate,routeId,vehicleId,routeShareId);
    observable.subscribe(s -> {
      dismissLoading();
      if (!TextUtils.isEmpty(s)) {
        NaviBean object = JsonUtils.getObject(s, NaviBean.class);
        getView().guideNavigation(object);
      }
    }, throwable -> {
      dismissLoading();
      ToastUtils.show(throwable.getMessage());
    });
  }

  @Override
  public void getCarInfoForId(String id) {
    // There is no showLoading here, so neither handler has a dismissLoading to pair with.
    Observable<String> observable = getModel().getCarInfoForId(id);
    observable.subscribe(s -> {
      if (!TextUtils.isEmpty(s)) {
        CarInfo object = JsonUtils.getObject(s, CarInfo.class);
        getView().getCarInfoForId(object);
      }
    }, throwable -> {
      ToastUtils.show(throwable.getMessage());
    });
  }


}
