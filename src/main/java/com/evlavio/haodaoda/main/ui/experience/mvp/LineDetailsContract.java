/*
 * Declares the MVP contract for a single route's detail screen. It covers leaving feedback,
 * loading the route's track, creating a payment order, fetching the user's default car, and
 * requesting guided navigation along the track. Model methods return raw JSON strings, and the
 * presenter parses them and calls the matching view method.
 */
package com.evlavio.haodaoda.main.ui.experience.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.main.bean.experience.LineBean;

import io.reactivex.Observable;

public interface LineDetailsContract {

     interface Model {

          Observable<String> lineFeedBack(String content, int decline, int praise, String routeCode);

          Observable<String> getTrackFormCode(String routeCode);

          Observable<String> lineRecharge(int paymentType, double payAmount, String routeCode);

          Observable<String> getDefaultCar();

          Observable<String> trackGuideNav(String currentCoordinate, String routeShareId, String vehicleId);
     }

     interface View extends IBaseView {
          /**
           * Carries no data; it only signals that the comment request succeeded.
           */
          void lineFeedBack();

          void getTrackFormCode(LineBean lineBean);

          /**
           * Receives the raw order response unparsed, so the view is responsible for reading the
           * payment order.
           */
          void lineRechargeSucceed(String response);

          void defaultCar(CarInfo carInfo);

          /**
           * Receives navigation data already parsed into a NaviBean.
           */
          void trackGuideNav(NaviBean response);
     }

     interface Presenter {
          void lineFeedBack(String content, int decline, int praise, String routeCode);

          void getTrackFormCode(String routeCode);

          void lineRecharge(int paymentType, double payAmount, String routeCode);

          void getDefaultCar();

          void trackGuideNav(String currentCoordinate, String routeShareId, String vehicleId);
     }
}
