/*
 * Builds the home screen's HTTP requests: each method fills a RequestParam and posts it as JSON
 * through NetworkManage, passing the lifecycle owner held by BaseModel. Each method returns its
 * Observable without subscribing, so the presenter decides when the request runs and handles
 * errors. Calls that name a class get the body decoded into that type, and the rest return the raw
 * String for the presenter to parse. Apart from the lifecycle owner given to the constructor, the
 * class holds no state.
 */
package com.evlavio.haodaoda.main.ui.fragment.mvp;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.common.utils.SystemUtils;
import com.evlavio.haodaoda.main.bean.StatiDataBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomeAModel extends BaseModel implements HomeAContract.Model {

    /**
     * The owner is kept by BaseModel and read back through getLifecycleOwner for every request.
     */
    public HomeAModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> getHomeStatistics() {
        // Sent with no parameter object at all.
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/operation/v1/application/statistics");
    }

    @Override
    public Observable<Boolean> isReadMsg() {
        // The response body is decoded straight into a Boolean.
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/message/v1/message/checkIsRed", Boolean.class);
    }

    @Override
    public Observable<AppConfigBean> getHomePopupInfo(String clipboardContent) {
        RequestParam param = new RequestParam();
        param.addParameter("mobileBrand", SystemUtils.getDeviceBrand());
        // Location is always sent as an empty string here, and the clipboard text is forwarded as
        // given.
        param.addParameter("location", "");
        param.addParameter("clipboardContent", clipboardContent);
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "routeplan/api/net/route/popup/home", param, AppConfigBean.class);
    }

    @Override
    public Observable<String> getDefaultCar() {
        RequestParam param = new RequestParam();
        param.addParameter("","");
        // The body comes back as a raw string, which the presenter maps to null when empty or
        // parses into CarInfo.
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/default/get", param);
    }

    @Override
    public Observable<NaviBean> continueNavigation(String destinationId, AddressBean currentAddressBean) {
        RequestParam param = new RequestParam();
        // The coordinate is "longitude,latitude" in that order, for example longitude 116.4 and
        // latitude 39.9 give "116.4,39.9"; currentAddressBean must be non-null.
        param.addParameter("currentCoordinate", currentAddressBean.getLongitude() + "," + currentAddressBean.getLatitude());
        // The argument named destinationId is sent under the key travelId, and the presenter
        // passes the NaviBean's travel id here.
        param.addParameter("travelId", destinationId);
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "routeplan/api/net/route/v2/continue", param, NaviBean.class);
    }

    @Override
    public Observable<NaviBean> cancelContinueNavigation(String destinationId, AddressBean currentAddressBean) {
        RequestParam param = new RequestParam();
        param.addParameter("currentCoordinate", currentAddressBean.getLongitude() + "," + currentAddressBean.getLatitude());
        param.addParameter("travelId", destinationId);
        // The end name is the current address's name, so the trip is closed at where the user
        // stands now.
        param.addParameter("endName", currentAddressBean.getName());
        param.addParameter("overType", "3");
        // Same coordinate and travel id as continueNavigation, but posted to the "over" path and
        // decoded as NaviBean.
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "routeplan/api/net/route/v2/over", param, NaviBean.class);
    }

    @Override
    public Observable<String> restrictArea(int clientType, String currentLocationAddress, String vehicleId) {
        RequestParam param = new RequestParam();
        List<String> list = new ArrayList<>();
        // The single address string is wrapped in a one-element list because the location
        // parameter is sent as a list.
        list.add(currentLocationAddress);
        param.addParameter("distance", 5000);
        param.addParameter("clientType", clientType);
        param.addParameter("location", list);
        // A null or empty vehicle id leaves the key out entirely rather than sending an empty
        // value.
        if (!TextUtils.isEmpty(vehicleId)) param.addParameter("vehicleId", vehicleId);
        param.addParameter("resource", "HomeFragment");
        // The body is returned raw; the presenter decrypts it before parsing.
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/route/v1/restrictArea/location/vehicle/v2", param);
    }

    @Override
    public Observable<CarInfo> getCarInfoForId(String vehicleId) {
        RequestParam param = new RequestParam();
        // The vehicle id is sent under the key "id".
        param.addParameter("id", vehicleId);
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/detail/byid", param, CarInfo.class);
    }

    @Override
    public Observable<StatiDataBean> getUserStatisticsData() {
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/account/v1/userData", StatiDataBean.class);
    }

    @Override
    public Observable<String> baiduRoute(String success) {
        RequestParam param = new RequestParam();
        // The whole report string goes in a single "data" parameter.
        param.addParameter("data", success);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/baidu/route/v1/report", param);
    }

    @Override
    public Observable<String> getHomeConfig(String mLocality) {
        RequestParam param = new RequestParam();
        List<String> list = new ArrayList<>();
        // These six keys match the six sections the presenter reads from HomeConfigBean; a new key
        // is only shown if the bean and the view callback also carry it.
        list.add("homeBanner");
        list.add("homeLeftOne");
        list.add("homeLeftTwo");
        list.add("homeLeftThree");
        list.add("homeRight");
        list.add("homeBarTools");
        param.addParameter("keys", list);
        // Either "longitude,latitude" or an empty string when the presenter had no location.
        param.addParameter("location", mLocality);
        param.addParameter("mobileBrand", SystemUtils.getDeviceBrand());
        param.addParameter("source", "hddTruck");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "operation/v1/application/dynamic/configs", param);
    }

    @Override
    public Observable<String> inviteUserMember() {
        RequestParam param = new RequestParam();
        // Sends the device brand and a fixed source, the same pair used by getHomeConfig.
        param.addParameter("mobileBrand", SystemUtils.getDeviceBrand());
        param.addParameter("source","hddTruck");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/account/v1/addMemberDays", param);
    }
}
