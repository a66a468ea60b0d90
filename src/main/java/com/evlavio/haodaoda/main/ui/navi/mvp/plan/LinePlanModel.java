/*
 * Builds the route-planning and navigation-start requests from the values the view exposes, plus
 * two smaller report and popup requests. linePlan and startNavigation each read the address list,
 * vehicle data, oil price, rest time and driver type from the view and map the axle label to a
 * count. Each then uses the first address as the start and the last as the destination, sends any
 * addresses between them as waypoints, and posts the result as JSON. Every method returns the
 * Observable from NetworkManage bound to the model's LifecycleOwner, and only startNavigationPopup
 * asks for a parsed AppConfigBean.
 */
package com.evlavio.haodaoda.main.ui.navi.mvp.plan;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.AppRouteBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.common.utils.SystemUtils;
import com.evlavio.haodaoda.main.bean.UserBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LinePlanModel extends BaseModel implements LinePlanContract.Model {


    public LinePlanModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> linePlan(LinePlanContract.View iBaseView, int preferType, List<AppRouteBean> appRoutes) {

        List<AddressBean> addressBeans = iBaseView.getLineAddressList();
        CarInfo carInfo = iBaseView.getCarInfo();
        String oilFee = iBaseView.getOilFee();
        String carWidth = iBaseView.getCarWidth();
        String carWight = iBaseView.getCarWeight();
        String carHeight = iBaseView.getCarHeight();
        int restTime = iBaseView.getRestTime();
        int driverType = iBaseView.driverType();
        String axes = iBaseView.getCarAxis();
        String axesType = "";
        // Maps the axle label to an axle count: the two- to five-axle labels give "2" to "5", and
        // any other label, including an empty one, gives "6". The label must not be null, since
        // switching on a null String throws NullPointerException.
        switch (axes) {
            case "二轴":
                axesType = String.valueOf(2);
                break;
            case "三轴":
                axesType = String.valueOf(3);
                break;
            case "四轴":
                axesType = String.valueOf(4);
                break;
            case "五轴":
                axesType = String.valueOf(5);
                break;
            default:
                axesType = String.valueOf(6);
        }

        // The list must hold at least one address; with exactly one, the start and the destination
        // are the same point. Here the list is used in the order the view returns it, unsorted.
        AddressBean currentLocation = addressBeans.get(0);
        AddressBean destLocation = addressBeans.get(addressBeans.size() - 1);

        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("axes", axesType);
        requestParam.addParameter("endCoordinate", destLocation.getLongitude() + "," + destLocation.getLatitude());
        requestParam.addParameter("goodsType", AppCache.getGoodsType(BaseApplication.i().getApplicationContext()));
        requestParam.addParameter("mapSource", 0);
        requestParam.addParameter("oilPrice", oilFee);
        // planEndTime is sent only when the destination has an expected arrival time, so a null or
        // empty value leaves the key out.
        if (!TextUtils.isEmpty(destLocation.getExpectArriveTime()))
            requestParam.addParameter("planEndTime", destLocation.getExpectArriveTime());
        requestParam.addParameter("routePreferType", preferType);
        if (restTime > 0) {//有休息时间时设置驾驶员类型和休息时长
            requestParam.addParameter("singleDriver", driverType);
            requestParam.addParameter("sleepTime", restTime);
        }
        requestParam.addParameter("startCoordinate", currentLocation.getLongitude() + "," + currentLocation.getLatitude());
        requestParam.addParameter("totalWeight", carWight);
        requestParam.addParameter("vehicleHeight", carHeight);
        requestParam.addParameter("vehicleId", carInfo.getVehicleId());
        requestParam.addParameter("vehicleWidth", carWidth);
        // Only lists with more than two entries have middle points. The copy loses its last entry
        // before its first, because removing index 0 first would shift the list and put size - 1
        // out of range. For example, [A, B, C, D] becomes [A, B, C] and then [B, C].
        if (addressBeans.size() > 2) {
            List<AddressBean> waypoints = new ArrayList<>(addressBeans);
            waypoints.remove(addressBeans.size() - 1);
            waypoints.remove(0);
            requestParam.addParameter("waypointList", waypoints);
        }
        // appRoutes is optional; when it is null the key is left out of the request.
        if (appRoutes != null) {
            requestParam.addParameter("appRoutes", appRoutes);
        }
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/v3/plan", requestParam);
    }

    @Override
    public Observable<String> startNavigation(LinePlanContract.View iBaseView, UserBean userBean, String location, String routeId) {
        List<AddressBean> addressBeans = iBaseView.getLineAddressList();
        CarInfo carInfo = iBaseView.getCarInfo();
        String oilFee = iBaseView.getOilFee();
        String carWidth = iBaseView.getCarWidth();
        String carWight = iBaseView.getCarWeight();
        String carHeight = iBaseView.getCarHeight();
        int restTime = iBaseView.getRestTime();
        int driverType = iBaseView.driverType();
        String axes = iBaseView.getCarAxis();
        String axesType = "";
        switch (axes) {
            case "二轴":
                axesType = String.valueOf(2);
                break;
            case "三轴":
                axesType = String.valueOf(3);
                break;
            case "四轴":
                axesType = String.valueOf(4);
                break;
            case "五轴":
                axesType = String.valueOf(5);
                break;
            default:
                axesType = String.valueOf(6);
        }
        String shareUserId = userBean.getShareUserId();
        String mobile = userBean.getShareUserMobile();

        // Unlike linePlan, the addresses are sorted by AddressBean's natural order before the
        // start, destination and waypoints are chosen, so they follow that order rather than the
        // view's.
        Collections.sort(addressBeans);
        AddressBean currentLocation = addressBeans.get(0);
        AddressBean destLocation = addressBeans.get(addressBeans.size() - 1);

        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("axes", axesType);
        // location is the current device coordinate passed in by the caller, sent apart from the
        // first address used as startCoordinate.
        requestParam.addParameter("currentCoordinate", location);
        requestParam.addParameter("endCityName", destLocation.getCity());//终点城市
        requestParam.addParameter("endCoordinate", destLocation.getLongitude() + "," + destLocation.getLatitude());
        requestParam.addParameter("endName", destLocation.getName());
        requestParam.addParameter("goodsType", AppCache.getGoodsType(BaseApplication.i().getApplicationContext()));
        // The route preference here comes from AppCache, not from a parameter as in linePlan.
        requestParam.addParameter("routePreferType", AppCache.getLines(BaseApplication.i().getApplicationContext()));
        requestParam.addParameter("oilPrice", oilFee);
        requestParam.addParameter("routeId", routeId);

        // The share fields come from the UserBean passed in; userBean must not be null, since its
        // getters are called unconditionally.
        requestParam.addParameter("shareUserId", shareUserId);
        requestParam.addParameter("shareUserMobile", mobile);

        if (!TextUtils.isEmpty(destLocation.getExpectArriveTime()))
            requestParam.addParameter("planEndTime", destLocation.getExpectArriveTime());
        if (restTime > 0) {//有休息时间时设置驾驶员类型和休息时长
            requestParam.addParameter("singleDriver", driverType);
            requestParam.addParameter("sleepTime", restTime);
        }
        requestParam.addParameter("startCityName", currentLocation.getCity());//起点城市
        requestParam.addParameter("startCoordinate", currentLocation.getLongitude() + "," + currentLocation.getLatitude());
        requestParam.addParameter("startName", currentLocation.getName());
        requestParam.addParameter("totalWeight", carWight);
        requestParam.addParameter("vehicleWidth", carWidth);
        requestParam.addParameter("vehicleHeight", carHeight);
        requestParam.addParameter("vehicleId", carInfo.getVehicleId());
        if (addressBeans.size() > 2) {
            List<AddressBean> waypoints = new ArrayList<>(addressBeans);
            waypoints.remove(addressBeans.size() - 1);
            waypoints.remove(0);
            requestParam.addParameter("waypointList", waypoints);
        }
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/v2/start", requestParam);
    }

    @Override
    public Observable<String> baiduRoute(String data) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("data", data);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/baidu/route/v1/report", requestParam);
    }

    @Override
    public Observable<AppConfigBean> startNavigationPopup(String location, String routeId, boolean isExperience) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("location", location);
        requestParam.addParameter("routeId", routeId);
        requestParam.addParameter("mobileBrand", SystemUtils.getDeviceBrand());
        // Both mobileBrand and source carry the device brand.
        requestParam.addParameter("source", SystemUtils.getDeviceBrand());
        requestParam.addParameter("experienceRoute", isExperience);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/popup/navi/start", requestParam, AppConfigBean.class);
    }
}
