/*
 * Hosts turn-by-turn guidance. It embeds the navigation SDK's route-guide view, lets
 * BDNavigationHelper receive the SDK's callbacks, and passes user actions to a NaviPresenter whose
 * replies come back through the NaviContract.View methods. Server pushes arrive as event-bus
 * messages carrying a SocketBean; they can propose new routes, set waypoints, draw restricted
 * areas, speak prompts or end the trip. Most route changes run one loop: a reply NaviBean replaces
 * naviBean, setNavigationData refreshes the bottom bar and waypoints, and startLinePlan replans.
 * The shared state is naviBean, the last bdLocation, wayPointList and the two line-setting flags.
 */
package com.evlavio.haodaoda.main.ui.navi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.HighLight;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.bean.VehicleInfo;
import com.evlavio.haodaoda.common.bean.forbid.ForbidBean;
import com.evlavio.haodaoda.common.bean.forbid.ForbidData;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.bean.navi.RouteCrossRestrictBean;
import com.evlavio.haodaoda.common.bean.report.ReportBean;
import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.common.bean.search.SearchBean;
import com.evlavio.haodaoda.common.bean.search.SearchItemBean;
import com.evlavio.haodaoda.common.bean.ws.ParkingBean;
import com.evlavio.haodaoda.common.bean.ws.SocketBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.bd.BDMapLocationHelper;
import com.evlavio.haodaoda.common.map.bd.BDNavigationHelper;
import com.evlavio.haodaoda.common.permission.ActivityUtils;
import com.evlavio.haodaoda.common.state.SocketState;
import com.evlavio.haodaoda.common.utils.DateUtils;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.NewbieGuideUtils;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.screenshot.ImageSaveUtil;
import com.evlavio.haodaoda.common.widget.account.AccountView;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.dialog.BaseDialog;
import com.evlavio.haodaoda.common.widget.dialog.OnButtonClickListener;
import com.evlavio.haodaoda.common.widget.navi.DayOrNightBottomView;
import com.evlavio.haodaoda.common.widget.navi.DayOrNightButtonView;
import com.evlavio.haodaoda.common.widget.navi.DayOrNightMoreButtonView;
import com.evlavio.haodaoda.common.widget.popup.ForbidPolygonPopup;
import com.evlavio.haodaoda.common.widget.popup.SharePopup;
import com.evlavio.haodaoda.common.ws.WebSocketHandlerService;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.LineConfig;
import com.evlavio.haodaoda.main.bean.TripBean;
import com.evlavio.haodaoda.main.ui.account.OilFeeActivity;
import com.evlavio.haodaoda.main.ui.account.RoadFeeActivity;
import com.evlavio.haodaoda.main.ui.home.HomeActivity;
import com.evlavio.haodaoda.main.ui.lock.LockActivity;
import com.evlavio.haodaoda.main.ui.navi.mvp.navi.NaviContract;
import com.evlavio.haodaoda.main.ui.navi.mvp.navi.NaviPresenter;
import com.evlavio.haodaoda.main.view.LocationSharePopup;
import com.evlavio.haodaoda.main.view.NaviMorePopup;
import com.evlavio.haodaoda.main.view.StrategyPopup;
import com.evlavio.haodaoda.main.view.ToastPopup;
import com.evlavio.haodaoda.main.view.dialog.ParkingDialog;
import com.evlavio.haodaoda.main.view.dialog.ReportDialog;
import com.evlavio.haodaoda.main.view.dialog.WayPointDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements many listener interfaces so this one instance receives SDK, helper, popup and dialog
 * callbacks. For example, onClick(String) from OnButtonClickListener is the confirm action of
 * every exit dialog, and onFinish(String) from BaseDialog.OnFinishedListener receives the chosen
 * report type.
 */
