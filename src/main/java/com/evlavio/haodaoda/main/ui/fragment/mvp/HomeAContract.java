/*
 * Defines the home screen's wiring in three nested interfaces: View receives finished results,
 * Model returns an RxJava Observable for each backend request, and Presenter exposes the actions
 * the screen triggers. A presenter call asks the Model for an Observable, subscribes, converts the
 * result and pushes it into a View callback. Some Model methods return raw String bodies that the
 * caller must parse itself, while others return typed beans. View also answers yes/no questions
 * such as login state back to its caller.
 */
package com.evlavio.haodaoda.main.ui.fragment.mvp;

import com.baidu.location.BDLocation;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.forbid.ForbidData;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.main.bean.StatiDataBean;

import io.reactivex.Observable;

import java.util.List;

public interface HomeAContract {

    /**
     * Callbacks run with results that are already parsed or defaulted, so most list arguments
     * arrive as empty lists rather than null.
     */
    interface View extends IBaseView {
        /**
         * Receives the car from either the default-car request or a lookup by id; the default-car
         * path passes null when the response body is empty.
         */
        void defaultCar(CarInfo info);

        /**
         * Called only after the presenter has cached the bean's location-report frequency.
         */
        void getUserStatisticsData(StatiDataBean dataBean);

        /**
         * Receives the route returned when an unfinished trip is resumed for a travel id.
         */
        void continueNavigation(NaviBean naviBean);

        /**
         * 判断用户是否已登录
         */
        boolean isLogin();

        /**
         * 限行
         */
        void restrictArea(List<ForbidData> forbidDataList);

        /**
         * 首页主页数据
         */
        void getHomeConfig(List<AppConfigBean> homeBanner, List<AppConfigBean> homeLeftOne,
                           List<AppConfigBean> homeLeftTwo, List<AppConfigBean> homeLeftThree,
                           List<AppConfigBean> homeRight, List<AppConfigBean> homeBarTools);

        /**
         * 判断是否有位置权限
         */
        boolean isLocationPermission();

        /**
         * 首页弹窗
         */
        void homePopupInfo(AppConfigBean popupInfo);
        /**
         * Gets the raw response string unchanged; nothing parses it before this call.
         */
        void homeStatistics(String data);
        /**
         * Receives the Boolean decoded directly from the message-check response.
         */
        void isReadMsg(boolean hasNewMessage);
    }

    /**
     * Every method returns an Observable for one request; those typed as String hand back the raw
     * body for the presenter to decode.
     */
    interface Model {
        /**
         * Raw body; an empty string means the view is given a null car.
         */
        Observable<String> getDefaultCar();

        Observable<StatiDataBean> getUserStatisticsData();

        /**
         * 继续导航
         */
        Observable<NaviBean> continueNavigation(String travelId, AddressBean beanDestination);

        /**
         * 取消正在导航中的路线
         */
        Observable<NaviBean> cancelContinueNavigation(String travelId, AddressBean beanDestination);

        /**
         * 是否有新消息
         */
        Observable<Boolean> isReadMsg();

        /**
         * 首页弹窗
         */
        Observable<AppConfigBean> getHomePopupInfo(String clipboardContent);

        /**
         * 限行
         */
        Observable<String> restrictArea(int clientType, String mLocality, String vehicleId);
        /**
         * 百度返回路线的埋点
         * */
        Observable<String>  baiduRoute(String data);
        /**
         * 根据车辆Id查询车辆信息
         */
        Observable<CarInfo> getCarInfoForId(String VehicleId);
        /**
         * 首页主页数据
         */
        Observable<String> getHomeConfig(String mLocality);
        /**
         * 首页统计
         */
        Observable<String> getHomeStatistics();

        /**
         * Raw body; the shown presenter only prints it.
         */
        Observable<String> inviteUserMember();
    }

    /**
     * Each method starts one request, and its success path ends in a View callback or in no
     * visible effect.
     */
    interface Presenter {
        /**
         * 判断是否有新消息
         */
        void isReadMsg();

        /**
         * 首页弹窗
         */
        void getHomePopupInfo(String clipboardContent);
        void getHomeStatistics();
        /**
         * Only run from start when the view reports a logged-in user.
         */
        void getDefaultCar();

        /**
         * Only the travel id of the NaviBean is sent, together with the current point's
         * coordinates.
         */
        void continueNavigation(NaviBean continueHistoryNavi, AddressBean mCurrentPointAddress);

        /**
         * 取消正在进行中的导航
         */
        void cancelContinueNavigation(NaviBean continueHistoryNavi, AddressBean mCurrentPointAddress);

        /**
         * 限制通行
         */
        void restrictArea(int clientType, String mLocality, CarInfo carInfo);
        /**
         * 根据车辆Id查询车辆信息
         */
        void getCarInfoForId(String VehicleId);
        /**
         * 首页统计运营数据
         */
        void getUserStatisticsData();
        /**
         * 首页主页数据
         */
        void getHomeConfig(BDLocation bdLocation);
        /**
         * 百度地图返回路线的埋点
         * */
        void baiduRoute(String data);
        /**
         * 邀请有礼
         */
        void inviteUserMember();
    }
}
