/*
 * Shows one recorded trip on a Baidu map, and its mode is chosen by intent extras. driver_type 1
 * loads the full details through the presenter and shows the stats panels and the chart. Any other
 * value hides those panels. It then either loads the track points by id or uses a TripBean passed
 * in the intent, which switches the mode to 3. In mode 3 the commit button runs a chain of steps:
 * permission checks, then permissionsCallBack, getDefaultCar, defaultCar, trackGuideNav, route
 * planning and finally onToNaviListener, which opens NavigationActivity. In other modes the button
 * opens the track guide screen. The current position arrives through the event bus and is kept in
 * bdLocation.
 */
package com.evlavio.haodaoda.main.ui.travel;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.github.mikephil.charting.charts.LineChart;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.bean.TravelBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.common.map.bd.BDNavigationHelper;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.common.widget.NoScrollListView;
import com.evlavio.haodaoda.common.widget.chart.LineChartManager;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.popup.SharePopup;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.navi.NavigationActivity;
import com.evlavio.haodaoda.main.ui.travel.mvp.TravelQueryContract;
import com.evlavio.haodaoda.main.ui.travel.mvp.TravelQueryPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/main/TravelQueryActivity")
public class TravelQueryActivity extends BaseActionBarActivity<TravelQueryPresenter> implements
    TravelQueryContract.View, PermissionUtil.IPermissionsResult, BDNavigationHelper.onNaviRoutePlanToNaviListener {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_real_over_time)
    TextView tv_real_over_time;
    @BindView(R.id.rl_chart)
    RelativeLayout rl_chart;
    @BindView(R.id.tv_over_time)
    TextView tv_over_time;
    @BindView(R.id.tv_over_totalDistance)
    TextView tv_over_totalDistance;
    @BindView(R.id.tv_optimizeRoute)
    TextView tv_optimizeRoute;
    @BindView(R.id.tv_economize_fuelConsumption)
    TextView tv_economize_fuelConsumption;
    @BindView(R.id.tv_avoid_congestion)
    TextView tv_avoid_congestion;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.sl_navigation_data)
    ScrollView sl_navigation_data;
    @BindView(R.id.ll_navigation_data)
    LinearLayout ll_navigation_data;
    @BindView(R.id.ll_option)
    LinearLayout ll_option;
    @BindView(R.id.ll_real_over_time)
    LinearLayout ll_real_over_time;
    @BindView(R.id.tv_over_dec)
    TextView tv_over_dec;
    @BindView(R.id.rl_popup)
    RelativeLayout rl_popup;
    @BindView(R.id.tv_economizeTolls)
    TextView tv_economizeTolls;
    @BindView(R.id.tv_avoid_rstriction)
    TextView tv_avoid_rstriction;
    private BDMapViewHelper bdMapViewHelper;
    /**
     * The id sent with the share, collect and guide requests; in mode 3 it is replaced by the
     * trip's route share id.
     */
    private String travelId;
    /**
     * Either 1 for the detail mode, 3 for a trip passed in, or otherwise the intent value (0 when
     * absent). It is sent to the presenter with share and collect.
     */
    private int type;
    /**
     * Null until it is passed in the intent or delivered by a presenter callback; bindDataToView
     * and defaultCar read from it.
     */
    private TripBean tripBean;
    /**
     * The last position received from the event bus, and null until the first event arrives. The
     * location button, onEmpty and the navigation start point all depend on it.
     */
    private BDLocation bdLocation;
    private LineChartManager lineChartManager;
    /**
     * Stored in defaultCar, then used to build the navigation helper and passed on to
     * NavigationActivity.
     */
    private CarInfo carInfo;
    private BDNavigationHelper bdNavigationHelper;
    /**
     * Kept from trackGuideNav so that onToNaviListener can pass it to NavigationActivity once
     * route planning finishes.
     */
    private NaviBean naviBean;
    private PermissionUtil permissionUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_travel_query;
    }

    @Override
    protected void initView() {
        //标题
        setCenterText("轨迹记录");
        Bundle extras = getIntent().getExtras();
        // Expects the intent to carry extras; model_id holds the trip id.
        travelId = extras.getString("model_id");
        type = extras.getInt("driver_type", 0);
        tripBean = (TripBean)extras.getSerializable("model");
        //百度图初始化
        mapViewInit();
        // The chart manager is created only in this branch, so getTravelDetailsForId, which uses
        // it, belongs to mode 1.
        if (type == 1) {
            ll_navigation_data.setVisibility(View.VISIBLE);
            sl_navigation_data.setVisibility(View.VISIBLE);
            rl_chart.setVisibility(View.VISIBLE);
            ll_option.setVisibility(View.VISIBLE);
            ll_real_over_time.setVisibility(View.VISIBLE);
            getPresenter().getTravelDetailsForId(travelId);
            lineChartManager = new LineChartManager(lineChart, this);
        } else {
            ll_navigation_data.setVisibility(View.GONE);
            sl_navigation_data.setVisibility(View.GONE);
            rl_chart.setVisibility(View.GONE);
            ll_option.setVisibility(View.GONE);
            ll_real_over_time.setVisibility(View.GONE);
            if(tripBean == null){
                getPresenter().getTrackPointsForId(travelId);
            }else{
                tv_commit.setText("开始引路");
                // Mode 3 marks a trip passed in directly; the click handler uses it to choose
                // in-app navigation over the track guide screen.
                type = 3;
                travelId = tripBean.getRouteShareId();
                List<TravelBean> travelBeanList = tripBean.getVehicleTraceRes();
                if(travelBeanList != null && travelBeanList.size() > 0){
                    // The first and last points are labelled with the start and end descriptions;
                    // with 5 points, index 0 gets the start text and index 4 the end text. With a
                    // single point, the end text overwrites the start text.
                    travelBeanList.get(0).setAddress(tripBean.getStartDesc());
                    travelBeanList.get(travelBeanList.size()-1)
                        .setAddress(tripBean.getPlanEndDesc());
                    // The drawing is posted to run 500 ms later on this thread's looper, after the
                    // map was set up in mapViewInit.
                    new Handler().postDelayed(() -> {
                        bdMapViewHelper.drawTravelLine(travelBeanList);
                    },500);
                }
                bindDataToView();
            }
        }
        // Created once here and reused by the click handler for every permission check.
        if(permissionUtil == null){
            permissionUtil = new PermissionUtil();
        }
    }

    private void mapViewInit() {
        bdMapViewHelper = new BDMapViewHelper(getContext());
        bdMapViewHelper.initBDMap(mapView);
    }

    private void bindDataToView(){
        tv_over_totalDistance.setText(tripBean.getDistance());
        tv_over_time.setText(tripBean.getPlanDuration());
        // The actual duration is shown with an hours suffix, and the numeric counts below are
        // turned into text by string concatenation.
        tv_real_over_time.setText(tripBean.getActualDuration()+"小时");
        tv_over_dec.setText(tripBean.getFinishDesc());
        tv_optimizeRoute.setText(tripBean.getOptimizeRouteCount()+"");
        tv_avoid_congestion.setText(tripBean.getAvoidCongestionCount()+"");
        tv_economize_fuelConsumption.setText(tripBean.getEconomizeFuelConsumption()+"");
        tv_avoid_rstriction.setText(tripBean.getAvoidRstrictionCount()+"");
        tv_economizeTolls.setText(tripBean.getEconomizeTolls()+"");
    }

    @OnClick({R.id.im_location, R.id.tv_trip_share, R.id.tv_trip_collection, R.id.tv_commit,R.id.tv_method_explain})
    public void onViewClicked(View view) {
        // Without location permission, this asks for it and stops. Without a position fix, it
        // shows a toast. Otherwise it moves the map to the current position.
        if (view.getId() == R.id.im_location) {
            if (!permissionUtil.isGrantLocation(getContext())){
                permissionUtil.checkLocationPermissions(getContext());
                return;
            }
            if(bdLocation == null){
                ToastUtils.show("努力获取位置中..");
                return;
            }
            bdMapViewHelper
                .animateMapStatus(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        }
        if (view.getId() == R.id.tv_trip_share) {
            // In mode 3 the presenter receives the route share id and type 3 instead of the
            // intent's values.
            getPresenter().getShareTripMsg(travelId,type);
            MobclickAgent.onEvent(getContext(),"TravelQueryActivityShare_analysis");
        }
        if (view.getId() == R.id.tv_trip_collection) {
            getPresenter().addTrackCollection(travelId,type);
            MobclickAgent.onEvent(getContext(),"TravelQueryActivityCollect_analysis");
        }
        if(view.getId() == R.id.tv_commit){
            MobclickAgent.onEvent(getContext(),"TravelQueryActivityTrackGuide_analysis");
            if(type == 3){
                // Location permission is checked first and then read/write permission; once that
                // is granted, permissionsCallBack continues the navigation chain.
                if (!permissionUtil.isGrantLocation(getContext())){
                    permissionUtil.checkLocationPermissions(getContext());
                    return;
                }
                //开始引路前，检查是否有读写权限
                permissionUtil.checkReadAndWritePermission(getContext(),this);
            }else{
                // Modes other than 3 open the track guide screen with the trip id, route id and
                // driver type.
                Map<String,Object> map = new HashMap<>();
                map.put("model_id",travelId);
                // tripBean is null until a presenter callback has delivered it; the guide then
                // opens without a route id, as it does from a scheme link.
                map.put("route_id",tripBean == null ? null : tripBean.getRouteShareId());
                map.put("driver_type",type);
                ActivityToActivity.toActivity((Activity) getContext(),"/main/TrackGuideActivity",map);
            }
        }
        if(view.getId() == R.id.tv_method_explain){
            // Opens the page explaining the statistics method in a web view with a fixed title.
            ActivityToActivity.toWebViewNoCover(getContext(),"https://api.trackapp.example/static/share/index.html#/effectDescription","统计方法说明");
        }
    }

    @Override
    public void getTravelDetailsForId(TripBean tripBean) {
        // Stores the trip, draws its track, plots the chart from the actual start time and fills
        // the stats; it relies on lineChartManager from mode 1.
        this.tripBean = tripBean;
        bdMapViewHelper.drawTravelLine(tripBean.getVehicleTraceRes());
        lineChartManager
            .showLineChart(tripBean.getVehicleTraceRes(), tripBean.getActualStartTime());
        bindDataToView();
    }

    @Override
    public void getShareTripMsg(ShareBean shareBean) {
        SharePopup sharePopup = new SharePopup(getContext(), shareBean);
        sharePopup.showAtLocation(rl_popup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    public void getTrackPointsForId(TripBean tripBean) {
        this.tripBean = tripBean;
        // Applies the same start and end labelling as initView, but draws immediately, because the
        // map is already set up by the time the presenter answers.
        List<TravelBean> travelBeanList = tripBean.getVehicleTraceRes();
        if(travelBeanList != null && travelBeanList.size() > 0){
            travelBeanList.get(0).setAddress(tripBean.getStartDesc());
            travelBeanList.get(travelBeanList.size()-1).setAddress(tripBean.getPlanEndDesc());
            bdMapViewHelper.drawTravelLine(travelBeanList);
        }
        bindDataToView();
    }

    @Override
    public void defaultCar(CarInfo carInfo) {
        // Without a default car, the chain stops here and the dialog offers to open the add-car
        // screen.
        if (carInfo == null) {
            new AppDialog.Builder(getContext())
                .setContent("未获取到车辆数据，请先去添加车辆")
                .setLeftButton("稍后添加")
                .setRightButton("去添加", s -> ActivityToActivity.toActivity((Activity) getContext(), "/main/AddCarActivity"))
                .create().show();
            return;
        }
        this.carInfo = carInfo;
        if (bdLocation == null){
            ToastUtils.show("努力获取位置中..");
            return;
        }
        // Despite its name, the value is the position as "longitude,latitude", for example
        // "116.4,39.9", and it is sent as the start point of the guide request.
        String plateNumber = bdLocation.getLongitude()+","+bdLocation.getLatitude();
        getPresenter().trackGuideNav(plateNumber,tripBean.getRouteShareId(),carInfo.getVehicleId());

    }

    @Override
    public void trackGuideNav(NaviBean naviBean) {
        this.naviBean = naviBean;
        // A new helper is built for each planned route with the car stored in defaultCar. The
        // listener is set before planning starts so the result comes back to this activity.
        bdNavigationHelper = new BDNavigationHelper(this,carInfo);
        //设置导航规划路径的监听
        bdNavigationHelper.setOnNaviRoutePlanToNaviListener(this);
        bdNavigationHelper.startLinePlan(naviBean.getStartCoordinate(),naviBean.getEndCoordinate(),naviBean.getExtRouteId());
    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
        // After the base handling, the map moves to the current position when one is known.
        if (bdLocation == null) {
            return;
        }
        bdMapViewHelper.animateMapStatus(new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude()));
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Only real-location events update bdLocation and the location marker on the map.
        if (event.getAction().equals("even_real_location")){
            bdLocation = (BDLocation) event.getData();
            //显示当前位置
            bdMapViewHelper.showMapLocation(bdLocation);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the map helper so the map follows the activity lifecycle.
        bdMapViewHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map helper's resources when the screen is destroyed.
        bdMapViewHelper.clear();
    }

    @Override
    protected TravelQueryPresenter createPresenter() {
        return new TravelQueryPresenter();
    }

    @Override
    public void permissionsCallBack() {
        // Runs after read/write permission is granted and starts the default car lookup, whose
        // answer arrives in defaultCar.
        getPresenter().getDefaultCar();
    }

    @Override
    public void onToNaviListener() {
        // Passes the plan result, the car and the last known position to the navigation screen.
        Map<String,Object> map = new HashMap<>();
        map.put("model",naviBean);
        map.put("car_model",carInfo);
        map.put("location_model",bdLocation);
        ActivityToActivity.toActivity((Activity) getContext(), NavigationActivity.class, map);
    }

    @Override
    public void onPlanRouteFailed(String message) {
        // When route planning fails, only the message is shown and the user stays on this screen.
        ToastUtils.show(message);
    }
}
