/*
 * Implements the navigation Model by turning each call into one HTTP request through
 * NetworkManage. Each method fills a RequestParam with named fields, chooses a JSON POST (or a GET
 * for reading line settings), and passes the lifecycle owner and a relative endpoint path. String
 * results are the raw bodies. The requestList calls and the report call have NetworkManage map the
 * body to the given bean class. The class keeps no state besides the lifecycle owner held by
 * BaseModel.
 */
package com.evlavio.haodaoda.main.ui.navi.mvp.navi;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.VehicleInfo;
import com.evlavio.haodaoda.common.bean.report.ReportBean;
import com.evlavio.haodaoda.common.bean.search.SearchBean;
import com.evlavio.haodaoda.common.bean.search.SearchItemBean;
import com.evlavio.haodaoda.common.bean.ws.ParkingBean;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class NaviModel extends BaseModel implements NaviContract.Model {
    /**
     * The owner is stored by BaseModel and passed to every request below through
     * getLifecycleOwner.
     */
    public NaviModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> yawNavigation(String vehicleId, String coordinate, float speed,
                                 String direction, String panleiDevice) {
        RequestParam param = new RequestParam();
        param.addParameter("currentCoordinate",coordinate);
        param.addParameter("speed",speed);
        // The argument named vehicleId is sent as travelId here and in refreshLine,
        // overNavigation, dynamicFeedback and dynamicDetails, so callers must pass the trip id.
        param.addParameter("travelId",vehicleId);
        param.addParameter("flag",direction);
        // panleiDevice is forwarded unchanged as yawPoints, and direction goes out as flag.
        param.addParameter("yawPoints",panleiDevice);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/v2/yaw", param);
    }

    @Override
    public Observable<String> refreshLine(String vehicleId, String coordinate) {
        RequestParam param = new RequestParam();
        param.addParameter("currentCoordinate",coordinate);
        param.addParameter("travelId",vehicleId);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/v2/refresh", param);
    }

    @Override
    public Observable<String> overNavigation(String vehicleId, String coordinate, int endWay) {
        RequestParam param = new RequestParam();
        param.addParameter("currentCoordinate",coordinate);
        param.addParameter("travelId",vehicleId);
        // endWay is sent unchanged under the key overType.
        param.addParameter("overType",endWay);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/v2/over", param);
    }

    @Override
    public Observable<String> dynamicFeedback(String vehicleId, boolean changeRoute) {
        RequestParam param = new RequestParam();
        param.addParameter("changeRoute",changeRoute);
        param.addParameter("travelId",vehicleId);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/v2/dynamicFeedback", param);
    }

    @Override
    public Observable<String> dynamicDetails(String vehicleId) {
        RequestParam param = new RequestParam();
        param.addParameter("travelId",vehicleId);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/v2/dynamicDetail", param);
    }

    @Override
    public Observable<List<SearchBean>> searchItem() {
        RequestParam param = new RequestParam();
        param.addParameter("","");
        // requestList with SearchBean.class maps the response body into a List<SearchBean> before
        // it reaches the presenter.
        return NetworkManage.createPostJson().requestList(getLifecycleOwner(), "api/hdd/map/v2/alongway/search/item", param,SearchBean.class);
    }

    @Override
    public Observable<List<SearchItemBean>> searchItemForType(int searchType, String searchKey, String currentLocation, String vehicleId) {
        RequestParam param = new RequestParam();
        // The server key names differ from the parameter names: searchKey goes out as roadName and
        // currentLocation as startCoordinate.
        param.addParameter("roadName", searchKey);
        param.addParameter("searchType", searchType);
        param.addParameter("startCoordinate", currentLocation);
        param.addParameter("vehicleId", vehicleId);
        return NetworkManage.createPostJson().requestList(getLifecycleOwner(), "api/hdd/map/v2/alongway/search", param,SearchItemBean.class);
    }

    @Override
    public Observable<ReportBean> getReportTypeBean() {
        // This overload takes no RequestParam, so the POST carries no fields. The body is mapped
        // to ReportBean.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/collection/v1/feedback/type/listV2", ReportBean.class);

    }

    @Override
    public Observable<String> waypointSet(String coordinate, String travelId, List<AddressBean> list) {
        RequestParam param = new RequestParam();
        param.addParameter("currentCoordinate",coordinate);
        param.addParameter("travelId",travelId);
        // waypointList is added only when the list has entries, so an empty list sends just the
        // coordinate and trip id. A null list throws NullPointerException at size().
        if (list.size()>0){
            param.addParameter("waypointList",list);
        }
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/routeNet/v1/waypointSet",param);
    }

    @Override
    public Observable<String> changeStrategy(String travelId) {
        RequestParam param = new RequestParam();
        param.addParameter("travelId",travelId);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/routeNet/v1/adjustment", param);
    }

    @Override
    public Observable<String> commitStrategy(String coordinate, String travelId, int type) {
        RequestParam  param = new RequestParam();
        param.addParameter("currentCoordinate",coordinate);
        param.addParameter("travelId",travelId);
        // The chosen strategy index is sent as routePreferType, together with the current
        // coordinate and trip id.
        param.addParameter("routePreferType",type);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/v2/adjustRoute", param);
    }

    @Override
    public Observable<String> parkingData(int type) {
        RequestParam param = new RequestParam();
        param.addParameter("type",type);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/map/v2/parkCharging/listByType", param);
    }

    @Override
    public Observable<String> commitParkingData(ParkingBean bean) {
        RequestParam param = new RequestParam();
        // All five fields are copied from the bean as they are, with no checks here.
        param.addParameter("item",bean.getItem());
        param.addParameter("value",bean.getValue());
        param.addParameter("id",bean.getId());
        param.addParameter("vehicleId",bean.getVehicleId());
        param.addParameter("travelId",bean.getTravelId());
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/map/v2/parkCharging/add", param);
    }

    @Override
    public Observable<String> baiduRoute(String uuid) {
        RequestParam param = new RequestParam();
        // The uuid is sent under the key data.
        param.addParameter("data",uuid);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/baidu/route/v1/report", param);
    }

    @Override
    public Observable<List<CarInfo>> getFleetVehicles(String concernVehicles) {
        RequestParam param = new RequestParam();
        // The concernVehicles string is sent as vehicleId.
        param.addParameter("vehicleId",concernVehicles);
        return NetworkManage.createPostJson().requestList(getLifecycleOwner(), "api/hdd/account/v1/getFleetVehicles",param,CarInfo.class);
    }

    @Override
    public Observable<List<VehicleInfo>> getFleetConcernVehicleInfo(String concernVehicles, List<String> modify) {
        RequestParam param = new RequestParam();
        param.addParameter("vehicleId",concernVehicles);
        // The modify list goes out as concernVehicleIds alongside the same vehicleId key used by
        // getFleetVehicles.
        param.addParameter("concernVehicleIds",modify);
        return NetworkManage.createPostJson().requestList(getLifecycleOwner(), "api/hdd/account/v1/addConcernVehicles",param,VehicleInfo.class);
    }

    @Override
    public Observable<String> getLineSettingConfig() {
        RequestParam param = new RequestParam();
        // This is the only GET in the class, and its RequestParam is left empty.
        return NetworkManage.createGet().request(getLifecycleOwner(), "api/hdd/routeNet/v1/navi/setting/get",param);
    }

    @Override
    public Observable<String> setLineSettingConfig(boolean isCheckedDynamic, boolean isCheckedAutoLine) {
        RequestParam param = new RequestParam();
        // The arguments arrive dynamic first but are written auto-switch first. Each value is
        // matched to its key by name, so the order of the two lines does not matter.
        param.addParameter("autoSwitchEnabled",isCheckedAutoLine);
        param.addParameter("dynamicEnabled",isCheckedDynamic);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/routeNet/v1/navi/setting/set",param);
    }

    @Override
    public Observable<String> getShareTripMsg(String travelId) {
        RequestParam param = new RequestParam();
        // type is fixed at 3 for every share request made here; only travelId varies.
        param.addParameter("type",3);
        param.addParameter("travelId",travelId);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/account/v1/sharing",param);
    }

    @Override
    public Observable<String> restrictArea(int clientType, String location, String vehicleId) {
        RequestParam param = new RequestParam();
        // The single location is wrapped in a one-element list because the location field is sent
        // as a list.
        List<String> locations = new ArrayList<>();
        locations.add(location);
        // distance 5000 and resource "NavigationActivity" are constants; only clientType, location
        // and vehicleId come from the caller.
        param.addParameter("distance", 5000);
        param.addParameter("clientType", clientType);
        param.addParameter("location", locations);
        param.addParameter("vehicleId", vehicleId);
        param.addParameter("resource", "NavigationActivity");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/route/v1/restrictArea/location/vehicle/v2", param);
    }
}
