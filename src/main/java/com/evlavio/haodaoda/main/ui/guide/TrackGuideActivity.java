/*
 * Shows a preview of a stored route on a Baidu map and lets the user start turn-by-turn navigation
 * or a virtual demo of it. On creation it finishes at once unless location permission is granted,
 * GPS is on and a location fix exists; otherwise it asks the presenter for the route from the
 * current position, and the presenter answers through trackGuide, which fills the bottom panel and
 * draws markers and the route. Navigation is a callback chain: click, storage permission check,
 * permissionsCallBack, getCarInfoForId, guideNavigation, route planning by BDNavigationHelper,
 * then onToNaviListener opens NavigationActivity. Location updates and a start-navigation event
 * arrive over the event bus.
 */
package com.evlavio.haodaoda.main.ui.guide;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.TrackGuideBean;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.GpsUtil;
import com.evlavio.haodaoda.common.map.bd.BDMapLocationHelper;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.common.map.bd.BDNavigationHelper;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.ui.guide.mvp.TrackGuideContract;
import com.evlavio.haodaoda.main.ui.guide.mvp.TrackGuidePresenter;
import com.evlavio.haodaoda.main.ui.navi.NavigationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 路线预览页面
 */
@Route(path = "/main/TrackGuideActivity")
public class TrackGuideActivity extends BaseActionBarActivity<TrackGuidePresenter>
        implements TrackGuideContract.View, PermissionUtil.IPermissionsResult,
        BDNavigationHelper.onNaviRoutePlanToNaviListener {
    @BindView(R2.id.mapView)
    MapView mapView;
    @BindView(R2.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R2.id.tv_line_time)
    TextView tv_line_time;
    @BindView(R2.id.tv_line_fee)
    TextView tv_line_fee;
    @BindView(R2.id.tv_line_forbid)
    TextView tv_line_forbid;
    @BindView(R2.id.tv_line_distance)
    TextView tv_line_distance;
    @BindView(R2.id.tv_line_light)
    TextView tv_line_light;
    /**
     * Current position, first taken from the application and then replaced by each
     * "even_real_location" event; used as the start coordinate of requests and handed to the
     * navigation screen.
     */
    private BDLocation bdLocation;
    private BDMapViewHelper bdMapViewHelper;
    /**
     * Set only by trackGuide; the click handler and permissionsCallBack read it, so they rely on
     * the route having loaded.
     */
    private TrackGuideBean trackGuideBean;//路线规划数据对象
    private PermissionUtil permissionUtil;
    /**
     * These three come from the intent extras "model_id", "driver_type" and "route_id".
     */
    private String travelId;
    private Integer type;
    private String routeShareId;
    /**
     * Becomes true once a route is drawn; after that, location updates no longer move the camera.
     */
    private boolean isHaveLine = false;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_track_guide;
    }

    @Override
    protected void initView() {
        setCenterText("轨迹引路");
        permissionUtil = new PermissionUtil();
        // checkGpsInfo returns true on any failure; finishing and returning here keeps the code
        // below from reading a null location.
        if (checkGpsInfo()) {
            finish();
            return;
        }
        bdLocation = BaseApplication.i().getLocation();
        travelId = getIntent().getExtras().getString("model_id");
        type = getIntent().getExtras().getInt("driver_type");
        routeShareId = getIntent().getExtras().getString("route_id");
        mapViewInit();
        // Coordinates are sent as "longitude,latitude": longitude 116.4 and latitude 39.9 give
        // "116.4,39.9".
        String startCoordinate = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        getPresenter().trackGuide(startCoordinate, travelId, type);
    }

    private void mapViewInit() {
        bdMapViewHelper = new BDMapViewHelper(getContext());
        bdMapViewHelper.initBDMap(mapView);
    }

    @Override
    protected TrackGuidePresenter createPresenter() {
        return new TrackGuidePresenter();
    }

    @OnClick({R2.id.tv_line_navigation, R2.id.tv_virtual_demo})
    public void onClickViewed(View view) {
        // Both buttons are ignored while no location is known, even the demo, which does not use
        // it.
        if (null == bdLocation) return;

        if (view.getId() == R.id.tv_line_navigation) {
            // Navigation continues only in permissionsCallBack once read/write permission is
            // granted; this local PermissionUtil is separate from the field.
            PermissionUtil permissionUtil = new PermissionUtil();
            MobclickAgent.onEvent(getContext(), "TrackGuideActivityNavigation_analysis");
            permissionUtil.checkReadAndWritePermission(getContext(), this);
        }
        if (view.getId() == R.id.tv_virtual_demo) {//进行虚拟演示
            // The demo screen receives the vehicle and route ids under the keys "car_id" and
            // "route_id".
            Map<String, Object> map = new HashMap();
            map.put("car_id", trackGuideBean.getVehicleId());
            map.put("route_id", trackGuideBean.getRouteId());
            MobclickAgent.onEvent(getContext(), "TrackGuideActivityVirtual_analysis");
            ActivityToActivity.toActivity((Activity) getContext(), "/account/VirtualNavigationActivity", map);
        }
    }

    @Override
    public void trackGuide(TrackGuideBean trackGuideBean) {
        // Set first so later location events stop recentering the map on the user.
        isHaveLine = true;
        this.trackGuideBean = trackGuideBean;
        ll_bottom.setVisibility(View.VISIBLE);

        tv_line_time.setText(trackGuideBean.getDriveTime());//设置头部显示的信息
        tv_line_fee.setText(trackGuideBean.getHighwayFee() + "元");
        tv_line_forbid.setText(trackGuideBean.getRestrictionCount() + "个");
        tv_line_distance.setText(trackGuideBean.getTotalDistance() + "公里");
        tv_line_light.setText(trackGuideBean.getTrafficLights() + "个");
        //显示地图Marker点
        String startCoordinate = trackGuideBean.getStartCoordinate();//起点经纬度信息
        List<AddressBean> points = new ArrayList<>();
        if (!TextUtils.isEmpty(startCoordinate)) {
            // The string is "longitude,latitude", so index 0 is longitude and index 1 latitude:
            // "120.1,30.2" gives latitude 30.2, longitude 120.1.
            String[] startLatLngs = startCoordinate.split(",");
            AddressBean addressBean = new AddressBean();
            addressBean.setLatitude(Double.parseDouble(startLatLngs[1]));
            addressBean.setLongitude(Double.parseDouble(startLatLngs[0]));
            addressBean.setName(trackGuideBean.getStartName());
            points.add(addressBean);
        }
        // Points end up ordered start, waypoints, end; start or end is left out when its
        // coordinate string is empty. The waypoint list must be non-null because isEmpty is called
        // on it.
        List<AddressBean> waypointBeanList = trackGuideBean.getWaypointList();
        if (!waypointBeanList.isEmpty()) {
            points.addAll(waypointBeanList);
        }
        String endCoordinate = trackGuideBean.getEndCoordinate();//终点经纬度信息
        if (!TextUtils.isEmpty(endCoordinate)) {
            String[] endLatLngs = endCoordinate.split(",");
            AddressBean addressBean = new AddressBean();
            addressBean.setLatitude(Double.parseDouble(endLatLngs[1]));
            addressBean.setLongitude(Double.parseDouble(endLatLngs[0]));
            addressBean.setName(trackGuideBean.getEndName());
            points.add(addressBean);
        }
        bdMapViewHelper.setTrackGuidMarkers(points, 100, 200);//设置起终点和初始化marker的偏移量
        bdMapViewHelper.drawRouteCondition(trackGuideBean.getRouteConditions(), 0, true);//显示路线
        bdMapViewHelper.drawPolyLine();//绘画导航路线
    }

    /**
     * Vehicle info from the presenter, kept for BDNavigationHelper and the navigation screen.
     */
    private CarInfo carInfo;

    @Override
    public void getCarInfoForId(CarInfo carInfo) {
        this.carInfo = carInfo;
        String startCoordinate = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        getPresenter().guideNavigation(startCoordinate, trackGuideBean.getRouteId(),
                trackGuideBean.getVehicleId(), routeShareId);
    }

    private BDNavigationHelper bdNavigationHelper;
    private NaviBean naviBean;//路线规划的对象

    @Override
    public void guideNavigation(NaviBean naviBean) {
        // Stored before planning so onToNaviListener can forward it.
        this.naviBean = naviBean;
        // A new helper per call, built with carInfo, so getCarInfoForId must have run first; the
        // planning result comes back through onToNaviListener or onPlanRouteFailed.
        bdNavigationHelper = new BDNavigationHelper(this, carInfo);
        bdNavigationHelper.setOnNaviRoutePlanToNaviListener(this);
        bdNavigationHelper.startLinePlan(naviBean.getStartCoordinate(), naviBean.getEndCoordinate(),
                naviBean.getExtRouteId());
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Each real-location event updates the stored position and the location dot; the camera
        // follows only until a route is shown.
        if (event.getAction().equals("even_real_location")) {
            bdLocation = (BDLocation) event.getData();
            bdMapViewHelper.showMapLocation(bdLocation);
            if (!isHaveLine)
                bdMapViewHelper.animateMapStatus(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        }
        // A start-navigation event closes this preview.
        if (event.getAction().equals("even_start_navigation")) {
            finish();
        }
    }

    @Override
    public void permissionsCallBack() {//请求读取权限成功
        /*
         * 权限申请成功，获取车辆的信息
         * */
        getPresenter().getCarInfoForId(trackGuideBean.getVehicleId());//获取车辆基本信息
    }

    @Override
    public void onToNaviListener() {//去导航界面进行导航
        // NavigationActivity gets the plan, vehicle info and current location under "model",
        // "car_model" and "location_model".
        Map<String, Object> map = new HashMap<>();
        map.put("model", naviBean);
        map.put("car_model", carInfo);//车辆信息
        map.put("location_model", bdLocation);
        ActivityToActivity.toActivity(getContext(), NavigationActivity.class, map);
    }

    @Override
    public void onPlanRouteFailed(String routeFailedMsg) {
        ToastUtils.show(routeFailedMsg);
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true subscribes this screen so onEventBus receives events.
        return true;
    }

    /**
     * 检测gps是否打开,定位是否成功
     */
    private boolean checkGpsInfo() {
        //检查定位权限
        if (!permissionUtil.isGrantLocation(getContext())) {
            // Permission is requested, but the check still reports failure, so initView finishes
            // this screen.
            permissionUtil.checkLocationPermissions(getContext());
            return true;
        }
        //检查gps是否打开
        if (!GpsUtil.isOPen(getContext())) {
            ToastUtils.show("检测到您当前手机GPS定位功能暂未开启");
            return true;
        }

        //检查定位是否成功
        if (BaseApplication.i().getLocation() == null) {
            // With no fix yet, a fresh location request is made so a later attempt may succeed; a
            // null helper or client just skips the request.
            BDMapLocationHelper bdMapLocationHelper = BaseApplication.i().getBdMapLocationHelper();
            if (bdMapLocationHelper != null) {
                LocationClient locationClient = bdMapLocationHelper.getmLocationClient();
                if (locationClient != null) {
                    locationClient.requestLocation();
                }
            }
            ToastUtils.show("GPS信号弱，请稍后重试");
            return true;
        }
        // False means all three checks passed and the activity may continue.
        return false;
    }


}
