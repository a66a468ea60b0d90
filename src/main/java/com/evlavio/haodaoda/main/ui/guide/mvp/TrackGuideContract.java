/*
 * Defines the three roles of the track-guide screen. The Model returns raw response strings as
 * observables, and the Presenter turns those strings into beans. The View receives one callback
 * for each Presenter request, matched by method name.
 */
package com.evlavio.haodaoda.main.ui.guide.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.TrackGuideBean;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;

import io.reactivex.Observable;

public interface TrackGuideContract {

  interface View extends IBaseView {

    void trackGuide(TrackGuideBean bean);

    void guideNavigation(NaviBean bean);

    void getCarInfoForId(CarInfo carInfo);

  }

  interface Presenter {

    void trackGuide(String currentCoordinate,String travelId,Integer type);

    void guideNavigation(String currentCoordinate, String routeId,String vehicleId,String routeShareId);

    void getCarInfoForId(String carId);

  }

  /**
   * Each call yields the unparsed response body, and parsing is left to the presenter.
   */
  interface Model {

    Observable<String> trackGuide(String currentCoordinate,String travelId,Integer type);

    Observable<String> guideNavigation(String currentCoordinate, String routeId,String vehicleId,String routeShareId);

    Observable<String> getCarInfoForId(String carId);
  }
}