@Route(path = "/main/NavigationActivity")
public class NavigationActivity extends BaseFullScreenActivity<NaviPresenter> implements NaviContract.View, BDNavigationHelper.onNaviMessageListener, BDNavigationHelper.onNaviRoutePlanToNaviListener, ToastPopup.onPopupSelectCallBack, NaviMorePopup.onPopupSelectCallBack
        , BaseDialog.OnFinishedListener, BDNavigationHelper.onNaviWayPointListener, StrategyPopup.onStrategyPopupCallBack, ParkingDialog.onParkingClickListener,
        DayOrNightBottomView.onBottomClickListener, OnButtonClickListener, LocationSharePopup.onSelectCarList, AccountView.onSelectAccountTypeListener,
        BDNavigationHelper.onPolylineListener, BDNavigationHelper.onNaviMapClickListener, BDNavigationHelper.onForbidClickListener, DayOrNightMoreButtonView.onVoiceModeCheckedChangeListener {

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Dispatches on the event's action string. Location, foreground and background events are
     * checked first. Any other action that is not the websocket one stops at the guard below. When
     * the websocket payload or a branch's bean fails to parse, the code returns from the whole
     * method, so no later branch is tried.
     */
    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event.getAction().equals("even_real_location")) {
            BDLocation model = (BDLocation) event.getData();
            if (model == null) return;
            // Keeps the latest fix. Every request that sends a position formats it longitude
            // first, so 120.5 and 30.25 become "120.5,30.25". Handlers that need a position return
            // early while it is still null.
            this.bdLocation = model;
        }

        if (event.getAction().equals("even_Foreground")) {
            //前台
            bdNavigationHelper.cleanVoiceData();
            // Cancels the pending bring-to-front, so coming back before it fires leaves no delayed
            // jump queued.
            if (backgroundHd != null)
                backgroundHd.removeCallbacksAndMessages(null);
        }

        if (event.getAction().equals("even_backgroud")) {
            //后台
            if (AppCache.isNaviTop(context)) {
                if (backgroundHd == null)
                    backgroundHd = new Handler();
                bdNavigationHelper.cleanVoiceData();
                bdNavigationHelper.setVoiceData("小达检测到您后台导航，可能导致路线更新不及时，2分钟后将尝试切回到前台导航。@_#您可以点击更多，查看更多导航设置。", true, false);
                backgroundHd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.setTopApp(context);
                        ToastUtils.show("小达已为您自动切回前台导航");
                    }
                }, 1000 * 60 * 2);
            }
            MobclickAgent.onEvent(getContext(), "NavigationActivityBackGround_analysis");
        }

        // Everything below handles websocket pushes only. Each branch compares msgType with a
        // SocketState index, then turns the untyped data field into a typed bean by serialising it
        // to JSON and parsing that back.
        if (!event.getAction().equals("event_web_socket")) return;
        SocketBean socketBean = JsonUtils.getObject(event.getData().toString(), SocketBean.class);
        if (socketBean == null) return;

        //下发停车费
        if (socketBean.getMsgType() == SocketState.DOWN_STOP_CAR_FEE.getIndex()) {
            ParkingBean parkingBean = JsonUtils.getObject(JsonUtils.toJson(socketBean.getData()), ParkingBean.class);
            if (parkingBean == null) return;
            // Only one parking dialog is kept, so a newly pushed fee replaces any dialog still
            // showing. The push's voice text is spoken when it is present.
            if (parkingDialog != null && parkingDialog.isShowing()) {
                parkingDialog.dismiss();
                parkingDialog = null;
            }
            parkingDialog = new ParkingDialog(getContext());
            parkingDialog.setParkingBeanData(parkingBean);
            parkingDialog.setOnParkingClickListener(this);
            parkingDialog.show();
            if (!TextUtils.isEmpty(parkingBean.getVoice())) {
                bdNavigationHelper.setVoiceData(parkingBean.getVoice(), true, false);
            }

        }

        //导航提示
        if (socketBean.getMsgType() == SocketState.DOWN_MSG_TOAST.getIndex()) {
            NaviBean model = JsonUtils.getObject(JsonUtils.toJson(socketBean.getData()), NaviBean.class);
            if (model == null) return;
            if (TextUtils.isEmpty(model.getTip())) return;
            // The tip is shown in the ToastPopup for tipTime. An empty tip returns before anything
            // is shown.
            showPopup(model.getTip(), model.getTipTime());
        }

        //语音提示
        if (socketBean.getMsgType() == SocketState.DOWN_VOICE_TOAST.getIndex()) {
            MobclickAgent.onEvent(getContext(), "NavigationActivityVoiceTip_analysis");
            NaviBean model = JsonUtils.getObject(JsonUtils.toJson(socketBean.getData()), NaviBean.class);
            if (model == null) return;
            if (TextUtils.isEmpty(model.getVoice())) return;
            bdNavigationHelper.setVoiceData(model.getVoice(), true, false);
        }

        //路线规划
        if (socketBean.getMsgType() == SocketState.DOWN_DYNAMIC_LINE.getIndex()) {
            MobclickAgent.onEvent(getContext(), "NavigationActivityRouteDynamic_analysis");
            NaviBean model = JsonUtils.getObject(JsonUtils.toJson(socketBean.getData()), NaviBean.class);
            if (model == null) return;

            // Clears along-route search markers and the click and forbid markers before the new
            // NaviBean is adopted, so overlays from the old route are not left behind.
            bdNavigationHelper.clearNearByMarkers();
            bdNavigationHelper.removeNaviMarkerAndForbidMarker();

            this.naviBean = model;

            // Without a proposed change, only the tip is spoken. With one, the manual-switch voice
            // is spoken, a ToastPopup with empty text runs for changeRouteTime, and dynamicDetails
            // fetches the proposed track. The user's answer returns through
            // onSelectCallback(boolean, boolean) or onPolylineListener, and both send
            // dynamicFeedback.
            if (!model.isChangeRoute()) {
                bdNavigationHelper.cleanVoiceData();
                bdNavigationHelper.setVoiceData(model.getTip(), true, false);
                return;
            }

            bdNavigationHelper.cleanVoiceData();
            bdNavigationHelper.setVoiceData(model.getManualSwitchVoice(), true, false);
            showPopup("", model.getChangeRouteTime());

            //展示路线
            getPresenter().dynamicDetails(model.getTravelId());
        }

        //导航结束
        if (socketBean.getMsgType() == SocketState.DOWN_OVER_NAVIGATION.getIndex()) {
            NaviBean model = JsonUtils.getObject(JsonUtils.toJson(socketBean.getData()), NaviBean.class);
            if (model == null) return;
            // The socket is stopped first so no further pushes reach this closing page. The app is
            // then brought forward, this page finishes, and NaviOverActivity opens with the
            // NaviBean under the key "model".
            getPresenter().stopConnectWebSocket();
            bdNavigationHelper.clearNearByMarkers();
            bdNavigationHelper.removeNaviMarkerAndForbidMarker();
            if (!TextUtils.isEmpty(model.getVoice())) {
                bdNavigationHelper.cleanVoiceData();
                bdNavigationHelper.setVoiceData(model.getVoice(), true, false);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("model", model);
            ActivityUtils.setTopApp(this);
            finish();
            ActivityToActivity.toActivity(getContext(), NaviOverActivity.class, map);
        }

        //途经点设置
        if (socketBean.getMsgType() == SocketState.DOWN_TO_WAYPOINT.getIndex()) {
            MobclickAgent.onEvent(getContext(), "NavigationActivityWayPoint_analysis");
            NaviBean model = JsonUtils.getObject(JsonUtils.toJson(socketBean.getData()), NaviBean.class);
            if (model == null) return;
            this.naviBean = model;

            bdNavigationHelper.clearNearByMarkers();
            bdNavigationHelper.removeNaviMarkerAndForbidMarker();
            bdNavigationHelper.cleanVoiceData();
            bdNavigationHelper.setVoiceData(model.getVoice(), true, false);
            // A non-empty pushed list becomes the local wayPointList. Otherwise the local list is
            // reset to a new empty list, and the helper receives the pushed value, which may be
            // null or empty.
            if (model.getUserWaypointList() != null && model.getUserWaypointList().size() > 0) {
                bdNavigationHelper.setWayPointInfoWindow(model.getUserWaypointList());
                wayPointList = model.getUserWaypointList();
            } else {
                wayPointList = new ArrayList<>();
                bdNavigationHelper.setWayPointInfoWindow(model.getUserWaypointList());
            }
        }

        //线上线下通信
        if (socketBean.getMsgType() == SocketState.DOWN_TO_ERROR_TOAST.getIndex()) {
            MobclickAgent.onEvent(getContext(), "NavigationActivityOffline_analysis");
            NaviBean model = JsonUtils.getObject(JsonUtils.toJson(socketBean.getData()), NaviBean.class);
            if (model == null) return;
            bdNavigationHelper.cleanVoiceData();
            bdNavigationHelper.setVoiceData(model.getVoice(), true, false);
            // Brings the app forward. After 1000 ms it offers the permission settings if AppCache
            // reports the permission missing, and it asks for a refreshed line when a position is
            // known.
            ActivityUtils.setTopApp(getContext());
            new Handler().postDelayed(() -> {
                if (!AppCache.getPermission(getContext())) {
                    new AppDialog.Builder(getContext())
                            .setContent("为防止后台运行时导航失败，建议您按照提示开启相应的权限")
                            .setRightButton("去设置", v -> {
                                ActivityToActivity.toPermissionActivity(getContext(), true);
                            })
                            .create()
                            .show();
                }

                if (bdLocation != null) {
                    String location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
                    getPresenter().refreshLine(model.getTravelId(), location);
                }

            }, 1000);
        }

        //切路优化
        if (socketBean.getMsgType() == SocketState.DOWN_TO_ROUTE_CROSS_RESTRICT.getIndex()) {
            MobclickAgent.onEvent(getContext(), "NavigationActivityRouteRestrict_analysis");
            RouteCrossRestrictBean model = JsonUtils.getObject(JsonUtils.toJson(socketBean.getData()), RouteCrossRestrictBean.class);
            // routeRestrict is overwritten even when the parse gives null. Forbid areas are
            // redrawn, and the voice spoken, only when the restrict list is non-empty.
            this.routeRestrict = model;
            if (model == null) return;

            if (routeRestrict.getRestricts() != null && routeRestrict.getRestricts().size() > 0) {
                bdNavigationHelper.removeNaviMarkerAndForbidMarker();
                bdNavigationHelper.drawForbidArea(this.routeRestrict.getRestricts());
                if (!TextUtils.isEmpty(this.routeRestrict.getVoice())) {
                    bdNavigationHelper.cleanVoiceData();
                    bdNavigationHelper.setVoiceData(this.routeRestrict.getVoice(), true, false);
                }
            }
        }
    }

    @BindView(R.id.view_account)
    AccountView view_account;
    /**
     * Fetched from the SDK factory and set to null in onDestroy. Code that may run later goes
     * through getIBNRouteGuideManager, which fetches the manager again.
     */
    private IBNRouteGuideManager mRouteGuideManager;
    /**
     * Guidance view returned by the manager's onCreate. The delayed logo replacement also searches
     * inside it.
     */
    private View view;
    private BDLocation bdLocation;
    private NaviBean naviBean;
    /**
     * Last road name from onRoadNameUpdate, sent with along-route searches. It is null until the
     * first update arrives.
     */
    private String currentRoadName;
    private ParkingDialog parkingDialog;
    private CarInfo carInfo;
    private ToastPopup toastPopup;
    private RouteCrossRestrictBean routeRestrict;
    //是否开启动态路线
    private boolean dynamicEnabled;
    //是否自动切换路线
    private boolean autoSwitchEnabled;
    private WebSocketHandlerService socketHandlerService;
    /**
     * Runs the delayed bring-to-front after backgrounding. Its callbacks are cleared on the
     * foreground event and in onDestroy.
     */
    private Handler backgroundHd = new Handler();

    private BDNavigationHelper bdNavigationHelper;
    //途经点地址
    private List<AddressBean> wayPointList = new ArrayList<>();

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * Every button first leaves full-route view and overlay mode and clears markers. It then stops
     * if no position is known yet, even for report and share, which send no position. Each id maps
     * to one presenter request, answered in changeStrategy, refreshLine, getReportTypeBean,
     * searchItemForType, getFleetVehicles or getShareTripMsg.
     */
    @OnClick({R.id.view_refresh, R.id.view_report, R.id.view_add_oil, R.id.view_change, R.id.view_location_share, R.id.view_travel_share})
    public void onClickViewed(View view) {
        getIBNRouteGuideManager().fullView(false);
        bdNavigationHelper.switchOverlayLayerAndNavigationLayer(false);
        bdNavigationHelper.clearNearByMarkers();
        bdNavigationHelper.removeNaviMarkerAndForbidMarker();
        if (bdLocation == null) return;
        if (view.getId() == R.id.view_change) {
            MobclickAgent.onEvent(getContext(), "NavigationActivityStrategyClick_analysis");
            getPresenter().changeStrategy(naviBean.getTravelId());
        }

        if (view.getId() == R.id.view_refresh) {
            MobclickAgent.onEvent(getContext(), "NavigationActivityFreshClick_analysis");
            bdNavigationHelper.cleanVoiceData();
            String location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
            getPresenter().refreshLine(naviBean.getTravelId(), location);
        }

        if (view.getId() == R.id.view_report) {
            MobclickAgent.onEvent(getContext(), "NavigationActivityReportClick_analysis");
            getPresenter().getReportTypeBean();
        }
        if (view.getId() == R.id.view_add_oil) {
            MobclickAgent.onEvent(getContext(), "NavigationActivityGasClick_analysis");
            String location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
            // The fuel button searches with type 9, the current road name, the position and the
            // vehicle id. Results arrive in searchItemForType.
            getPresenter().searchItemForType(9, this.currentRoadName, location, naviBean.getVehicleId());
        }
        if (view.getId() == R.id.view_location_share) {
            MobclickAgent.onEvent(getContext(), "NavigationActivityFleetClick_analysis");
            getPresenter().getFleetVehicles(naviBean.getVehicleId());
        }

        if (view.getId() == R.id.view_travel_share) {
            MobclickAgent.onEvent(getContext(), "NavigationActivityShareClick_analysis");
            getPresenter().getShareTripMsg(naviBean.getTravelId());
        }
    }

    @BindView(R.id.view_add_oil)
    DayOrNightButtonView view_add_oil;
    @BindView(R.id.view_change)
    DayOrNightButtonView view_change;
    @BindView(R.id.ll_nearBy_poi)
    LinearLayout ll_nearBy_poi;
    @BindView(R.id.ll_option)
    LinearLayout ll_option;
    @BindView(R.id.view_refresh)
    DayOrNightButtonView view_refresh;
    @BindView(R.id.view_report)
    DayOrNightButtonView view_report;
    @BindView(R.id.view_location_share)
    DayOrNightButtonView view_location_share;
    @BindView(R.id.view_travel_share)
    DayOrNightButtonView view_travel_share;
    @BindView(R.id.view_voice_mode)
    DayOrNightMoreButtonView view_voice_mode;

    /**
     * The bottom bar lives in bottomView, which is inflated separately and handed to the SDK as an
     * added view. It is therefore found through bottomView.findViewById instead of being bound.
     */
    DayOrNightBottomView view_bottom;
    View bottomView;

    /**
     * Empty override, so any request to change this activity's orientation, from this class, its
     * base or other code, has no effect.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    /**
     * The order of setup matters. The helper and its listeners exist before the SDK view is
     * created, and bottomView is inflated before the guide config because the add-view callback
     * returns it. The SDK's navigation listener is the helper, which forwards events to this
     * activity through the listener setters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_navigation);
        ButterKnife.bind(this);

        EventBusUtils.sendEvent("even_start_navigation");

        // The intent must carry extras holding a NaviBean under "model", whose travel and vehicle
        // ids are cached in AppCache. Location and car info may be absent; bdLocation then stays
        // null until a location event arrives.
        naviBean = (NaviBean) getIntent().getExtras().getSerializable("model");
        bdLocation = getIntent().getExtras().getParcelable("location_model");
        carInfo = (CarInfo) getIntent().getExtras().getSerializable("car_model");

        AppCache.setTravelId(getContext(), naviBean.getTravelId());
        AppCache.setVehicleId(getContext(), naviBean.getVehicleId());

        mRouteGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        bdNavigationHelper = new BDNavigationHelper(this, carInfo);
        bdNavigationHelper.setOnNaviMessageListener(this);
        bdNavigationHelper.setVoiceData(naviBean.getVoice(), true, false);
        bdNavigationHelper.setOnNaviRoutePlanToNaviListener(this);
        bdNavigationHelper.setOnNaviMapClickListener(this);
        bdNavigationHelper.setOnNaviWayPointListener(this);
        bdNavigationHelper.setOnPolylineListener(this);
        bdNavigationHelper.setOnForbidClickListener(this);

        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.main_activity_navigation_bottom, null, false);
        IBNRouteGuideManager.NaviAddViewCallback naviAddViewCallback = new IBNRouteGuideManager.NaviAddViewCallback() {
            @Override
            public View getAddedView() {
                return bottomView;
            }
        };

        view_bottom = bottomView.findViewById(R.id.view_navi_bottom);
        view_bottom.setOnBottomClickListener(this);

        BNGuideConfig guideConfig = bdNavigationHelper.initNaviGuidStyle(null, naviAddViewCallback, null);
        view = mRouteGuideManager.onCreate(this, guideConfig);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.mapView);
        if (view != null) {
            // A View can have only one parent. If the SDK returns a view that is still attached,
            // its old parent is emptied before the view is added to the map container.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
            frameLayout.addView(view);
        }
        mRouteGuideManager.setNaviListener(bdNavigationHelper);
        bdNavigationHelper.setTrafficEnabled();
        bdNavigationHelper.setDayNightMode();
        bdNavigationHelper.setAutoScale();
        bdNavigationHelper.setNaviDirection();
        view_voice_mode.setOnVoiceModeCheckedChangeListener(this);

        // Sends the SDK's speech through the helper's voice queue instead of playing it. Empty
        // text is skipped, and text containing the navigation-ended, satellite-fix or
        // ready-to-depart phrases is dropped. Other text has two brand words replaced before it is
        // queued. Both callbacks return fixed constants.
        BaiduNaviManagerFactory.getTTSManager().initTTS(new IBNTTSManager.IBNOuterTTSPlayerCallback() {
            @Override
            public int playTTSText(String s, int i, String s1) {
                if (TextUtils.isEmpty(s)) return 0;
                if (s.contains("导航结束") || s.contains("卫星定位成功") || s.contains("准备出发")) {
                    //不处理
                } else {
                    String data = s.replaceAll("百度", "好到达").replaceAll("小度", "好到达");
                    bdNavigationHelper.setVoiceData(data, true, true);
                }
                return 0;
            }

            @Override
            public int getTTSState() {
                return 1;
            }
        });

        // Starts the presenter's websocket connection. stopConnectWebSocket is called before this
        // page leaves at the end of a trip.
        getPresenter().startConnectWebSocket();

        setNavigationData();

        view_account.setOnSelectAccountTypeListener(this);
        view_account.showAccount(0);
        view_account.showFangyi(0);
        // Loads the dynamic-line and auto-switch flags. Until getLineSettingConfig answers, both
        // stay false.
        getPresenter().getLineSettingConfig();


        //替换地图 logo
        new Handler().postDelayed(() -> {
            View logoImg = view != null ? view.findViewById(R.id.bnav_rg_baidu_map_logo) : null;
            if (logoImg != null && (logoImg instanceof ImageView || logoImg instanceof ZoomControls)) {
                setWH(logoImg, PxUtils.dp2px(230f), ViewGroup.LayoutParams.WRAP_CONTENT);
                if (logoImg instanceof ImageView)
                    ((ImageView) logoImg).setImageResource(R.mipmap.common_map_logo);
            }
        }, 500);

    }

    /**
     * Applies the current naviBean to the screen: total fee and estimated arrival go to the bottom
     * bar, and the waypoint windows and wayPointList are rebuilt. It is called after each
     * presenter reply that replaces naviBean, but not by the socket handlers.
     */
    private void setNavigationData() {
        view_bottom.setBottomMsgData(naviBean.getTotalFee(), naviBean.getEstimateArriveTimeStr());

        if (naviBean.getUserWaypointList() != null && naviBean.getUserWaypointList().size() > 0) {
            bdNavigationHelper.setWayPointInfoWindow(naviBean.getUserWaypointList());
            wayPointList = naviBean.getUserWaypointList();
        } else {
            wayPointList = new ArrayList<>();
            bdNavigationHelper.setWayPointInfoWindow(naviBean.getUserWaypointList());
        }
    }

    /**
     * Browse mode shows the search and option panels, switches to the overlay layer and starts the
     * first newbie guide. Navigating mode hides the panels, removes any guide still showing
     * through the saved controllers, and clears search markers. Other modes only update the bottom
     * bar.
     */
    @Override
    public void onMapStateMode(IBNaviListener.MapStateMode mapStateMode) {
        view_bottom.setMapStateMode(mapStateMode);

        if (mapStateMode == IBNaviListener.MapStateMode.BROWSE) {
            showNewbieGuide1();
            ll_nearBy_poi.setVisibility(View.VISIBLE);
            ll_option.setVisibility(View.VISIBLE);
            bdNavigationHelper.switchOverlayLayerAndNavigationLayer(true);
        } else if (mapStateMode == IBNaviListener.MapStateMode.NAVING) {
            view_voice_mode.goneView();
            ll_nearBy_poi.setVisibility(View.GONE);
            ll_option.setVisibility(View.GONE);
            if (controller1 != null)
                controller1.remove();
            if (controller2 != null)
                controller2.remove();
            bdNavigationHelper.clearNearByMarkers();
            bdNavigationHelper.switchOverlayLayerAndNavigationLayer(false);
        }

    }

    /**
     * Off-route report. It sends the travel id, position, speed, the SDK's string argument and the
     * helper's yaw point string, and yawNavigation receives the reply. Nothing is sent while no
     * position is known.
     */
    @Override
    public void onStartYawing(String s) {
        if (bdLocation == null) return;
        String location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        getPresenter().yawNavigation(naviBean.getTravelId(), location, bdLocation.getSpeed(), s, bdNavigationHelper.getYawPointString());
    }

    /**
     * The SDK's end of guidance ends the trip with type 2, the same type the near-arrival check
     * uses. A confirmed user exit sends type 1 from onClick(String).
     */
    @Override
    public void onNaviGuideEnd() {
        if (bdLocation == null) return;
        String location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        getPresenter().overNavigation(naviBean.getTravelId(), location, 2);
    }

    @Override
    public void onDayNightChanged(IBNaviListener.DayNightMode dayNightMode) {
        view_add_oil.setDayOrNightModel(dayNightMode);
        view_change.setDayOrNightModel(dayNightMode);
        view_refresh.setDayOrNightModel(dayNightMode);
        view_report.setDayOrNightModel(dayNightMode);
        view_bottom.setDayOrNightModel(dayNightMode);
        view_location_share.setDayOrNightModel(dayNightMode);
        view_travel_share.setDayOrNightModel(dayNightMode);
        view_account.setDayOrNightModel(dayNightMode);
        view_voice_mode.setDayOrNightModel(dayNightMode);
        // Day mode uses dark status-bar icons over the light map; night mode uses light ones.
        if (dayNightMode.equals(IBNaviListener.DayNightMode.DAY)) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
        }

    }

    @Override
    public void onRoadNameUpdate(String s) {
        currentRoadName = s;
    }

    /**
     * Always updates the bottom bar text. It also ends the trip with type 2 when the integer
     * argument is from 1 to 49; for 0 or 50 and above only the text changes.
     */
    @Override
    public void onRemainInfoUpdate(int i, String s, String s1) {
        view_bottom.setBottomTopMsgData(s, s1);
        if (i > 0 && i < 50) {
            if (bdLocation == null) return;
            String location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
            getPresenter().overNavigation(naviBean.getTravelId(), location, 2);
        }
    }

    @Override
    public void onFloatViewClicked() {
        ActivityUtils.setTopApp(getContext());
    }

    @Override
    public void onBottomBarClick() {
        getIBNRouteGuideManager().fullView(false);
        bdNavigationHelper.switchOverlayLayerAndNavigationLayer(false);
        bdNavigationHelper.clearNearByMarkers();
    }

    /**
     * Same confirmation as the back key and the close button. Its confirm button calls
     * onClick(String), which ends the trip with type 1.
     */
    @Override
    public void onNaviBackClick() {
        new AppDialog.Builder(getContext())
                .setContent("确定退出导航？")
                .setRightButton("取消")
                .setLeftButton("确定", this)
                .create()
                .show();
    }

    @Override
    public void onNaviSettingClick() {
        getIBNRouteGuideManager().fullView(false);
        bdNavigationHelper.clearNearByMarkers();
        getPresenter().searchItem();
        bdNavigationHelper.switchOverlayLayerAndNavigationLayer(false);

    }


    /**
     * Called through the helper's route-plan-to-navi listener. It resumes guidance and speaks the
     * voice of the current naviBean.
     */
    @Override
    public void onToNaviListener() {
        getIBNRouteGuideManager().continueNavi();
        bdNavigationHelper.cleanVoiceData();
        bdNavigationHelper.setVoiceData(naviBean.getVoice(), true, false);
    }

    /**
     * Plan failures go to the presenter with the helper's message.
     */
    @Override
    public void onPlanRouteFailed(String msg) {
        getPresenter().baiduRoute(msg);
    }

    /**
     * Keeps at most one ToastPopup: the previous one is dismissed before a new one is shown under
     * frameLayout. times is passed through unchanged, and commitStrategy passes 0 for its error
     * message.
     */
    private void showPopup(String desc, long times) {
        if (toastPopup != null) {
            toastPopup.dismiss();
        }
        toastPopup = new ToastPopup(this, desc, times);
        toastPopup.showAsDropDown(frameLayout);
        toastPopup.setOnPopupSelectCallBack(this);
    }

    /**
     * Answer to the route-change ToastPopup. When autoSwitchEnabled is set, an automatic answer
     * counts as acceptance: yes=false with isFromAutoAction=true sends true. A refusal also speaks
     * the supplement voice if one is present. Either way the proposed polyline is cleared, the map
     * returns to guidance, and dynamicFeedback reports the choice; the reply comes back in
     * dynamicFeedback(NaviBean).
     */
    @Override
    public void onSelectCallback(boolean yes, boolean isFromAutoAction) {
        if (naviBean == null) return;
        bdNavigationHelper.cleanVoiceData();
        if (isFromAutoAction) {
            if (autoSwitchEnabled)
                yes = true;
        }
        if (!yes) {
            //若补充信息不为空，进行语音播报
            if (!TextUtils.isEmpty(naviBean.getSupplementVoice())) {
                bdNavigationHelper.setVoiceData(naviBean.getSupplementVoice(), true, false);
            }
        }
        bdNavigationHelper.clearPolyline();
        getIBNRouteGuideManager().fullView(false);
        bdNavigationHelper.switchOverlayLayerAndNavigationLayer(false);
        NaviPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.dynamicFeedback(naviBean.getTravelId(), yes);
        }
    }

    @Override
    public void onSelectNaviLockCallBack() {

    }

    @Override
    public void onSelectNaviTopCallBack() {

    }

    @Override
    protected NaviPresenter createPresenter() {
        return new NaviPresenter();
    }

    /**
     * Forwards the lifecycle to the route-guide manager. It also stops the application-wide
     * location helper while this page is resumed; onDestroy restarts it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mRouteGuideManager != null) {
            mRouteGuideManager.onResume();
        }
        BDMapLocationHelper bdMapLocationHelper = BaseApplication.i().getBdMapLocationHelper();
        if (bdMapLocationHelper != null)
            bdMapLocationHelper.stopLocation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mRouteGuideManager != null) {
            mRouteGuideManager.onStart();
            mRouteGuideManager.onForeground();
        }
    }

    /**
     * Opens LockActivity when the activity is not finishing, lock navigation is on in AppCache and
     * the screen is off. The manager's onBackground runs 6000 ms later and rechecks the field,
     * because onDestroy may have set it to null in the meantime.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // 防误触：导航中熄屏时显示锁屏导航页
        if (!isFinishing() && AppCache.isNaviLock(this) && !((PowerManager) getSystemService(POWER_SERVICE)).isInteractive()) {
            startActivity(new Intent(this, LockActivity.class));
        }
        if (mRouteGuideManager != null) {
            mRouteGuideManager.onStop();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRouteGuideManager != null)
                        mRouteGuideManager.onBackground();
                }
            }, 6000);
        }
    }

    /**
     * Cancels the pending bring-to-front and closes the parking dialog. It then backgrounds and
     * destroys the route-guide manager before setting it to null, tears down the helper, and
     * restarts the location helper that onResume stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backgroundHd != null)
            backgroundHd.removeCallbacksAndMessages(null);
        if (parkingDialog != null && parkingDialog.isShowing()) {
            parkingDialog.dismiss();
            parkingDialog = null;
        }

        if (mRouteGuideManager != null) {
            mRouteGuideManager.onBackground();
            mRouteGuideManager.onDestroy(false);
            mRouteGuideManager = null;
        }

        if (bdNavigationHelper != null)
            bdNavigationHelper.onDesTroy();

        BDMapLocationHelper bdMapLocationHelper = BaseApplication.i().getBdMapLocationHelper();
        if (bdMapLocationHelper != null)
            bdMapLocationHelper.startLocation(getContext());
    }


    @Override
    public void getSocketServer(WebSocketHandlerService socketServer) {
        socketHandlerService = socketServer;
    }

    /**
     * Reply to onStartYawing. It adopts the NaviBean and speaks its voice; unlike refreshLine, it
     * does not call startLinePlan.
     */
    @Override
    public void yawNavigation(NaviBean model) {
        MobclickAgent.onEvent(getContext(), "NavigationActivityRouteYaw_analysis");
        this.naviBean = model;
        setNavigationData();
        bdNavigationHelper.cleanVoiceData();
        bdNavigationHelper.setVoiceData(model.getVoice(), true, false);
    }

    /**
     * Reply to the refresh button or the offline push. It adopts the NaviBean and replans from its
     * start and end coordinates and external route id, and onToNaviListener then resumes guidance.
     */
    @Override
    public void refreshLine(NaviBean model) {
        MobclickAgent.onEvent(getContext(), "NavigationActivityRouteFresh_analysis");
        this.naviBean = model;
        setNavigationData();
        bdNavigationHelper.startLinePlan(model.getStartCoordinate(), model.getEndCoordinate(), model.getExtRouteId());
    }

    /**
     * A null reply returns to HomeActivity. Otherwise the socket is stopped, the end voice is
     * spoken and NaviOverActivity opens with the model. This page finishes in both cases.
     */
    @Override
    public void overNavigation(NaviBean model) {
        MobclickAgent.onEvent(getContext(), "NavigationActivityOver_analysis");
        if (model != null) {
            getPresenter().stopConnectWebSocket();
            bdNavigationHelper.clearNearByMarkers();
            if (!TextUtils.isEmpty(model.getVoice())) {
                bdNavigationHelper.cleanVoiceData();
                bdNavigationHelper.setVoiceData(model.getVoice(), true, false);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("model", model);
            ActivityToActivity.toActivity(getContext(), NaviOverActivity.class, map);
        } else {
            ActivityToActivity.toActivity(getContext(), HomeActivity.class);
        }

        finish();
    }

    @Override
    public void dynamicFeedback(NaviBean model) {
        this.naviBean = model;
        setNavigationData();
        bdNavigationHelper.startLinePlan(model.getStartCoordinate(), model.getEndCoordinate(), model.getExtRouteId());
    }

    /**
     * Draws the proposed track only when the reply and its track string are non-empty. It switches
     * to full-route overlay view so the track can be seen while the ToastPopup is up.
     */
    @Override
    public void dynamicDetails(NaviBean model) {
        if (model != null)
            if (!TextUtils.isEmpty(model.getTrack())) {
                getIBNRouteGuideManager().fullView(true);
                bdNavigationHelper.switchOverlayLayerAndNavigationLayer(true);
                bdNavigationHelper.drawNewLine(model.getTrack());
            }
    }

    @Override
    public void waypointSet(NaviBean model) {
        this.naviBean = model;
        setNavigationData();
        bdNavigationHelper.startLinePlan(model.getStartCoordinate(), model.getEndCoordinate(), model.getExtRouteId());
    }

    /**
     * Builds the more popup with the current line flags. Its choices return through
     * onSelectLineCallBack, onSelectCallback(int) and the direction, day/night, traffic and scale
     * callbacks.
     */
    @Override
    public void searchItem(List<SearchBean> list) {
        NaviMorePopup naviMorePopup = new NaviMorePopup(getContext(), list, carInfo, this.dynamicEnabled, this.autoSwitchEnabled);
        naviMorePopup.showAsDropDown(frameLayout);
        naviMorePopup.setOnPopupSelectCallBack(this);
    }

    /**
     * Stores both flags locally at once and saves them through the presenter, so the next
     * automatic route-change answer already sees the new autoSwitchEnabled.
     */
    @Override
    public void onSelectLineCallBack(boolean dynamicEnabled, boolean autoSwitchEnabled) {
        this.dynamicEnabled = dynamicEnabled;
        this.autoSwitchEnabled = autoSwitchEnabled;
        getPresenter().setLineSettingConfig(dynamicEnabled, autoSwitchEnabled);
    }

    /**
     * Along-route search with the type chosen in the popup. The type is also sent to analytics as
     * a string property.
     */
    @Override
    public void onSelectCallback(int type) {
        if (bdLocation == null) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type + "");
        MobclickAgent.onEvent(getContext(), "NavigationActivityAlongSearch_analysis", map);
        bdNavigationHelper.removeNaviMarkerAndForbidMarker();
        String location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        getPresenter().searchItemForType(type, this.currentRoadName, location, naviBean.getVehicleId());
    }

    @Override
    public void onSelectNaviDirectionCallback() {
        bdNavigationHelper.setNaviDirection();
    }

    @Override
    public void onSelectDayNightModeCallback() {
        bdNavigationHelper.setDayNightMode();
    }

    @Override
    public void onSelectTrafficEnabledCallback() {
        bdNavigationHelper.setTrafficEnabled();
    }

    @Override
    public void onSelectAutoScaleEnabledCallback() {
        bdNavigationHelper.setAutoScale();
    }

    /**
     * An empty result changes nothing. Otherwise markers are placed and the map switches to
     * full-route overlay view. The list must not be null.
     */
    @Override
    public void searchItemForType(List<SearchItemBean> list) {
        if (list.size() > 0) {
            bdNavigationHelper.setSearchMarks(list);
            getIBNRouteGuideManager().fullView(true);
            bdNavigationHelper.switchOverlayLayerAndNavigationLayer(true);
        }
    }

    /**
     * A position at or past the list size is ignored: for three stops, position 3 does nothing and
     * position 1 removes the middle stop. The shortened list is then sent to waypointSet with the
     * current position.
     */
    @Override
    public void onDeleteWayPointListener(AddressBean addressModel, int position) {
        if (position >= wayPointList.size()) return;
        wayPointList.remove(position);
        if (bdLocation == null) return;
        String location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();

        getPresenter().waypointSet(location, naviBean.getTravelId(), wayPointList);
    }

    /**
     * Opens the rest-time popup for an existing stop at its position.
     */
    @Override
    public void onModifyWayPointListener(AddressBean addressModel, int position) {
        getPresenter().showRestTimePopup(frameLayout, addressModel, position);
    }

    /**
     * The limit is checked on naviBean's waypoint list, not the local one. With none, the stop is
     * appended and the rest-time popup opens at index 0. With exactly 5, a toast refuses it;
     * otherwise WayPointDialog asks where to insert it.
     */
    @Override
    public void onAddWayPointClick(AddressBean addressModel) {
        MobclickAgent.onEvent(getContext(), "NavigationActivityAddWayPoint_analysis");

        if (naviBean.getUserWaypointList() == null || naviBean.getUserWaypointList().size() == 0) {
            wayPointList.add(addressModel);
            getPresenter().showRestTimePopup(frameLayout, addressModel, 0);
        } else {
            if (naviBean.getUserWaypointList().size() == 5) {
                ToastUtils.show("最多添加5个途经点");
            } else {
                setWayPointIndexDialog(addressModel);
            }
        }

    }

    /**
     * Lets the presenter read the live local list through the view contract.
     */
    @Override
    public List<AddressBean> wayPointList() {
        return wayPointList;
    }

    /**
     * Sends the list passed in, not the field, together with the current position. Nothing is sent
     * while no position is known.
     */
    @Override
    public void startWayPointSetting(List<AddressBean> wayPointList) {
        if (bdLocation == null) return;
        String location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        getPresenter().waypointSet(location, naviBean.getTravelId(), wayPointList);
    }

    @Override
    public void changeStrategy(TripBean tripBean) {
        StrategyPopup strategyPopup = new StrategyPopup(getContext(), tripBean);
        strategyPopup.showAtLocation(frameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        strategyPopup.setOnStrategyPopupCallBack(this);
    }

    /**
     * Sends the chosen strategy with the position and travel id. commitStrategy(NaviBean) receives
     * the reply.
     */
    @Override
    public void onStrategyCallback(int strategy) {
        if (bdLocation == null) return;
        MobclickAgent.onEvent(getContext(), "NavigationActivityStrategyCommit_analysis");
        bdNavigationHelper.cleanVoiceData();
        String location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        getPresenter().commitStrategy(location, naviBean.getTravelId(), strategy);
    }

    /**
     * A non-empty operExceptionMsg is shown in a ToastPopup with time 0, and the current route is
     * kept. Otherwise the NaviBean is adopted and replanned.
     */
    @Override
    public void commitStrategy(NaviBean model) {
        if (!TextUtils.isEmpty(model.getOperExceptionMsg())) {
            showPopup(model.getOperExceptionMsg(), 0);
            return;
        }
        this.naviBean = model;
        setNavigationData();
        bdNavigationHelper.startLinePlan(model.getStartCoordinate(), model.getEndCoordinate(), model.getExtRouteId());
    }

    /**
     * Same single-dialog replacement as the parking push in onEventBus, but no voice is spoken.
     */
    @Override
    public void parkingData(SocketBean socketBean) {
        ParkingBean parkingBean = JsonUtils.getObject(JsonUtils.toJson(socketBean.getData()), ParkingBean.class);
        if (parkingDialog != null && parkingDialog.isShowing()) {
            parkingDialog.dismiss();
            parkingDialog = null;
        }

        parkingDialog = new ParkingDialog(getContext());
        parkingDialog.setParkingBeanData(parkingBean);
        parkingDialog.setOnParkingClickListener(this);
        parkingDialog.show();
    }

    @Override
    public void getFleetVehicles(List<CarInfo> list) {
        if (list == null || list.size() == 0) {
            ToastUtils.show("暂无队友数据");
            return;
        }

        LocationSharePopup locationSharePopup = new LocationSharePopup(getContext(), list);
        locationSharePopup.showAtLocation(frameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        locationSharePopup.setOnSelectCarList(this);
    }

    /**
     * Location types are listed first, then road types, and a null group is skipped. No dialog
     * appears when both are empty. The chosen type comes back as JSON in onFinish.
     */
    @Override
    public void getReportTypeBean(ReportBean bean) {
        ReportDialog dialog = new ReportDialog(getContext());
        List<ReportTypeBean> list = new ArrayList<>();
        if (bean.getLocationTypes() != null) {
            list.addAll(bean.getLocationTypes());
        }
        if (bean.getRoadTypes() != null) {
            list.addAll(bean.getRoadTypes());
        }
        if (list.size() > 0) {
            dialog.setData(list);
            dialog.setOnFinishedListener(this);
            dialog.show();
        }
    }

    /**
     * Sends the selected car ids with this vehicle's id. The reply draws shared-location markers
     * in getFleetConcernVehicleInfo.
     */
    @Override
    public void onCarListListener(List<String> list) {
        getPresenter().getFleetConcernVehicleInfo(naviBean.getVehicleId(), list);
    }

    @Override
    public void getFleetConcernVehicleInfo(List<VehicleInfo> list) {
        getIBNRouteGuideManager().fullView(true);
        bdNavigationHelper.setLocationSharedMarkers(list);
        bdNavigationHelper.switchOverlayLayerAndNavigationLayer(true);
    }

    @Override
    public void getShareTripMsg(ShareBean model) {
        SharePopup sharePopup = new SharePopup(getContext(), model);
        sharePopup.showAtLocation(frameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Overwrites both flags with the stored configuration.
     */
    @Override
    public void getLineSettingConfig(LineConfig model) {
        this.dynamicEnabled = model.isDynamicEnabled();
        this.autoSwitchEnabled = model.isAutoSwitchEnabled();
    }

    /**
     * Only the first entry's restrict areas are drawn; a null or empty list leaves the map
     * unchanged.
     */
    @Override
    public void restrictArea(List<ForbidData> mForbiddenDataList) {
        if (mForbiddenDataList == null || mForbiddenDataList.size() <= 0) return;
        bdNavigationHelper.switchOverlayLayerAndNavigationLayer(true);
        bdNavigationHelper.drawForbidArea(mForbiddenDataList.get(0).getRestrictAreaInfoReV2List());
    }

    //选好上报类型后截取地图，进入上报页面
    @Override
    public void onFinish(String map) {
        // A known position is required, because getStartAddress reads bdLocation. The map snapshot
        // is combined with frameLayout into a saved image. The listener then fills the report with
        // the image path, position, address, travel id, nav flag and current time in seconds
        // before opening AddReportActivity.
        if (bdLocation == null) return;

        MobclickAgent.onEvent(getContext(), "NavigationActivityToReportActivity_analysis");
        ReportTypeBean reportTypeBean = JsonUtils.getObject(map, ReportTypeBean.class);
        showLoading();
        bdNavigationHelper.mapSnapshot();
        bdNavigationHelper.setOnMapSnapshotListener(bitmap -> {
            Uri uri = ImageSaveUtil.loadBitmapFromViewByCanvas(getContext(), frameLayout, bitmap);
            reportTypeBean.setImagePath(ImageSaveUtil.getRealFilePath(getContext(), uri));
            AddressBean addressModel = getStartAddress();
            reportTypeBean.setLat(addressModel.getLatitude());
            reportTypeBean.setLon(addressModel.getLongitude());
            reportTypeBean.setAddressDsc(addressModel.getAddress());
            reportTypeBean.setTravelId(naviBean.getTravelId());
            reportTypeBean.setNav(true);
            reportTypeBean.setReportTime(DateUtils.getCurrentTimeSecond());
            Map<String, Object> map1 = new HashMap<>();
            map1.put("model", reportTypeBean);
            map1.put("model_id", reportTypeBean.getTravelId());
            // 存为待完成的上报（导航结束后首页提示）；提交成功后上报页按 index 删除
            AppCache.saveReportDsc(getContext(), reportTypeBean);
            // For example, with three reports stored after saving, the index is 2.
            map1.put("index", AppCache.getReportDsc(getContext()).size() - 1);
            ActivityToActivity.toActivity(((Activity) getContext()), "/account/AddReportActivity", map1);
            dismissLoading();
        });
    }

    /**
     * Consumes the back key press and shows the exit confirmation. Other keys return false without
     * calling the superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            new AppDialog.Builder(getContext())
                    .setContent("确定退出导航？")
                    .setRightButton("取消")
                    .setLeftButton("确定", this)
                    .create()
                    .show();
            return true;
        }

        return false;
    }

    /**
     * WayPointDialog returns a 1-based position as a string. "3" inserts the stop at index 2 of
     * wayPointList and opens the rest-time popup for that index. The index must lie within
     * 0..size, or List.add throws.
     */
    private void setWayPointIndexDialog(AddressBean model) {
        WayPointDialog dialog = new WayPointDialog(this);
        dialog.setWayPointDesc(naviBean);
        dialog.show();
        dialog.setOnFinishedListener(map -> {
            wayPointList.add(Integer.parseInt(map) - 1, model);
            getPresenter().showRestTimePopup(frameLayout, model, Integer.parseInt(map) - 1);
        });
    }

    @Override
    public void onParkClick(ParkingBean bean) {
        // Submits the parking fee chosen in ParkingDialog.
        getPresenter().commitParkingData(bean);
    }

    @Override
    public void onCloseClick() {
        new AppDialog.Builder(getContext())
                .setContent("确定退出导航？")
                .setRightButton("取消")
                .setLeftButton("确定", this)
                .create()
                .show();
    }

    /**
     * Like onNaviSettingClick plus an analytics event. It leaves full view, clears search markers
     * and requests the items for the popup built in searchItem.
     */
    @Override
    public void onMoreClick() {
        MobclickAgent.onEvent(getContext(), "NavigationActivityMoreClick_analysis");
        getIBNRouteGuideManager().fullView(false);
        bdNavigationHelper.clearNearByMarkers();
        getPresenter().searchItem();
        bdNavigationHelper.switchOverlayLayerAndNavigationLayer(false);
    }

    /**
     * Leaves full view and overlay mode, clears search markers and resumes guidance.
     */
    @Override
    public void onContinueClick() {
        getIBNRouteGuideManager().fullView(false);
        bdNavigationHelper.switchOverlayLayerAndNavigationLayer(false);
        bdNavigationHelper.clearNearByMarkers();
        getIBNRouteGuideManager().continueNavi();
    }

    /**
     * Confirm action of the exit dialogs. It ends the trip with type 1 using the current position;
     * nothing happens while no position is known, and the reply arrives in
     * overNavigation(NaviBean).
     */
    @Override
    public void onClick(String map) {
        if (bdLocation == null) return;
        String location = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        getPresenter().overNavigation(naviBean.getTravelId(), location, 1);
    }

    /**
     * Builds an AddressBean from the last fix. Callers must ensure bdLocation is non-null, as
     * onFinish does before taking the snapshot.
     */
    private AddressBean getStartAddress() {
        AddressBean addressModel = new AddressBean();
        addressModel.setLatitude(bdLocation.getLatitude());
        addressModel.setLongitude(bdLocation.getLongitude());
        addressModel.setAddress(bdLocation.getLocationDescribe());
        return addressModel;
    }

    /**
     * Replaces width and height on the view's existing layout params, which must be non-null, and
     * forces the view visible.
     */
    public void setWH(View tagView, int width, int height) {
        ViewGroup.LayoutParams layoutParams = tagView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        tagView.setLayoutParams(layoutParams);
        tagView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles of the two guide overlays, kept so that navigating mode can remove any that is still
     * showing.
     */
    private Controller controller1;
    private Controller controller2;

    /**
     * The first guide highlights the location-share button. When it is removed, the second guide
     * highlights the bottom bar. Each step passes its own key string to NewbieGuideUtils.
     */
    private void showNewbieGuide1() {
        //高亮
        HighLight mask1 = HighLight.newInstance(view_location_share);
        List<HighLight> conditionList = new ArrayList<>();
        conditionList.add(mask1);

        NewbieGuideUtils.showNewbieGuide(getContext(), "com.evlavio.haodaoda.main.ui.navi.NavigationActivity1", conditionList, R.layout.guide_view_navi4, new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
                controller1 = controller;
            }

            @Override
            public void onRemoved(Controller controller) {
                showNewbieGuide2();
            }
        });
    }

    private void showNewbieGuide2() {
        //高亮
        HighLight mask1 = HighLight.newInstance(bottomView);
        List<HighLight> conditionList = new ArrayList<>();
        conditionList.add(mask1);

        NewbieGuideUtils.showNewbieGuide(getContext(), "com.evlavio.haodaoda.main.ui.navi.NavigationActivity2", conditionList, R.layout.guide_view_navi5, new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
                controller2 = controller;
            }

            @Override
            public void onRemoved(Controller controller) {

            }
        });
    }

    /**
     * Type 0 opens the fuel-fee page with from_type 5 when carInfo's power type name equals the
     * gas label, and 4 otherwise, including when carInfo is null. Type 1 opens the road-fee page
     * and type 2 the /account/AddBookActivity route; other values do nothing.
     */
    @Override
    public void onAccountType(int type) {
        if (type == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("from_type", carInfo != null && TextUtils.equals(carInfo.getPowerTypeName(), "燃气") ? 5 : 4);
            ActivityToActivity.toActivity(this, OilFeeActivity.class, map);
        } else if (type == 1) {
            ActivityToActivity.toActivity(this, RoadFeeActivity.class);
        } else if (type == 2) {
            ActivityToActivity.toActivity(this, "/account/AddBookActivity");
        }
    }

    /**
     * Tapping the proposed polyline counts as accepting the route change. The overlay and polyline
     * are cleared, the ToastPopup's timer is cancelled before it is dismissed, and dynamicFeedback
     * is sent with true. Any exception is printed and swallowed.
     */
    @Override
    public void onPolylineListener() {
        try {
            bdNavigationHelper.switchOverlayLayerAndNavigationLayer(false);
            bdNavigationHelper.clearPolyline();
            if (toastPopup != null) {
                toastPopup.getToastTimer().cancel();
                toastPopup.dismiss();
                toastPopup = null;
            }
            getPresenter().dynamicFeedback(naviBean.getTravelId(), true);
            getIBNRouteGuideManager().fullView(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the manager again after onDestroy has set the field to null.
     */
    private IBNRouteGuideManager getIBNRouteGuideManager() {
        if (mRouteGuideManager == null)
            mRouteGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();

        return mRouteGuideManager;
    }

    /**
     * Marks the tapped point and asks for restricted areas there, with first argument 0 and the
     * vehicle id. restrictArea draws the results. The point is formatted longitude first, like the
     * fix.
     */
    @Override
    public void onNaviMapClick(LatLng latLng) {
        bdNavigationHelper.drawNaviClickMarker(latLng);
        MobclickAgent.onEvent(getContext(), "NavigationActivityMapClick_analysis");
        String location = latLng.longitude + "," + latLng.latitude;
        getPresenter().restrictArea(0, location, naviBean.getVehicleId());
    }

    private ForbidPolygonPopup forbidPolygonPopup;

    @Override
    public void onForbidPolygonClick(ForbidBean model, AddressBean addressModel, int position) {
        // Ignored while finishing. Otherwise any popup still showing is dismissed, and a new one
        // for this polygon opens at the bottom.
        if (isFinishing()) return;
        if (forbidPolygonPopup != null) {
            if (forbidPolygonPopup.isShowing()) {
                forbidPolygonPopup.dismiss();
            }
        }
        forbidPolygonPopup = new ForbidPolygonPopup(getContext(), model, addressModel, position);
        forbidPolygonPopup.showAtLocation(frameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onCheckedChanged(int voiceMode) {
        // Passes the voice mode chosen on the more button straight to the helper.
        bdNavigationHelper.setVoiceMode(voiceMode);
    }

}
