/*
 * Declares the navigation screen's MVP roles. View events call Presenter operations; the matching
 * Model method sends one network request and returns an Observable; results come back to View
 * methods named after the same operation. Most Model calls emit raw String bodies, while the View
 * methods take typed beans such as NaviBean or TripBean, so parsing happens between the two. Some
 * Presenter operations, such as the rest-time popup and WebSocket start and stop, have no Model
 * counterpart.
 */
package com.evlavio.haodaoda.main.ui.navi.mvp.navi;

import android.widget.FrameLayout;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.bean.VehicleInfo;
import com.evlavio.haodaoda.common.bean.forbid.ForbidData;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.bean.report.ReportBean;
import com.evlavio.haodaoda.common.bean.search.SearchBean;
import com.evlavio.haodaoda.common.bean.search.SearchItemBean;
import com.evlavio.haodaoda.common.bean.ws.ParkingBean;
import com.evlavio.haodaoda.common.bean.ws.SocketBean;
import com.evlavio.haodaoda.common.ws.WebSocketHandlerService;
import com.evlavio.haodaoda.main.bean.LineConfig;
import com.evlavio.haodaoda.main.bean.TripBean;

import io.reactivex.Observable;

import java.util.List;

public interface NaviContract {
    /**
     * One request per method. In NaviModel, several parameters named vehicleId are actually sent
     * to the server as travelId.
     */
    interface Model {
        /**
         * NaviModel sends direction under the key flag and panleiDevice under the key yawPoints.
         */
        Observable<String> yawNavigation(String vehicleId,String coordinate,float speed,String direction,String panleiDevice);
        Observable<String> refreshLine(String vehicleId,String coordinate);
        Observable<String> overNavigation(String vehicleId,String coordinate, int endWay);
        Observable<String> dynamicFeedback(String vehicleId, boolean changeRoute);
        Observable<String> dynamicDetails(String vehicleId);
        /**
         * This method, searchItemForType and the two fleet methods return typed lists. Most of the
         * others return the raw response body.
         */
        Observable<List<SearchBean>> searchItem();
        Observable<List<SearchItemBean>> searchItemForType(int searchType, String searchKey, String currentLocation,
                                         String vehicleId);
        Observable<ReportBean> getReportTypeBean();
        Observable<String> waypointSet(String coordinate, String travelId, List<AddressBean> list);
        Observable<String> changeStrategy(String vehicleId);
        Observable<String> commitStrategy(String coordinate, String travelId, int type);
        Observable<String> parkingData(int type);
        Observable<String> commitParkingData(ParkingBean bean);
        Observable<String> baiduRoute(String uuid);
        Observable<List<CarInfo>> getFleetVehicles(String concernVehicles);
        Observable<List<VehicleInfo>> getFleetConcernVehicleInfo(String concernVehicles, List<String> modify);
        Observable<String> getLineSettingConfig();
        Observable<String> setLineSettingConfig(boolean isCheckedDynamic,boolean isCheckedAutoLine);
        Observable<String> getShareTripMsg(String travelId);
        Observable<String> restrictArea(int clientType, String location, String vehicleId);
    }

    /**
     * Mostly callbacks that receive results. wayPointList is the exception: the presenter uses it
     * to read the current waypoints back from the View.
     */
    interface View extends IBaseView {
        void yawNavigation(NaviBean naviBean);
        void refreshLine(NaviBean naviBean);
        void overNavigation(NaviBean naviBean);
        void dynamicFeedback(NaviBean naviBean);
        void dynamicDetails(NaviBean naviBean);
        void searchItem(List<SearchBean> items);
        void searchItemForType(List<SearchItemBean> entity);
        void getReportTypeBean(ReportBean bean);
        /**
         * Takes the waypoint list to edit; waypointSet later receives the re-planned route as a
         * NaviBean.
         */
        void startWayPointSetting(List<AddressBean> list);
        List<AddressBean> wayPointList();
        void waypointSet(NaviBean naviBean);
        void changeStrategy(TripBean bean);
        void commitStrategy(NaviBean naviBean);
        /**
         * Receives parking data as a SocketBean, even though Model.parkingData emits a String.
         */
        void parkingData(SocketBean entities);
        void getFleetVehicles(List<CarInfo> carInfo);
        void getFleetConcernVehicleInfo(List<VehicleInfo> vehicleInfo);
        void getLineSettingConfig(LineConfig config);
        /**
         * Appears in both View and Presenter, so the WebSocket handler service can be handed
         * between the two layers.
         */
        void getSocketServer(WebSocketHandlerService webSocketHandlerService);
        void getShareTripMsg(ShareBean shareBean);
        void restrictArea(List<ForbidData> forbidData);
    }

    /**
     * Network operations mirror the Model signatures one to one, so each call forwards its
     * arguments unchanged.
     */
    interface Presenter {
        void yawNavigation(String vehicleId,String coordinate,float speed,String direction,String panleiDevice);
        void refreshLine(String vehicleId,String coordinate);
        void overNavigation(String vehicleId,String coordinate, int endWay);
        void dynamicFeedback(String vehicleId, boolean changeRoute);
        void dynamicDetails(String vehicleId);
        void searchItem();
        void searchItemForType(int searchType, String searchKey, String currentLocation,String vehicleId);
        void getReportTypeBean();
        void waypointSet(String coordinate, String travelId, List<AddressBean> list);
        void changeStrategy(String vehicleId);
        void commitStrategy(String coordinate, String travelId, int type);
        void parkingData(int type);
        void commitParkingData(ParkingBean bean);
        /**
         * UI work with no Model call. It is given the container to draw into, the start address
         * and the currently selected strategy index.
         */
        void showRestTimePopup(FrameLayout frameLayout,AddressBean startAddress,int strategyIndex);
        void baiduRoute(String uuid);
        void getFleetVehicles(String concernVehicles);
        void getFleetConcernVehicleInfo(String concernVehicles, List<String> modify);
        void getLineSettingConfig();
        void setLineSettingConfig(boolean isCheckedDynamic,boolean isCheckedAutoLine);
        void getSocketServer(WebSocketHandlerService webSocketHandlerService);
        /**
         * These take no arguments, so the connection they open or close is whatever the presenter
         * already holds.
         */
        void startConnectWebSocket();
        void stopConnectWebSocket();
        void getShareTripMsg(String travelId);
        void restrictArea(int clientType, String location, String vehicleId);
    }
}
