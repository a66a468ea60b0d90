/*
 * Defines the three roles of the travel query screen. Model methods return raw response strings as
 * Observables. The Presenter subscribes to them, parses the JSON into beans, and calls the View
 * callback of the same name. A View call therefore happens only after its matching Presenter
 * request succeeds.
 */
package com.evlavio.haodaoda.main.ui.travel.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;

import io.reactivex.Observable;

public interface TravelQueryContract {

    /**
     * Callbacks the presenter invokes with parsed results; each one mirrors the Presenter request
     * of the same name.
     */
    interface View extends IBaseView {

        /**
         * 行程轨迹
         * @param tripBean
         */
        void getTrackPointsForId(TripBean tripBean);


        /**
         * 分享行程信息
         * @param bean
         */
        void getShareTripMsg(ShareBean bean);

        /**
         * 行程详情
         * @param tripBean
         */
        void getTravelDetailsForId(TripBean tripBean);

        /**
         * 行程导航数据
         * @param navi
         */
        void trackGuideNav(NaviBean navi);

        /**
         * 默认车辆
         * @param carInfo
         */
        void defaultCar(CarInfo carInfo);
    }

    /**
     * Requests the screen starts; none returns a value, and results arrive later through the View
     * callbacks.
     */
    interface  Presenter{
        void getDefaultCar();

        /**
         * 行程详情
         * @param travelId
         */
        void getTravelDetailsForId(String travelId);

        /**
         * 获取分享行程信息
         * @param travelId 行程id
         * @param type
         */
        void getShareTripMsg(String travelId, Integer type);

        /**
         * 添加行程收藏
         * @param travelId
         * @param type
         */
        void addTrackCollection(String travelId, Integer type);

        /**
         * 行程轨迹
         * @param id
         */
        void getTrackPointsForId(String id);

        /**
         * 行程导航数据
         * @param currentCoordinate
         * @param routId
         * @param vehicleId
         */
        void trackGuideNav(String currentCoordinate, String routId, String vehicleId);
    }

    /**
     * Network calls; each Observable emits the response body as an unparsed string, and parsing is
     * left to the presenter.
     */
    interface Model{
        Observable<String> getDefaultCar();
        /**
         * routId and vehicleId are passed through unchanged to the request built by the
         * implementation.
         */
        Observable<String> trackGuideNav(String currentCoordinate, String routId, String vehicleId);
        Observable<String> getTrackPointsForId(String id);
        Observable<String> addTrackCollection(String travelId, Integer type);
        Observable<String> getShareTripMsg(String travelId, Integer type);
        Observable<String> getTravelDetailsForId(String travelId);

    }
}
