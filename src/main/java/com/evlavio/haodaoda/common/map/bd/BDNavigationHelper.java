/*
 * Wraps the Baidu navigation SDK for truck routing and draws the app's own overlays on the SDK's
 * navigation map. The constructor turns a CarInfo into a BNTruckInfo. initNavi starts the SDK, and
 * initNaviGuidStyle applies guidance settings, takes the MapView and BaiduMap from the SDK and
 * registers this object for marker, polyline and map clicks; the drawing and click code needs
 * mBaiduMap, so it must run after initNaviGuidStyle. Route planning results come back as messages
 * on the main-thread handler, and SDK guidance callbacks are passed on to listener interfaces,
 * EventBusUtils events and BaseApplication. Each marker kind carries its model in a Bundle under
 * its own key, and onMarkerClick uses that key to choose which info window to show.
 */
package com.evlavio.haodaoda.common.map.bd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.IBNaviViewListener;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNTruckInfo;
import com.baidu.navisdk.adapter.struct.BNavLineItem;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.google.common.base.Joiner;
import com.google.common.collect.EvictingQueue;
import com.orhanobut.logger.Logger;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.StayAnalysisBean;
import com.evlavio.haodaoda.common.bean.VehicleInfo;
import com.evlavio.haodaoda.common.bean.forbid.ForbidBean;
import com.evlavio.haodaoda.common.bean.search.SearchItemBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.constants.Constants;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.utils.RxTimerUtil;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Receives SDK guidance callbacks through IBNaviListener and map clicks through the three BaiduMap
 * listener interfaces; initNaviGuidStyle attaches the map listeners to mBaiduMap.
 */
