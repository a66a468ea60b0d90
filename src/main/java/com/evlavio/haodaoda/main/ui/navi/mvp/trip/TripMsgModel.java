/*
 * Builds one POST JSON request per backend call. Each request has its own RequestParam, is sent
 * through NetworkManage.createPostJson() and is bound to the lifecycle owner passed to the
 * constructor. Each method returns the request's Observable unsubscribed, so nothing is sent until
 * the caller subscribes.
 */
package com.evlavio.haodaoda.main.ui.navi.mvp.trip;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.common.utils.SystemUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class TripMsgModel extends BaseModel implements TripMsgContract.Model {

    public TripMsgModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    /**
     * 路线预规划
     *
     * @param vehicleId     车辆Id
     * @param startProvince 起点省份
     * @param startLocation 当前位置坐标点
     * @param location      地址
     */
    public Observable<String> prePlan(String vehicleId, String startProvince, String startLocation, String location) {
        RequestParam param = new RequestParam();
        param.addParameter("vehicleId", vehicleId);
        param.addParameter("startProvince", startProvince);
        // The caller's startLocation and location are sent under the keys startCoordinate and
        // endCoordinate.
        param.addParameter("startCoordinate", startLocation);
        param.addParameter("endCoordinate", location);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/prePlan", param);
    }


    /**
     * 获取默认车辆
     */
    public Observable<String> getDefaultCar() {
        RequestParam param = new RequestParam();
        // The request carries a single entry whose key and value are both empty strings.
        param.addParameter("", "");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/default/get", param);
    }

    /**
     * 路线风控提示
     *
     * @param clientType        终端标识
     * @param addressBeanList   地址
     * @param carNumberPlate     车辆Id
     */
    public Observable<String> restrictArea(int clientType, List<AddressBean> addressBeanList, String carNumberPlate) {
        RequestParam param = new RequestParam();
        List<String> addressStr = new ArrayList<>();
        // Each address becomes one "longitude,latitude" string, in list order. For example,
        // longitude 116.4 and latitude 39.9 give "116.4,39.9". An empty list sends an empty
        // location array.
        for (AddressBean addressBean : addressBeanList) {
            addressStr.add(addressBean.getLongitude() + "," + addressBean.getLatitude());
        }
        // The distance is fixed at 5000 for every call.
        param.addParameter("distance", 5000);
        param.addParameter("clientType", clientType);
        param.addParameter("location", addressStr);
        // The carNumberPlate argument is sent under the vehicleId key.
        param.addParameter("vehicleId", carNumberPlate);
        param.addParameter("resource", "TripMsgActivity");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/route/v1/restrictArea/location/vehicle/v2", param);
    }

    /**
     * 获取车辆信息
     *
     * @param id id
     */
    public Observable<CarInfo> getCarInfoForId(String id) {
        RequestParam param = new RequestParam();
        param.addParameter("id", id);
        // Passing CarInfo.class selects the typed overload, so subscribers receive a parsed
        // CarInfo instead of a raw string.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/detail/byid", param, CarInfo.class);
    }

    /**
     * 计算路线 驾驶策略
     * @param location 位置
     */
    public Observable<AppConfigBean> routePlan(String location) {
        RequestParam param = new RequestParam();
        param.addParameter("location", location);
        // Besides the location, each call adds the device brand from SystemUtils and the fixed
        // source value "hddTruck".
        param.addParameter("mobileBrand", SystemUtils.getDeviceBrand());
        param.addParameter("source", "hddTruck");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/popup/routePlan", param, AppConfigBean.class);
    }


}