public class BDNavigationHelper extends IBNaviListener implements BaiduMap.OnMarkerClickListener,
        BaiduMap.OnPolylineClickListener, BaiduMap.OnMapClickListener {

    public static final String APP_FOLDER_NAME = "hdd";
    private static final String TAG = "BDNavigationHelper";
    /**
     * Filled in initSuccess from the SDK and also copied into AppCache there.
     */
    private String baiduCuid;
    private BaiduMap mBaiduMap;
    private MapView mapView;
    //语音过滤词
    private List<String> filterWords = new ArrayList<>();
    /**
     * Built in the constructor. It stays null when the constructor got a null CarInfo;
     * initNaviGuidStyle hands it to setTruckInfo either way.
     */
    private BNTruckInfo bnTruckInfo;
    private onNaviWayPointListener onNaviWayPointListener;
    private onNaviRoutePlanToNaviListener onNaviRoutePlanToNaviListener;
    private onPolylineListener onPolylineListener;
    /**
     * Holds the one dashed route line from drawNewLine; each draw removes the previous line before
     * adding a new one.
     */
    private Overlay mPolyline;
    private onForbidClickListener onForbidClickListener;
    /**
     * The search marker currently shown with the pressed icon; setMarkerAnimation swaps it, and
     * onDesTroy removes it.
     */
    private Marker mCurrentMemMarker;
    /**
     * The single marker dropped by drawNaviClickMarker. setSearchMarks and
     * removeNaviMarkerAndForbidMarker remove it from the map.
     */
    private Marker naviClickMarker;
    /**
     * One popup shared by every marker kind: each marker click builds a new InfoWindow and stores
     * it here, and the close, delete and edit handlers hide whatever is stored at that moment.
     */
    private InfoWindow infoWindow = null;
    /**
     * Display text built in onRemainInfoUpdate and re-sent with every speed update in
     * onSpeedUpdate.
     */
    private String remainDistanceStr = "";
    /**
     * Created on first use in queryLocationResult and reused for later lookups; onDesTroy destroys
     * it and sets it back to null.
     */
    private GeoCoder geoCoder;
    private onNaviMapClickListener onNaviMapClickListener;
    /**
     * Formatted remaining time such as "1小时2分". It stays null until the first onRemainInfoUpdate,
     * so onSpeedUpdate can send a null time before then.
     */
    private String remainTimes;
    /**
     * Raw values from onRemainInfoUpdate, treated as seconds and metres, copied into the
     * navigation message in onLocationChange.
     */
    private int remainTime;
    private int remainDistance;
    /**
     * Null until the first onRoadNameUpdate, so onLocationChange publishes the text "null" as the
     * road name until then.
     */
    private String currentRoadName;
    private onNaviMessageListener onNaviMessageListener;
    private onMapSnapshotListener onMapSnapshotListener;
    /**
     * Keeps only the 25 most recent accurate fixes as "lat,lng,time/1000" strings; offering a 26th
     * drops the oldest. getYawPointString reads it.
     */
    private Queue<String> pointQueue = EvictingQueue.create(25);
    //位置共享相关：
    private List<Marker> locationSharedMarkers = new ArrayList<>();
    private onLocationSharedListener onLocationSharedListener;
    /**
     * Markers from setStayPointMarkers. They get no extra info, so onMarkerClick returns false for
     * them straight away.
     */
    private List<Marker> stayPointMarkers = new ArrayList<>();
    private onNaviRoutePlanListener onNaviRoutePlanListener;
    private Context mContext;
    /**
     * Bound to the main looper and passed to routePlan, so planning results are handled on the UI
     * thread. The listeners are read when a message arrives, not when planning starts.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Only what values 8000, 1003 and 1002 are acted on; any other message is ignored.
            switch (msg.what) {
                case 8000:
                    if (onNaviRoutePlanToNaviListener != null) {
                        onNaviRoutePlanToNaviListener.onToNaviListener();

                    }
                    break;
                // Treated as a planning failure: shows a toast and passes arg1 and arg2 as text to
                // the route-to-navi listener only.
                case 1003:
                    ToastUtils.show("算路失败,请稍后重试");
                    if (onNaviRoutePlanToNaviListener != null) {
                        onNaviRoutePlanToNaviListener.onPlanRouteFailed("百度算路失败arg1=" + msg.arg1 + ",arg2=" + msg.arg2);
                    }
                    break;
                case 1002:
                    if (onNaviRoutePlanListener != null) {
                        onNaviRoutePlanListener.onToRoutePlanListener();
                    }
                    break;
            }
        }
    };
    /**
     * Search-result markers from setSearchMarks. Each carries its SearchItemBean under "model",
     * which onMarkerClick uses as its fallback branch.
     */
    private List<Marker> nearByMarkers = new ArrayList<>();
    /**
     * Waypoint markers carrying AddressBean under "address_model".
     */
    private List<Marker> wayPointMarkers = new ArrayList<>();
    /**
     * Forbid markers and the forbid polygons in the next list both carry their ForbidBean under
     * "forbid_model". onMapClick scans the polygons, and onMarkerClick handles the markers.
     */
    private List<Marker> forbidMarkers = new ArrayList<>();
    private List<Overlay> forbidPolylines = new ArrayList<>();

    /**
     * Maps CarInfo text values to the SDK's numeric truck codes by their position in the
     * Constants.CarParam arrays, then builds bnTruckInfo from them and the parsed dimensions.
     */
    public BDNavigationHelper(final Context context, CarInfo carInfo) {
        this.mContext = context;
        // A null CarInfo only stores the context and leaves bnTruckInfo null.
        if (carInfo == null) {
            return;
        }
        // Each lookup loop keeps its default 0 when no entry matches; the first match wins. Plate
        // colour and usage use the index as is.
        int plateType = 0;
        for (int i = 0; i < Constants.CarParam.PLAT_COLOR.length; i++) {
            if (Constants.CarParam.PLAT_COLOR[i].equals(carInfo.getPlateColor())) {
                plateType = i;
                break;
            }
        }
        // Axle count is the index plus 2, so a match on the second entry (index 1) gives 3 axles;
        // no match leaves 0.
        int axlesNumber = 0;
        for (int i = 0; i < Constants.CarParam.VEHICLE_AXES.length; i++) {
            if (Constants.CarParam.VEHICLE_AXES[i].equals(carInfo.getAxes())) {
                axlesNumber = i + 2;
                break;
            }
        }
        // Truck type is the index plus 1, so the first entry gives 1 and 0 means no entry matched.
        int truckType = 0;
        for (int i = 0; i < Constants.CarParam.VEHICLE_TYPE.length; i++) {
            if (Constants.CarParam.VEHICLE_TYPE[i].equals(carInfo.getVehicleType())) {
                truckType = i + 1;
                break;
            }
        }
        int truckUsage = 0;
        for (int i = 0; i < Constants.CarParam.VEHICLE_USE.length; i++) {
            if (Constants.CarParam.VEHICLE_USE[i].equals(carInfo.getVehicleUsage())) {
                truckUsage = i;
                break;
            }
        }
        // All five weights and sizes are parsed with Float.parseFloat, so a non-numeric string in
        // any of them makes the constructor throw NumberFormatException.
        bnTruckInfo = new BNTruckInfo.Builder()
                //车牌颜色
                .plateType(plateType)
                //车轴数
                .axlesNumber(axlesNumber)
                //车(车头）辆类型
                .truckType(truckType)
                //车辆用途
                .truckUsage(truckUsage)
                //核准载重量（吨）
                .loadWeight(Float.parseFloat(carInfo.getApproveWeight()))
                //车辆总重量（吨）
                .weight(Float.parseFloat(carInfo.getTotalWeight()))
                //车辆总高（米）
                .height(Float.parseFloat(carInfo.getVehicleHeight()))
                //车辆总长（米）
                .length(Float.parseFloat(carInfo.getVehicleLength()))
                //车辆总宽（米）
                .width(Float.parseFloat(carInfo.getVehicleWidth()))
                .build();

    }

    /**
     * @param customNavigationBarView     导航底部控制面板上方自定义View。
     * @param customNavigationControlView 导航底部控制面板位置自定义View。
     * @param customBottomMoreView        导航底部控制面板下方自定义View。
     */
    public BNGuideConfig initNaviGuidStyle(IBNRouteGuideManager.NaviAddViewCallback customNavigationBarView,
                                           IBNRouteGuideManager.NaviAddViewCallback customNavigationControlView, IBNRouteGuideManager.NaviAddViewCallback customBottomMoreView) {
        // Guide-view options handed to BNGuideConfig.Builder.params further down; the SDK reads
        // these keys.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_support_full_screen", true);
        bundle.putBoolean("is_realnavi", true);
        bundle.putBoolean("is_realnavi", true);

        //提醒总开关
        BaiduNaviManagerFactory.getCommonSettingManager().setForceSwitch(true);
        //禁行绕路开关:false-关闭
        BaiduNaviManagerFactory.getCommonSettingManager().setTruckLimitSwitch(false);

        //载重提醒开关
        BaiduNaviManagerFactory.getCommonSettingManager().setTruckWeightLimitSwitch(false);

        //使用货车参数进行偏航重算开关：1-打开，0-关闭
        BaiduNaviManagerFactory.getCommonSettingManager().setYawingUseUserData(1);

        //设置货车信息：车牌，车辆高、宽、长
        BaiduNaviManagerFactory.getCommonSettingManager().setTruckInfo(bnTruckInfo);

        //禁用底部按钮
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().enableBottomBarOpen(false);
        //隐藏UGC按钮
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setUgcButtonEnable(false);

        //隐藏语音按钮
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setVoiceButtonVisible(false);

        //隐藏放大缩小按钮
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setZoomButtonVisible(false);

        //是否支持主辅路和高架道路名称播报
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setShowMainAuxiliaryOrBridge(true);
        //是否开启真实路况实时显示
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setRealRoadCondition(AppCache.getTrafficEnabled(mContext));
        //设置自动缩放
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setAutoScale(AppCache.getAutoScale(mContext), 3);
        //设置昼夜模式
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setDayNightMode(AppCache.getDayNightMode(mContext), 3);
        // Reads the saved direction preference: true selects guide view mode 1 and false selects
        // mode 2. setNaviDirection applies the same rule later.
        if (AppCache.getNaviDirection(mContext)) {
            //设置视图模式：方向
            BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setGuideViewMode(1, 3);
        } else {
            //设置视图模式：俯瞰
            BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setGuideViewMode(2, 3);
        }
        //设置全览模式
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setFullViewMode(1, 3);
        //开启VDR
        BaiduNaviManagerFactory.getBaiduNaviManager().setVdrEnable(true);
        //隐藏刷新按钮
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setRefreshButtonVisible(false);
        //显示当前道路名
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setRoadNameEnable(true);
        //设置导航实时路况条按钮是否可用。
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setRoadConditionButtonVisible(false);
        //设置到达目的地后，是否自动退出导航。
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setIsAutoQuitWhenArrived(false);
        //是否开启高速诱导。
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setHighwayEnable(true);
        //设置导航界面是否可以显示测距。
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setMeasurementEnable(true);
        //是否可以显示车道线。
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setLaneLineEnable(true);
        //设置导航界面常驻导航规避提醒的提醒条可见.
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setAvoidanceReminderVisible(true);
        //是否每次偏航时都播报voice提示音。
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setYawSoundEnable(true);
        //设置实时路况条和路况摄像头是否显示全览按钮，摄像头是否需要icon。
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setRoadConditionUgcEnable(false, false);
        //设置底下更多按钮可见
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setBottomMoreBtnEnable(true);
        //设置事件型过期提醒是否需要提示
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setAvoidanceNotificationVisible(false);
        //设置语音播报模式
        setVoiceMode(AppCache.getVoiceMode(mContext));
        // Passes the guidance view's back, setting and float-view clicks, and the continue action
        // of the bottom bar, on to onNaviMessageListener. The two full-view callbacks swap the
        // overlay and navigation layers. The other callbacks do nothing.
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviViewListener(new IBNaviViewListener() {
            @Override
            public void onBottomBarClick(Action action) {
                if (onNaviMessageListener != null) {
                    // Only an action whose enum name is exactly "ContinueNavi" is forwarded; every
                    // other bottom-bar action is dropped.
                    if (action.name().equals("ContinueNavi")) {//继续
                        onNaviMessageListener.onBottomBarClick();
                    }
                }
            }

            @Override
            public void onNaviTurnClick() {

            }

            @Override
            public void onNaviBackClick() {
                if (onNaviMessageListener != null) {
                    onNaviMessageListener.onNaviBackClick();
                }
            }

            @Override
            public void onNaviSettingClick() {
                if (onNaviMessageListener != null) {
                    onNaviMessageListener.onNaviSettingClick();
                }
            }

            @Override
            public void onFullViewButtonClick(boolean isFull) {
                // Uses mBaiduMap, which is assigned further down in this same method; this works
                // because the SDK only calls this after setup has finished.
                mBaiduMap.switchOverlayLayerAndNavigationLayer(isFull);
            }

            @Override
            public void onFullViewWindowClick(boolean isFull) {
                mBaiduMap.switchOverlayLayerAndNavigationLayer(isFull);
            }

            @Override
            public void onFloatViewClicked() {
                if (onNaviMessageListener != null) {
                    onNaviMessageListener.onFloatViewClicked();
                }
            }

            @Override
            public void onMapMoved() {

            }

            @Override
            public void onMapClicked(double v, double v1) {

            }

            @Override
            public void onMainInfoPanCLick() {

            }

            @Override
            public void onRefreshBtnClick() {

            }

            @Override
            public void onZoomLevelChange(int i) {

            }
        });
        // This is the only place mapView and mBaiduMap are assigned. Any drawing, click or
        // snapshot method used before initNaviGuidStyle finds mBaiduMap null.
        mapView = BaiduNaviManagerFactory.getMapManager().getMapView();
        mBaiduMap = mapView.getMap();
        // Registers this helper, so onMarkerClick, onPolylineClick and onMapClick below receive
        // the clicks on the navigation map.
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setOnPolylineClickListener(this);
        mBaiduMap.setOnMapClickListener(this);
        filterWords.add("途经点");
        filterWords.add("限行");
        filterWords.add("禁行");
        filterWords.add("禁止");
        filterWords.add("限重");
        filterWords.add("限高");
        filterWords.add("限宽");
        filterWords.add("预计需要");
        //设置引导界面布局及相关参数。
        BNGuideConfig.Builder builder = new BNGuideConfig.Builder();
        //设置引导界面参数。
        builder.params(bundle);
        //设置导航底部控制面板上方自定义View。
        if (customNavigationBarView != null) {
            // Each custom view is added only when it is non-null, so callers can pass null for
            // slots they do not customise.
            builder.addAboveBottomView(customNavigationBarView);
        }

        //设置导航底部控制面板位置自定义View。
        if (customNavigationControlView != null) {
            builder.addBottomBarView(customNavigationControlView);
        }

        //设置导航底部控制面板下方自定义View。
        if (customBottomMoreView != null) {
            builder.addBelowBottomView(customBottomMoreView);
        }
        return builder.build();
    }

    /**
     * 初始化导航
     */
    public void initNavi() {
        // Returns at once when the SDK is already set up, so calling this more than once is
        // harmless.
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            return;
        }
        // The SDK stores its data under the app's external files directory;
        // getExternalFilesDir(null) must return a path here.
        BNaviInitConfig initConfig = new BNaviInitConfig.Builder()
                //SDK存储路径
                .sdcardRootPath(mContext.getExternalFilesDir(null).getPath())
                //初始化结果监听器
                .naviInitListener(new IBaiduNaviManager.INaviInitListener() {
                    @Override
                    public void initStart() {

                    }

                    @Override
                    public void onAuthResult(int status, String msg) {
                        // Status 0 is treated as a successful key check; either result is only
                        // logged.
                        if (0 == status) {
                            Logger.e("key校验成功!");
                        } else {
                            Logger.e("key校验失败 " + msg);
                        }
                    }

                    @Override
                    public void initSuccess() {
                        // After a successful init, turns off the SDK's own log output and stores
                        // the CUID in the field and in AppCache.
                        BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(false);
                        baiduCuid = BaiduNaviManagerFactory.getBaiduNaviManager().getCUID();
                        String sdkVersion = BaiduNaviManagerFactory.getBaiduNaviManager().getSDKVersion();
                        AppCache.setBaiduCuid(baiduCuid);
                        Logger.e("百度sdkversion:" + sdkVersion + ",cuid=" + baiduCuid);
                    }

                    @Override
                    public void initFailed(int errCode) {
                        // A failed init is only logged; startLinePlan then does nothing, because
                        // isInited guards it.
                        Log.e(TAG, "initFailed-" + errCode);
                    }
                })
                .build();
        BaiduNaviManagerFactory.getBaiduNaviManager().init(mContext, initConfig);
    }


    /**
     * Plans a truck route between two "lng,lat" strings, with passPoint handed over as an assigned
     * route. When the SDK is not set up this does nothing and reports nothing.
     */
    public void startLinePlan(String startPoint, String endPoint, String passPoint) {
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            Bundle bundle = new Bundle();
            //设置货车规划
            bundle.putInt("calc_route_vehicle_type", 3);
            //指定路线
            bundle.putString("assign_route", passPoint);
            List<BNRoutePlanNode> list = new ArrayList<>();
            list.add(getNode(startPoint));
            list.add(getNode(endPoint));
            // A running cruiser session is stopped before each plan request.
            if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
                BaiduNaviManagerFactory.getCruiserManager().stopCruise();
            }
            // The result arrives later as a message on handler; see the what codes it acts on.
            BaiduNaviManagerFactory.getRoutePlanManager().routePlan(list, 1, bundle, handler);
        }
    }

    /**
     * Multi-stop variant: every AddressBean becomes a node in list order, and the request is sent
     * with a different mode value and no assigned route.
     */
    public void startLinePlan(List<AddressBean> list) {
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            Bundle bundle = new Bundle();
            //设置货车规划
            bundle.putInt("calc_route_vehicle_type", 3);
            List<BNRoutePlanNode> bnRoutePlanNodes = getNodes(list);
            if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
                BaiduNaviManagerFactory.getCruiserManager().stopCruise();
            }
            BaiduNaviManagerFactory.getRoutePlanManager().routePlan(bnRoutePlanNodes, 512, bundle, handler);
        }
    }

    /**
     * Parses "lng,lat", longitude first; for example "116.4,39.9" gives longitude 116.4 and
     * latitude 39.9. An empty or null string returns null.
     */
    public BNRoutePlanNode getNode(String point) {
        BNRoutePlanNode node = null;
        if (!TextUtils.isEmpty(point)) {
            String[] split = point.split(",");
            node = new BNRoutePlanNode.Builder()
                    .longitude(Double.parseDouble(split[0]))
                    .latitude(Double.parseDouble(split[1])).build();
        }
        return node;
    }

    /**
     * Returns an empty list for a null or empty input; otherwise one node per bean, in the same
     * order.
     */
    public List<BNRoutePlanNode> getNodes(List<AddressBean> list) {
        List<BNRoutePlanNode> nodes = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (AddressBean atBean : list) {
                BNRoutePlanNode bnRoutePlanNodec = new BNRoutePlanNode.Builder()
                        .longitude(atBean.getLongitude())
                        .latitude(atBean.getLatitude()).build();
                nodes.add(bnRoutePlanNodec);
            }
        }
        return nodes;
    }

    /**
     * Queues text on the app's TTS manager and signals it to speak. It does nothing when that
     * manager is null or the text is empty, and with filter true it drops the whole text if it
     * contains any filter word.
     */
    public void setVoiceData(String data, boolean addFirst, boolean filter) {
        Log.e("语音播报：", data);
        if (BaseApplication.i().getmTtsManager() != null) {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            // One matching word is enough to drop all segments of data, not just the matching one.
            boolean contian = false;
            if (filter) {
                for (String string : filterWords) {
                    if (data.contains(string)) {
                        contian = true;
                        break;
                    }
                }
            }
            if (contian) {
                Log.e("语音播报：", "命中过滤词" + data);
                return;
            }
            // Splits on "@_#" into separate utterances: "@_#A@_#B" gives "", "A" and "B", and the
            // empty piece is skipped.
            String[] split = data.split("@_#");
            for (String str : split) {
                if (!TextUtils.isEmpty(str)) {
                    // addFirst true uses wordList.addLast and false uses wordList.add; the queue's
                    // own type decides the resulting order.
                    if (addFirst) {
                        BaseApplication.i().getmTtsManager().wordList.addLast(str);
                    } else {
                        BaseApplication.i().getmTtsManager().wordList.add(str);
                    }
                }
            }
            // Message what 2 is sent to the TTS handler once, after every segment has been queued.
            BaseApplication.i().getmTtsManager().getHandler().obtainMessage(2).sendToTarget();
        }
    }

    /**
     * Does nothing when the TTS manager is null.
     */
    public void cleanVoiceData() {
        if (BaseApplication.i().getmTtsManager() != null) {
            BaseApplication.i().getmTtsManager().cleanSpeaking();
        }
    }

    @Override
    public void onArriveDestination() {

    }

    /**
     * Passes the SDK's yaw start text straight on to the message listener.
     */
    @Override
    public void onStartYawing(String info) {
        if (onNaviMessageListener != null) {
            onNaviMessageListener.onStartYawing(info);
        }
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onNotificationShow(String s) {

    }

    @Override
    public void onOverSpeed(int i, int i1) {

    }

    @Override
    public void onHeavyTraffic() {

    }

    /**
     * Replaces the previous tapped-location marker and tells the message listener the map is now
     * in BROWSE mode. The marker has no extra info, so tapping it makes onMarkerClick return
     * false.
     */
    public void drawNaviClickMarker(LatLng point) {
        if (naviClickMarker != null) {
            naviClickMarker.remove();
        }
        if (onNaviMessageListener != null) {
            onNaviMessageListener.onMapStateMode(MapStateMode.BROWSE);
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.common_icon_navi_select_location);
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        naviClickMarker = (Marker) mBaiduMap.addOverlay(option);
    }

    /**
     * Redraws the waypoint markers labelled "经1", "经2" and so on, in list order; a null or empty
     * list just removes the old markers from the map.
     */
    public void setWayPointInfoWindow(List<AddressBean> list) {
        if (wayPointMarkers != null) {
            for (Marker marker : wayPointMarkers) {
                marker.remove();
            }
        }
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                AddressBean model = list.get(i);
                // Writes the position into the caller's bean. onMarkerClick later shows index+1
                // and passes this index to the delete and modify callbacks.
                model.setIndex(i);
                // mContext is cast to Activity to inflate the layout, so a non-Activity context
                // throws ClassCastException here.
                View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_waypoint, null);
                TextView tvWaypointIndex = (TextView) view.findViewById(R.id.tv_waypoint_index);
                tvWaypointIndex.setText("经" + ((i + 1)));
                BitmapDescriptor mCustomMarker = BitmapDescriptorFactory.fromView(view);
                OverlayOptions markerOption = new MarkerOptions()
                        .position(new LatLng(model.getLatitude(), model.getLongitude()))
                        .icon(mCustomMarker);
                Bundle bundle = new Bundle();
                bundle.putSerializable("address_model", model);
                Marker marker = (Marker) mBaiduMap.addOverlay(markerOption);
                marker.setExtraInfo(bundle);
                marker.setZIndex(9999);
                wayPointMarkers.add(marker);
            }
        }
    }

    /**
     * 设置搜索标点
     */
    public void setSearchMarks(List<SearchItemBean> list) {
        if (naviClickMarker != null) {
            naviClickMarker.remove();
        }
        if (nearByMarkers != null) {
            for (Marker marker : nearByMarkers) {
                marker.remove();
            }
        }
        Marker overlay;
        for (int i = 0; i < list.size(); i++) {
            SearchItemBean model = list.get(i);
            String location = model.getLocation();
            if (!TextUtils.isEmpty(location)) {
                // Location is "lng,lat", so split[1] becomes latitude and split[0] longitude in
                // the LatLng.
                String[] split = location.split(",");
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", model);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.common_poi_icon_focus);
                OverlayOptions option = new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0])))
                        .zIndex(99999)
                        .flat(true)
                        .extraInfo(bundle)
                        .icon(bitmap);
                // Z-index 99999 is set both in the options and on the marker, which keeps search
                // results above waypoint (9999) and forbid (1) markers.
                overlay = (Marker) mBaiduMap.addOverlay(option);
                overlay.setZIndex(99999);
                overlay.setToTop();
                nearByMarkers.add(overlay);
            }
        }
    }


    /**
     * Returns the previously highlighted marker to the focus icon, gives the new one the press
     * icon and, when isMove is true, animates the map centre to it. The marker must not be null.
     */
    public void setMarkerAnimation(Marker marker, boolean isMove) {
        if (mCurrentMemMarker != null) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.common_poi_icon_focus);
            mCurrentMemMarker.setToTop();
            mCurrentMemMarker.setZIndex(99999);
            mCurrentMemMarker.setIcon(bitmap);
        }
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.common_poi_icon_press));
        mCurrentMemMarker = marker;
        if (isMove) {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(marker.getPosition());
            mBaiduMap.animateMapStatus(u);
        }
    }

    /**
     * 绘制虚线线路
     */
    public void drawNewLine(String line) {
        // The old line is removed before the empty check, so passing an empty string simply clears
        // the route line.
        if (mPolyline != null) {
            mPolyline.remove();
        }
        if (TextUtils.isEmpty(line)) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        String[] split = line.split(";");
        //设置虚线样式所需要的数据

        List<BitmapDescriptor> textureList = new ArrayList<>();
        BitmapDescriptor mRedTexture = BitmapDescriptorFactory.fromAsset("icon_road_recommend.png");
        List<Integer> colors = new ArrayList<>();
        // Empty segments, such as one after a trailing ';', are skipped, and a pair is added only
        // when both parts are non-empty.
        for (int j = 0; j < split.length; j++) {
            if (!TextUtils.isEmpty(split[j])) {
                String[] split1 = split[j].split(",");
                if (!TextUtils.isEmpty(split1[0]) && !TextUtils.isEmpty(split1[1])) {
                    points.add(new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0])));
                }
            }
        }
        // One texture with index 0 gives the whole line the same recommended-route texture.
        textureList.add(mRedTexture);
        colors.add(0);
        OverlayOptions ooPolyline = new PolylineOptions().width(PxUtils.dp2px(6))
                .points(points).dottedLine(true).customTextureList(textureList).textureIndex(colors);
        mPolyline = mBaiduMap.addOverlay(ooPolyline);
    }

    /**
     * 绘制禁行区域
     */
    public void drawForbidArea(List<ForbidBean> optionses) {
        // Both lists are emptied after removal, so onMapClick only tests the polygons from this
        // call.
        for (Marker marker : forbidMarkers) {
            marker.remove();
        }
        forbidMarkers.clear();
        for (Overlay overlay : forbidPolylines) {
            overlay.remove();
        }
        forbidPolylines.clear();
        Marker overlay1;
        for (int i = 0; i < optionses.size(); i++) {
            ForbidBean forbidBean = optionses.get(i);
            String quyu = forbidBean.getQuyu();
            // quyu holds the area as "lng,lat" pairs separated by ';', the same format drawNewLine
            // uses.
            if (!TextUtils.isEmpty(quyu)) {
                String[] split = quyu.split(";");
                List<LatLng> latLngs = new ArrayList<>();
                for (int j = 0; j < split.length; j++) {
                    if (!TextUtils.isEmpty(split[j])) {
                        String[] split1 = split[j].split(",");
                        latLngs.add(new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0])));
                    }
                }
                // ARGB colours: a red fill with alpha 0x33 keeps the road visible under it, and a
                // 2-pixel red border with alpha 0xAA.
                OverlayOptions ooPolygon = new PolygonOptions()
                        .points(latLngs)
                        .fillColor(0x33FF0000).stroke(new Stroke(2, 0xAAFF0000));
                Overlay overlay = mBaiduMap.addOverlay(ooPolygon);
                // onMapClick reads the ForbidBean back from this bundle to test whether a tap
                // falls inside the polygon.
                Bundle bundle = new Bundle();
                bundle.putSerializable("forbid_model", optionses.get(i));
                overlay.setExtraInfo(bundle);
                forbidPolylines.add(overlay);
            }
            // A bean with no location, or one that does not split into exactly two parts, gets a
            // polygon but no marker.
            String wlocation = forbidBean.getLocation();
            if (TextUtils.isEmpty(wlocation)) {
                continue;
            }
            String[] split = wlocation.split(",");
            if (split.length != 2) {
                continue;
            }
            LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_forbid_marker, null);
            ImageView imForbidIcon = (ImageView) view.findViewById(R.id.im_forbid_icon);
            // Types 3 to 6 show their plain icon when imageType is 1 and the "_time" variant
            // otherwise. Type 2 always uses the height icon, and unknown types get the transparent
            // drawable.
            switch (forbidBean.getType()) {
                case 1:
                    if (forbidBean.getImageType() == 1) {
                        imForbidIcon.setImageResource(R.mipmap.common_ic_xiankuan);
                    } else {
                        imForbidIcon.setImageResource(R.mipmap.common_ic_xiankuan_time);
                    }
                    imForbidIcon.setImageResource(R.drawable.transpant);
                    break;
                case 2:
                    imForbidIcon.setImageResource(R.mipmap.common_ic_xiangao);
                    break;
                case 3:
                    if (forbidBean.getImageType() == 1) {
                        imForbidIcon.setImageResource(R.mipmap.common_ic_xianzhong);
                    } else {
                        imForbidIcon.setImageResource(R.mipmap.common_ic_xianzhong_time);
                    }
                    break;
                case 4:
                    if (forbidBean.getImageType() == 1) {
                        imForbidIcon.setImageResource(R.mipmap.common_ic_xianxing);
                    } else {
                        imForbidIcon.setImageResource(R.mipmap.common_ic_xianxing_time);
                    }
                    break;
                case 5:
                    if (forbidBean.getImageType() == 1) {
                        imForbidIcon.setImageResource(R.mipmap.common_ic_shigong);
                    } else {
                        imForbidIcon.setImageResource(R.mipmap.common_ic_shigong_time);
                    }
                    break;
                case 6:
                    if (forbidBean.getImageType() == 1) {
                        imForbidIcon.setImageResource(R.mipmap.common_ic_dianziyan);
                    } else {
                        imForbidIcon.setImageResource(R.mipmap.common_ic_dianziyan_time);
                    }
                    break;
                default:
                    imForbidIcon.setImageResource(R.drawable.transpant);
                    break;
            }
            BitmapDescriptor mCustomMarker = BitmapDescriptorFactory.fromView(view);
            OverlayOptions markerOption = new MarkerOptions()
                    .position(latLng)
                    .icon(mCustomMarker)
                    .zIndex(1);
            // Uses the same "forbid_model" key as the polygons, which sends clicks on these
            // markers to the forbid branch of onMarkerClick.
            Bundle bundle = new Bundle();
            bundle.putSerializable("forbid_model", forbidBean);
            overlay1 = (Marker) mBaiduMap.addOverlay(markerOption);
            overlay1.setZIndex(1);
            overlay1.setExtraInfo(bundle);
            forbidMarkers.add(overlay1);
        }
    }


    /**
     * Passes the status to the map and only logs whether the switch was accepted.
     */
    public void switchOverlayLayerAndNavigationLayer(boolean status) {
        boolean result = mBaiduMap.switchOverlayLayerAndNavigationLayer(status);
        Logger.e("交互导航图层和地图overlay图层 result=" + result);
    }


    /**
     * Chooses the info window from the bundle key on the marker: "address_model" for waypoints,
     * "vehicle_model" for shared vehicles, "forbid_model" for forbid markers, and otherwise a
     * search result under "model". Returning false leaves the map's default click handling in
     * place.
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        // Markers without extra info, such as stay points and the tapped-location marker, get no
        // popup.
        if (extraInfo == null) {
            return false;
        }
        View view = null;
        // All three keys are read, and the first non-null one in the order address, vehicle,
        // forbid decides the branch.
        final AddressBean addressModel = (AddressBean) extraInfo.getSerializable("address_model");
        final VehicleInfo vehicleModel = (VehicleInfo) extraInfo.getSerializable("vehicle_model");
        final ForbidBean forbidModel = (ForbidBean) extraInfo.getSerializable("forbid_model");
        if (addressModel != null) {
            view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_waypoint_info, null);
            TextView tvMarkerNumb = (TextView) view.findViewById(R.id.tv_marker_numb);
            TextView tvMarkerEdit = (TextView) view.findViewById(R.id.tv_marker_edit);
            ImageView imWaypointDelete = (ImageView) view.findViewById(R.id.im_waypoint_delete);
            TextView tvMarkerLocation = (TextView) view.findViewById(R.id.tv_marker_location);
            TextView tvMarkerTime = (TextView) view.findViewById(R.id.tv_marker_time);
            tvMarkerLocation.setText(addressModel.getName());
            tvMarkerNumb.setText("经" + (addressModel.getIndex() + 1));
            // Builds the stay text from hours and minutes: 0 h 30 min gives "30分", 2 h 0 min gives
            // "2小时", and 2 h 30 min gives "2小时30分". Both zero gives "0分".
            String time = null;
            if (addressModel.getStayHour() == 0) {
                time = addressModel.getStayMinute() + "分";
            } else if (addressModel.getStayMinute() == 0) {
                time = addressModel.getStayHour() + "小时";
            } else {
                time = addressModel.getStayHour() + "小时" + addressModel.getStayMinute() + "分";
            }
            addressModel.setStayTime(time);
            tvMarkerTime.setText("停留:" + time);
            // Delete and edit pass the bean and its stored index to the waypoint listener and then
            // hide the popup; when no listener is set the tap does nothing.
            imWaypointDelete.setOnClickListener(view1 -> {
                if (onNaviWayPointListener != null) {
                    onNaviWayPointListener.onDeleteWayPointListener(addressModel, addressModel.getIndex());
                    mBaiduMap.hideInfoWindow(this.infoWindow);
                }
            });

            tvMarkerEdit.setOnClickListener(view1 -> {
                if (onNaviWayPointListener != null) {
                    onNaviWayPointListener.onModifyWayPointListener(addressModel, addressModel.getIndex());
                    mBaiduMap.hideInfoWindow(this.infoWindow);
                }
            });
        } else if (vehicleModel != null) {
            // Removes stay markers left from a vehicle clicked before, so only the current
            // vehicle's stay points can be shown.
            if (stayPointMarkers != null) {
                for (Marker marker1 : stayPointMarkers) {
                    marker1.remove();
                }
            }
            view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_shared_info, null);
            TextView tvCarNum = (TextView) view.findViewById(R.id.tv_car_num);
            TextView tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            TextView tvStartCity = (TextView) view.findViewById(R.id.tv_start_city);
            TextView tvEndCity = (TextView) view.findViewById(R.id.tv_end_city);
            TextView tvCarDistance = (TextView) view.findViewById(R.id.tv_car_distance);
            TextView tvCarFee = (TextView) view.findViewById(R.id.tv_car_fee);
            TextView tvCarFeeLabel = (TextView) view.findViewById(R.id.tv_car_fee_label);
            TextView tvCarTime = (TextView) view.findViewById(R.id.tv_car_time);
            TextView tvLocalLocation = (TextView) view.findViewById(R.id.tv_local_location);
            ImageView imClose = (ImageView) view.findViewById(R.id.im_close);
            TextView tvStayPoint = (TextView) view.findViewById(R.id.tv_stayPoint);
            tvCarNum.setText(vehicleModel.getVehicleNo() + "(" + vehicleModel.getSpeed() + "km/h)");
            // With an order, the route, plan distance and arrival time are shown. isShowFees then
            // chooses between the plan fee and current speed, and speed also replaces the "(speed
            // km/h)" suffix in the plate label.
            if (vehicleModel.isHasOrder()) {
                tvStartCity.setText(vehicleModel.getStartCityName());
                tvEndCity.setText(vehicleModel.getEndCityName());
                tvCarDistance.setText(vehicleModel.getPlanDistance());
                if (vehicleModel.isShowFees()) {
                    tvCarFeeLabel.setText("预计费用：");
                    tvCarFee.setText(vehicleModel.getPlanTotalFee());
                } else {
                    tvCarNum.setText(vehicleModel.getVehicleNo());
                    tvCarFeeLabel.setText("当前速度：");
                    tvCarFee.setText(vehicleModel.getSpeed() + "km/h");
                }
                tvCarTime.setText(vehicleModel.getPlanArriveTime());
                tvPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                // ACTION_DIAL only opens the dialer with the number filled in; an empty phone
                // number makes the tap do nothing.
                tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(vehicleModel.getDriverTelephone())) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + vehicleModel.getDriverTelephone()));
                        mContext.startActivity(intent);
                    }
                });
            } else {
                tvStartCity.setText("--");
                tvEndCity.setText("--");
                tvCarDistance.setText("--");
                tvCarNum.setText(vehicleModel.getVehicleNo());
                tvCarFeeLabel.setText("当前速度：");
                tvCarFee.setText(vehicleModel.getSpeed() + "km/h");
                tvCarTime.setText("--");
                tvPhone.setVisibility(View.GONE);
            }
            // The stay-point link is hidden when the vehicle has no stay analysis; otherwise
            // tapping it draws those points through setStayPointMarkers.
            if (vehicleModel.getStayAnalysisSimpleRes() == null || vehicleModel.getStayAnalysisSimpleRes().size() <= 0) {
                tvStayPoint.setVisibility(View.GONE);
            } else {
                tvStayPoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setStayPointMarkers(vehicleModel.getStayAnalysisSimpleRes());
                    }
                });

            }
            tvLocalLocation.setText(vehicleModel.getAddress());
            // Closing removes the stay markers and hides the current popup.
            imClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stayPointMarkers != null) {
                        for (Marker marker : stayPointMarkers) {
                            marker.remove();
                        }
                    }
                    mBaiduMap.hideInfoWindow(infoWindow);
                }
            });
        } else if (forbidModel != null) {
            // A forbid marker with a valid "lng,lat" starts a reverse geocode with type 1 and
            // returns without showing any popup; the result reaches onForbidClickListener.
            String location = forbidModel.getLocation();
            if (!TextUtils.isEmpty(location)) {
                String[] split = location.split(",");
                if (split.length == 2) {
                    LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                    queryLocationResult(latLng, forbidModel, 1);
                    return false;
                }
            }
        } else {
            // A search result is highlighted and the map centred on it before its popup is built.
            setMarkerAnimation(marker, true);
            final SearchItemBean model = (SearchItemBean) extraInfo.getSerializable("model");
            view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_info, null);
            TextView tvMarkerNumb = (TextView) view.findViewById(R.id.tv_marker_numb);
            TextView tvMarkerLocation = (TextView) view.findViewById(R.id.tv_marker_location);
            TextView tvMarkerTime = (TextView) view.findViewById(R.id.tv_marker_time);
            tvMarkerLocation.setText(model.getName());
            tvMarkerTime.setText("距离" + model.getDistanceFormat());
            // Turns the result into an AddressBean, parsing "lng,lat" as longitude then latitude,
            // and offers it as a new waypoint. The popup is hidden only when a waypoint listener
            // is set.
            tvMarkerNumb.setOnClickListener(v -> {
                if (onNaviWayPointListener != null) {
                    String location1 = model.getLocation();
                    if (!TextUtils.isEmpty(location1)) {
                        String[] temp = location1.split(",");
                        AddressBean homeBean = new AddressBean();
                        homeBean.setAddress(model.getAddress());
                        homeBean.setName(model.getName());
                        homeBean.setLatitude(Double.parseDouble(temp[1]));
                        homeBean.setLongitude(Double.parseDouble(temp[0]));
                        onNaviWayPointListener.onAddWayPointClick(homeBean);
                    }
                    mBaiduMap.hideInfoWindow(this.infoWindow);
                }
            });
        }
        // The popup is anchored at the marker's position with a y offset of 0 and replaces the
        // stored infoWindow.
        this.infoWindow = new InfoWindow(view, marker.getPosition(), 0);
        //显示InfoWindow
        mBaiduMap.showInfoWindow(this.infoWindow);
        return false;
    }


    @Override
    public void onRoadNameUpdate(String s) {
        currentRoadName = s;
        if (onNaviMessageListener != null) {
            onNaviMessageListener.onRoadNameUpdate(s);
        }
    }

    @Override
    public void onRemainInfoUpdate(int i, int i1) {
        remainDistance = i;
        remainTime = i1;
        int hour = i1 / 3600;
        int min = i1 % 3600 / 60;
        remainTimes = String.format("%d小时%d分", hour, min);
        if (hour <= 0) {
            remainTimes = String.format("%d分", min);
        }
        // Integer division drops the last two digits before rounding to tenths of a km: 1234 gives
        // 12, then 1.2, so "1.2公里". 950 gives 0.9, which is under 1, so the raw "950米" is used.
        float km = Math.round(i / 100) / 10.0f;
        if (km < 1.0f) {
            remainDistanceStr = (i) + "米";
        } else {
            remainDistanceStr = (km) + "公里";
        }
        if (onNaviMessageListener != null) {
            onNaviMessageListener.onRemainInfoUpdate(i, remainDistanceStr, remainTimes);
        }
    }

    @Override
    public void onGuideInfoUpdate(BNaviInfo naviInfo) {
        naviInfo.getTurnIconName();
    }

    @Override
    public void onDayNightChanged(DayNightMode mode) {
        if (onNaviMessageListener != null) {
            onNaviMessageListener.onDayNightChanged(mode);
        }
    }

    @Override
    public void onSpeedUpdate(int i, int type) {
        // Negative speeds are sent as 0, and the speed goes out as a string in the
        // "even_navi_speed" event.
        int speedCurrent = i < 0 ? 0 : i;
        EventBusUtils.sendEvent("even_navi_speed", speedCurrent + "");
        // Each speed update also re-sends the last formatted time and distance as "even_navi_msg".
        Map<String, String> map = new HashMap<>();
        map.put("time", remainTimes);
        map.put("distance", remainDistanceStr);
        EventBusUtils.sendEvent("even_navi_msg", map);
    }

    @Override
    public void onLocationChange(BNaviLocation bnaviLocation) {
        // A null fix is ignored completely: it is not queued, not published and not posted.
        if (bnaviLocation == null) {
            return;
        }
        // Only fixes with accuracy below 100 go into the yaw point queue; less accurate fixes are
        // still published below.
        if (bnaviLocation.accuracy < 100) {
            pointQueue.offer(bnaviLocation.latitude + "," + bnaviLocation.longitude + "," + bnaviLocation.time / 1000);
        }
        // Shared with the rest of the app through BaseApplication; the time and distance are the
        // latest onRemainInfoUpdate values.
        Map<String, Object> navigationMessage = new HashMap<>();
        navigationMessage.put("location", bnaviLocation);
        navigationMessage.put("time", remainTime);
        navigationMessage.put("distance", remainDistance + "");
        navigationMessage.put("roadName", currentRoadName + "");
        BaseApplication.i().setNavigationMsg(navigationMessage);
        // Copies the SDK location into a BDLocation so subscribers to "even_real_location" get the
        // same type as from the location client.
        BDLocation mBDLocation = new BDLocation();
        mBDLocation.setLongitude(bnaviLocation.getLongitude());
        mBDLocation.setLatitude(bnaviLocation.getLatitude());
        mBDLocation.setSpeed(bnaviLocation.getSpeed());
        mBDLocation.setDirection(bnaviLocation.getDirection());
        mBDLocation.setAcc(bnaviLocation.getAccuracy());
        mBDLocation.setAltitude(bnaviLocation.getAltitude());
        EventBusUtils.sendEvent("even_real_location", mBDLocation);
    }

    @Override
    public void onMapStateChange(IBNaviListener.MapStateMode mode) {
        if (onNaviMessageListener != null) {
            onNaviMessageListener.onMapStateMode(mode);
        }
    }

    @Override
    public void onYawingArriveViaPoint(int i) {

    }

    @Override
    public void onYawingSuccess() {

    }

    @Override
    public void onFastExitWayInfoUpdate(Action action, String s, int i, String s1) {

    }

    @Override
    public void onEnlargeMapUpdate(Action action, View view, String s, int i, String s1, Bitmap bitmap) {

    }

    @Override
    public void onHighWayInfoUpdate(Action action, BNHighwayInfo bnHighwayInfo) {

    }

    @Override
    public void onRoadConditionInfoUpdate(double v, List<BNRoadCondition> list) {

    }

    @Override
    public void onLaneInfoUpdate(Action action, List<BNavLineItem> list) {

    }

    @Override
    public void onMainSideBridgeUpdate(int i) {

    }

    @Override
    public void onMapPoiClick(MapPoi poi) {

    }

    @Override
    public void onPreferChanged(int i) {

    }

    @Override
    public void onNaviGuideEnd() {

    }

    /**
     * Returning true consumes the click only when a polyline listener is set; otherwise the map
     * keeps its default handling.
     */
    @Override
    public boolean onPolylineClick(Polyline polyline) {
        if (onPolylineListener != null) {
            onPolylineListener.onPolylineListener();
            return true;
        }
        return false;
    }

    /**
     * Rebuilds each forbid polygon from its quyu and checks whether the tap is inside it. The
     * first polygon that contains the tap starts a reverse geocode with type 2, and plain map
     * clicks are forwarded only when no polygon contains the tap.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        boolean isForbid = false;
        for (Overlay forbidPolyline : forbidPolylines) {
            Bundle extraInfo = forbidPolyline.getExtraInfo();
            ForbidBean forbidBean = (ForbidBean) extraInfo.getSerializable("forbid_model");
            String quyu = forbidBean.getQuyu();
            if (TextUtils.isEmpty(quyu)) {
                continue;
            }
            String[] split = quyu.split(";");
            List<LatLng> latLngList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    String[] split1 = split[i].split(",");
                    latLngList.add(new LatLng(Double.parseDouble(split1[1]), Double.parseDouble(split1[0])));
                }
            }
            // The loop stops at the first containing polygon, so overlapping areas report only the
            // one drawn first.
            isForbid = SpatialRelationUtil.isPolygonContainsPoint(latLngList, latLng);
            if (isForbid) {
                queryLocationResult(latLng, forbidBean, 2);
                break;
            }
        }
        if (onNaviMapClickListener != null && !isForbid) {
            onNaviMapClickListener.onNaviMapClick(latLng);
        }
    }

    /**
     * Looks up an address for latLng and passes it, with the forbid model and type, to
     * onForbidClickListener. The type is 1 for a marker click and 2 for a tap inside a polygon.
     */
    public void queryLocationResult(final LatLng latLng, final ForbidBean model, final int type) {
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        // The listener is set again on every call, so the model and type in the newest call's
        // closure receive whatever result arrives next.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Failed or null results are dropped without telling the listener.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {

                    // The name falls back in order: semantic description, then the first POI's
                    // name, then the formatted address.
                    String name = !TextUtils.isEmpty(reverseGeoCodeResult.getSematicDescription()) ? reverseGeoCodeResult.getSematicDescription() :
                            reverseGeoCodeResult.getPoiList() != null && !reverseGeoCodeResult.getPoiList().isEmpty() ? reverseGeoCodeResult.getPoiList().get(0).getName() : reverseGeoCodeResult.getAddress();
                    AddressBean addressBean = new AddressBean();
                    addressBean.setCity(reverseGeoCodeResult.getAddressDetail().city);
                    addressBean.setAddress(reverseGeoCodeResult.getAddress());
                    addressBean.setLatitude(reverseGeoCodeResult.getLocation().latitude);
                    addressBean.setLongitude(reverseGeoCodeResult.getLocation().longitude);
                    addressBean.setName(name);
                    if (onForbidClickListener != null) {
                        onForbidClickListener.onForbidPolygonClick(model, addressBean, type);
                    }
                }
            }
        });
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(latLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    public void setOnNaviWayPointListener(onNaviWayPointListener onNaviWayPointListener) {
        this.onNaviWayPointListener = onNaviWayPointListener;
    }

    public void setOnNaviRoutePlanToNaviListener(onNaviRoutePlanToNaviListener onNaviRoutePlanToNaviListener) {
        this.onNaviRoutePlanToNaviListener = onNaviRoutePlanToNaviListener;
    }

    public void setOnNaviMessageListener(onNaviMessageListener onNaviMessageListener) {
        this.onNaviMessageListener = onNaviMessageListener;
    }

    public void setOnNaviRoutePlanListener(BDNavigationHelper.onNaviRoutePlanListener onNaviRoutePlanListener) {
        this.onNaviRoutePlanListener = onNaviRoutePlanListener;
    }

    /**
     * Removes search, shared-vehicle and stay-point markers from the map and hides the current
     * popup; waypoint and forbid overlays are left.
     */
    public void clearNearByMarkers() {
        if (nearByMarkers != null && !nearByMarkers.isEmpty()) {
            for (Marker marker : nearByMarkers) {
                marker.remove();
            }
        }
        if (infoWindow != null) {
            mBaiduMap.hideInfoWindow(infoWindow);
        }
        if (locationSharedMarkers != null && !locationSharedMarkers.isEmpty()) {
            for (Marker marker : locationSharedMarkers) {
                marker.remove();
            }
        }
        if (stayPointMarkers != null && !stayPointMarkers.isEmpty()) {
            for (Marker marker : stayPointMarkers) {
                marker.remove();
            }
        }
    }

    /**
     * Reads the current real-time traffic state from the SDK and saves it to AppCache;
     * setTrafficEnabled applies the saved value in the other direction.
     */
    public void getTrafficEnabled() {
        boolean realRoadConditionOpen = BaiduNaviManagerFactory.getProfessionalNaviSettingManager().isRealRoadConditionOpen(3);
        AppCache.saveTrafficEnabled(mContext, realRoadConditionOpen);
    }

    /**
     * Applies the saved direction preference with the same 1/2 mapping used in initNaviGuidStyle.
     */
    public void setNaviDirection() {
        if (AppCache.getNaviDirection(mContext)) {
            //设置视图模式：方向
            BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setGuideViewMode(1, 3);
        } else {
            //设置视图模式：俯瞰
            BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setGuideViewMode(2, 3);
        }
    }

    /**
     * Only saved values 1, 2 and 3 are applied; any other value leaves the SDK's day-night mode as
     * it is.
     */
    public void setDayNightMode() {
        int dayNightMode = AppCache.getDayNightMode(mContext);
        switch (dayNightMode) {
            case 1:
                BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setDayNightMode(1, 3);
                break;
            case 2:
                BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setDayNightMode(2, 3);
                break;
            case 3:
                BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setDayNightMode(3, 3);
                break;
        }
    }

    public void setTrafficEnabled() {
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setRealRoadCondition(AppCache.getTrafficEnabled(mContext));
    }

    public void setAutoScale() {
        BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setAutoScale(AppCache.getAutoScale(mContext), 3);
    }

    /**
     * Saves the app's value first, then maps it to the SDK value: 0 to 0, 1 to 3, 2 to 2. Other
     * values are stored but not sent to the SDK.
     */
    public void setVoiceMode(int voiceMode) {
        AppCache.setVoiceMode(mContext, voiceMode);
        switch (voiceMode) {
            case 0:
                BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setVoiceMode(0, 3);
                break;
            case 1:
                BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setVoiceMode(3, 3);
                break;
            case 2:
                BaiduNaviManagerFactory.getProfessionalNaviSettingManager().setVoiceMode(2, 3);
                break;
        }
    }

    /**
     * Joins the queued fixes, oldest first, with ';', for example "lat1,lng1,t1;lat2,lng2,t2"; an
     * empty queue gives an empty string.
     */
    public String getYawPointString() {
        ArrayList<String> strings = new ArrayList<>(pointQueue);
        return Joiner.on(";").join(strings);
    }

    /**
     * Cancels the shared RxTimerUtil timer, removes every overlay this helper tracks and destroys
     * the geocoder; a later queryLocationResult creates a new one.
     */
    public void onDesTroy() {
        RxTimerUtil.cancel();
        if (mCurrentMemMarker != null) {
            mCurrentMemMarker.remove();
            mCurrentMemMarker = null;
        }
        if (wayPointMarkers != null && !wayPointMarkers.isEmpty()) {
            for (Marker marker : wayPointMarkers) {
                marker.remove();
            }
            wayPointMarkers.clear();
        }
        clearNearByMarkers();
        removeNaviMarkerAndForbidMarker();
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }

    }

    /**
     * Replaces the shared-vehicle markers. A vehicle without a current location is skipped, and
     * currentLocation is "lng,lat".
     */
    public void setLocationSharedMarkers(List<VehicleInfo> vehicleInfos) {
        if (locationSharedMarkers != null) {
            for (Marker locationSharedMarker : locationSharedMarkers) {
                locationSharedMarker.remove();
            }
        }
        Marker offerlay;
        for (int i = 0; i < vehicleInfos.size(); i++) {
            View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_shared_marker, null);
            TextView tvCarNum = (TextView) view.findViewById(R.id.tv_car_num);
            VehicleInfo vehicleInfo = vehicleInfos.get(i);
            String currentLocation = vehicleInfo.getCurrentLocation();
            if (!TextUtils.isEmpty(currentLocation)) {
                tvCarNum.setText(vehicleInfo.getVehicleNo());
                String[] split = currentLocation.split(",");
                LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                BitmapDescriptor mCustomMarker = BitmapDescriptorFactory.fromView(view);
                OverlayOptions markerOption = new MarkerOptions()
                        .position(latLng)
                        .animateType(MarkerOptions.MarkerAnimateType.jump)//动画样式
                        .icon(mCustomMarker)
                        .rotate(360 - vehicleInfo.getDirection())
                        .zIndex(100);
                Bundle bundle = new Bundle();
                bundle.putSerializable("vehicle_model", vehicleInfo);
                offerlay = (Marker) mBaiduMap.addOverlay(markerOption);
                // The z-index of 100 from the options is replaced by 999 here.
                offerlay.setZIndex(999);
                offerlay.setExtraInfo(bundle);
                locationSharedMarkers.add(offerlay);
            }

        }
    }

    /**
     * Replaces the stay-point markers, one per point that has a "lng,lat" coordinate, each showing
     * its address and time. The list must not be null.
     */
    public void setStayPointMarkers(List<StayAnalysisBean> markerPointList) {
        if (stayPointMarkers != null) {
            for (Marker stayPointMarker : stayPointMarkers) {
                stayPointMarker.remove();
            }
        }
        for (int i = 0; i < markerPointList.size(); i++) {
            View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_stay_marker, null);
            TextView tvMarkerLocation = (TextView) view.findViewById(R.id.tv_marker_location);
            TextView tvMarkerTime = (TextView) view.findViewById(R.id.tv_marker_time);
            StayAnalysisBean stayAnalysisBean = markerPointList.get(i);
            String coordinate = stayAnalysisBean.getCoordinate();
            if (!TextUtils.isEmpty(coordinate)) {
                tvMarkerLocation.setText("位置：" + stayAnalysisBean.getAddress());
                tvMarkerTime.setText("时间：" + stayAnalysisBean.getTimeStr());
                String[] split = coordinate.split(",");
                LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                BitmapDescriptor mCustomMarker = BitmapDescriptorFactory.fromView(view);
                OverlayOptions markerOption = new MarkerOptions()
                        .position(latLng)
                        .animateType(MarkerOptions.MarkerAnimateType.jump)//动画样式
                        .icon(mCustomMarker)
                        .zIndex(9999);
                // No extra info is set, so tapping a stay point opens no popup.
                Marker ofleray = (Marker) mBaiduMap.addOverlay(markerOption);
                ofleray.setZIndex(9999);
                stayPointMarkers.add(ofleray);
            }
        }
    }

    public void setOnLocationSharedListener(onLocationSharedListener onLocationSharedListener) {
        this.onLocationSharedListener = onLocationSharedListener;
    }

    public MapView getMapView() {
        return mapView;
    }

    public void setOnPolylineListener(onPolylineListener onPolylineListener) {
        this.onPolylineListener = onPolylineListener;
    }

    public void setOnForbidClickListener(onForbidClickListener onForbidClickListener) {
        this.onForbidClickListener = onForbidClickListener;
    }

    /**
     * Removes the dashed line from drawNewLine from the map.
     */
    public void clearPolyline() {
        if (mPolyline != null) {
            mPolyline.remove();
        }
    }

    public void setOnNaviMapClickListener(BDNavigationHelper.onNaviMapClickListener onNaviMapClickListener) {
        this.onNaviMapClickListener = onNaviMapClickListener;
    }

    /**
     * type is 1 when a forbid marker was tapped and 2 when the tap fell inside a forbid polygon;
     * addressBean is the reverse-geocoded place.
     */
    public interface onForbidClickListener {
        void onForbidPolygonClick(ForbidBean item, AddressBean addressBean, int type);
    }

    /**
     * Called from onPolylineClick without saying which polyline was clicked.
     */
    public interface onPolylineListener {
        void onPolylineListener();
    }

    /**
     * Driven by handler message 8000 (onToNaviListener) and 1003 (onPlanRouteFailed with the
     * arg1/arg2 text).
     */
    public interface onNaviRoutePlanToNaviListener {
        void onToNaviListener();

        void onPlanRouteFailed(String s);
    }

    /**
     * onToRoutePlanListener is driven by handler message 1002.
     */
    public interface onNaviRoutePlanListener {
        void onToRoutePlanListener();

        void onPlanRouteFailed(String s);
    }


    /**
     * Receives guidance-view clicks and navigation state changes passed on by this helper.
     */
    public interface onNaviMessageListener {
        void onNaviBackClick();

        void onNaviSettingClick();

        void onBottomBarClick();

        /**
         * The second argument gets the formatted distance and the third the formatted time, for
         * example 1234, "1.2公里", "1小时2分".
         */
        void onRemainInfoUpdate(int distance, String distanceTimes, String time);

        void onDayNightChanged(DayNightMode dayNightMode);

        void onFloatViewClicked();

        void onNaviGuideEnd();

        void onRoadNameUpdate(String roadName);

        void onMapStateMode(MapStateMode mapStateMode);

        void onStartYawing(String yawingInfo);//开始偏航

    }

    /**
     * Callbacks from waypoint and search-result popups; index is the position set by
     * setWayPointInfoWindow.
     */
    public interface onNaviWayPointListener {
        void onAddWayPointClick(AddressBean model);

        void onModifyWayPointListener(AddressBean model, int index);

        void onDeleteWayPointListener(AddressBean model, int index);
    }

    public interface onLocationSharedListener {
        void onCloseWindowInfo();
    }

    /**
     * Receives map taps that did not fall inside any forbid polygon.
     */
    public interface onNaviMapClickListener {
        void onNaviMapClick(LatLng latLng);
    }

    /**
     * Removes all forbid markers and polygons, empties both lists so onMapClick stops testing
     * them, and removes the tapped-location marker.
     */
    public void removeNaviMarkerAndForbidMarker() {
        if (forbidMarkers != null && !forbidMarkers.isEmpty()) {
            for (Marker marker : forbidMarkers) {
                marker.remove();
            }
            forbidMarkers.clear();
        }
        if (forbidPolylines != null && !forbidPolylines.isEmpty()) {
            for (Overlay overlay : forbidPolylines) {
                overlay.remove();
            }
            forbidPolylines.clear();
        }
        if (naviClickMarker != null) {
            naviClickMarker.remove();
        }
    }

    /**
     * Receives the bitmap produced by mapSnapshot.
     */
    public interface onMapSnapshotListener {
        void onSnapshotReady(Bitmap bitmap);
    }

    /**
     * Asks the map for a snapshot. The listener is read when the bitmap arrives, so it can be set
     * after this call but before the callback fires.
     */
    public void mapSnapshot() {
        BaiduMap.SnapshotReadyCallback callback = new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                if (onMapSnapshotListener != null) {
                    onMapSnapshotListener.onSnapshotReady(bitmap);
                }
            }
        };
        mBaiduMap.snapshot(callback);
    }

    public void setOnMapSnapshotListener(onMapSnapshotListener onMapSnapshotListener) {
        this.onMapSnapshotListener = onMapSnapshotListener;
    }
}
