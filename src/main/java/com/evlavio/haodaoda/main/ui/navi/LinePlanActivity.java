/*
 * Plans routes for a trip and lets the user compare them, pick one and start navigation. initView
 * reads the stops and vehicle parameters from the intent and asks the presenter for a plan,
 * passing any routes already held by the Baidu navigation SDK. The presenter's linePlanSucceed
 * fills the map, a paged route-card list, a matching paged detail list, page dots and a bottom
 * sheet. Tapping a card, detail column or polyline re-enters bindDataToView, which owns the shared
 * selection state: defaultRoute, routeBean, addressBeanList and the exclusive overlay toggle
 * flags. Navigation needs a location from the "even_real_location" event, then presenter requests
 * and SDK route planning, and ends in onToNaviListener opening NavigationActivity.
 */
package com.evlavio.haodaoda.main.ui.navi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.HighLight;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.AppRouteBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.GasStationBean;
import com.evlavio.haodaoda.common.bean.RoadItemBean;
import com.evlavio.haodaoda.common.bean.RouteAddressBean;
import com.evlavio.haodaoda.common.bean.forbid.ForbidBean;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.common.map.bd.BDNavigationHelper;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.NewbieGuideUtils;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.widget.NoScrollListView;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.popup.ForbidPolygonPopup;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.RouteBeanV2;
import com.evlavio.haodaoda.main.bean.RouteExtBean;
import com.evlavio.haodaoda.main.bean.RouteRestrictBean;
import com.evlavio.haodaoda.main.bean.RouteRoadBean;
import com.evlavio.haodaoda.main.bean.TripBeanV2;
import com.evlavio.haodaoda.main.bean.UserBean;
import com.evlavio.haodaoda.main.ui.navi.adapter.LineForbidAdapter;
import com.evlavio.haodaoda.main.ui.navi.adapter.LineRoadAdapter;
import com.evlavio.haodaoda.main.ui.navi.adapter.PageDotAdapter;
import com.evlavio.haodaoda.main.ui.navi.adapter.RouteLineAdapter;
import com.evlavio.haodaoda.main.ui.navi.adapter.RouteLineDataAdapter;
import com.evlavio.haodaoda.main.ui.navi.mvp.plan.LinePlanContract;
import com.evlavio.haodaoda.main.ui.navi.mvp.plan.LinePlanPresenter;
import com.evlavio.haodaoda.main.view.FeeAndSerStationPopup;
import com.evlavio.haodaoda.main.view.GasStationPopup;
import com.evlavio.haodaoda.main.view.LinePreferenceView;
import com.evlavio.haodaoda.main.view.dialog.LinePlanMsgDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Route line planning
 */
public class LinePlanActivity extends BaseFullScreenActivity<LinePlanPresenter> implements LinePlanContract.View,
        BDMapViewHelper.onPolylineListener,
        BDMapViewHelper.onMarkerClickListener,
        BDNavigationHelper.onNaviRoutePlanToNaviListener,
        AdapterView.OnItemClickListener,
        LinePreferenceView.onPreferenceTypeCheckedChangeListener,
        BDMapViewHelper.onForbidClickListener {

    /**
     * Ordered stops of the trip: index 0 is the start and the last entry is the end, which is how
     * onMarkerClick reads it. The list is replaced from the intent and by refreshLineList, rebuilt
     * in place by bindDataToView, grown by setWayPoint, trimmed by naviError, and handed to the
     * presenter through getLineAddressList.
     */
    private List<AddressBean> addressBeanList = new ArrayList<>();
    @BindView(R2.id.bottom_sheet)
    FrameLayout bottom_sheet;
    @BindView(R2.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.recyclerView_dot)
    RecyclerView recyclerView_dot;
    @BindView(R2.id.recyclerView_data)
    RecyclerView recyclerView_data;
    @BindView(R2.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R2.id.mapView)
    MapView mapView;
    @BindView(R2.id.tv_line_details)
    TextView tv_line_details;
    @BindView(R2.id.lv_road)
    NoScrollListView lv_road;
    @BindView(R2.id.lv_forbid)
    NoScrollListView lv_forbid;
    @BindView(R2.id.rl_blur)
    RelativeLayout rl_blur;
    @BindView(R2.id.tv_tip)
    TextView tv_tip;
    /**
     * Strategy selector; it reports changes through onCheckedChanged, and most toggles call
     * foldUpRouteStrategy on it first to collapse it.
     */
    @BindView(R2.id.view_line_preference)
    LinePreferenceView view_line_preference;
    @BindView(R2.id.tv_forbid_serverArea_count)
    TextView tv_forbid_serverArea_count;
    @BindView(R2.id.tv_forbid_gasStation_count)
    TextView tv_forbid_gasStation_count;
    @BindView(R2.id.tv_forbid_feeStation_count)
    TextView tv_forbid_feeStation_count;
    @BindView(R2.id.tv_slide_toast)
    TextView tv_slide_toast;
    @BindView(R2.id.im_road_compare)
    ImageView im_road_compare;
    @BindView(R2.id.view_station)
    CardView view_station;
    @BindView(R2.id.view_road)
    CardView view_road;
    @BindView(R2.id.view_forbid)
    CardView view_forbid;

    /**
     * Paged managers for the card list and the detail list; each is rebuilt on every successful
     * plan, and their page-change listeners keep the two lists on the same page through localPage.
     */
    private PagerGridLayoutManager lineLayoutManager;
    private PagerGridLayoutManager lineDataLayoutManager;
    private PageDotAdapter pageDotAdapter;
    private RouteLineAdapter routeLineAdapter;
    private RouteLineDataAdapter routeLineDataAdapter;
    /**
     * Page index shared by both pager listeners; a listener only scrolls the other list when the
     * reported page differs from it, so the echoed callback stops there instead of bouncing back
     * and forth.
     */
    private int localPage;
    /**
     * Result of the last successful plan; null until linePlanSucceed runs, which the details
     * button checks but the virtual demo button does not.
     */
    private TripBeanV2 tripBean;
    /**
     * Supplied by the presenter through initBehaviorSucceed after initView calls initBehavior;
     * linePlanSucceed and bindDataToView set its peek height and state.
     */
    private BottomSheetBehavior mBehavior;

    /**
     * Defaults are overwritten in initView; Bundle.getInt returns 0 for a missing key, so a
     * missing "driver_type" or "restTime" gives 0, not these values.
     */
    private int driverType = 1;
    //Vehicle information
    private CarInfo carInfo;
    private String carWidth;
    private String carAxis;
    private String carWeight;
    private String carHeight;
    private String oilFee;
    private int restTime = -1;
    /**
     * Route strategy sent to the presenter on every replan; linePlanSucceed replaces it with the
     * strategy the plan came back with and saves it to AppCache.
     */
    private int linePreference;
    /**
     * Index into lineList of the selected route, set only by bindDataToView; also used to index
     * tripBean.getRouteList(), which holds the same routes in the same order.
     */
    private int defaultRoute = 0;
    /**
     * The same list instance is handed to the card, detail and dot adapters, so it is refilled
     * with clear and addAll rather than reassigned.
     */
    private List<RouteBeanV2> lineList = new ArrayList<>();

    /**
     * Toggle flags for the station overlays; true means that overlay was shown by the last tap, so
     * the next tap on the same button removes it.
     */
    private boolean gasClick = false;
    private boolean serviceClick = false;
    private boolean feeClick = false;

    /**
     * Row of the road list (roadPosition) or restriction list (forbidPosition) whose overlay was
     * last toggled; -1 means none, and any other toggle resets both.
     */
    private int roadPosition = -1;
    private boolean roadClick = false;
    private int forbidPosition = -1;
    private boolean forbidClick = false;
    //Baidu map
    private BDMapViewHelper bdMapViewHelper;
    //Baidu navigation
    private BDNavigationHelper bdNavigationHelper;
    /**
     * Latest position from the "even_real_location" event; null until the first event, and
     * startNavigation refuses to go on while it is null.
     */
    private BDLocation bdLocation;
    private LineRoadAdapter lineRoadAdapter;
    private LineForbidAdapter lineForbidAdapter;
    /**
     * Selected route, lineList.get(defaultRoute); the station buttons and the navigation requests
     * read it.
     */
    private RouteBeanV2 routeBean;
    /**
     * Stored by startNavigation(NaviBean) so onToNaviListener can pass it to NavigationActivity
     * once the SDK has planned the route.
     */
    private NaviBean naviBean;
    /**
     * Kept so a popup that is still showing can be dismissed before a new one replaces it.
     */
    private ForbidPolygonPopup forbidPolygonPopup;

    @Override
    protected void initView() {
        // Layout and view binding come first, and the map helper is built before planning, because
        // the presenter draws through getBDMapViewHelper.
        super.initView();
        setContentView(R.layout.main_activity_line_plan);
        ButterKnife.bind(this);
        mapViewInit();

        // A null result means the SDK held no usable route, and the presenter then plans without
        // SDK input.
        List<AppRouteBean> appRouteBeans = appSdkRoute();//Get the sdk to plan the route and convert
        // These extras must be set by the launching screen under exactly these keys.
        addressBeanList = (List<AddressBean>) getIntent().getExtras().getSerializable("list_model");
        carInfo = (CarInfo) getIntent().getExtras().getSerializable("car_model");
        oilFee = getIntent().getExtras().getString("oil_fee");
        carWidth = getIntent().getExtras().getString("car_width");
        carAxis = getIntent().getExtras().getString("car_axis");
        carWeight = getIntent().getExtras().getString("car_weight");
        carHeight = getIntent().getExtras().getString("car_height");
        driverType = getIntent().getExtras().getInt("driver_type");
        restTime = getIntent().getExtras().getInt("restTime");

        // Built after reading the extras because it takes carInfo; its listener receives
        // onToNaviListener and onPlanRouteFailed.
        bdNavigationHelper = new BDNavigationHelper(this, carInfo);
        bdNavigationHelper.setOnNaviRoutePlanToNaviListener(this);

        lineForbidAdapter = new LineForbidAdapter(getContext());
        lineRoadAdapter = new LineRoadAdapter(getContext());
        lv_forbid.setAdapter(lineForbidAdapter);
        lv_road.setAdapter(lineRoadAdapter);
        lv_forbid.setOnItemClickListener(this);
        lv_road.setOnItemClickListener(this);

        view_line_preference.setOnPreferenceTypeCheckedChangeListener(this);
        // Must run before planning, since linePlanSucceed and bindDataToView use the mBehavior it
        // delivers.
        getPresenter().initBehavior(bottom_sheet);

        linePreference = AppCache.getLines(getContext());
        if (linePreference == 3)//Preference 3 falls back to the default
            linePreference = 0;
        view_line_preference.setLinePreferenceView(linePreference);
        // Only this first plan passes SDK routes; every later replan (strategy change, payment,
        // refreshed stops) passes null.
        getPresenter().linPlan(linePreference, appRouteBeans);//Refresh line
    }

    private void mapViewInit() {
        bdMapViewHelper = new BDMapViewHelper(getContext());
        bdMapViewHelper.initBDMap(mapView);
        bdMapViewHelper.setOnForbidClickListener(this);
        bdMapViewHelper.setOnMarkerClickListener(this);
        bdMapViewHelper.setOnPolylineListener(this);
    }

    private void initLineRecyclerView(int routeSize) {
        // Shows up to three route columns on one row per page; with 5 routes spanCount is 3, so
        // there are two pages, holding routes 0 to 2 and routes 3 and 4.
        int spanCount = routeSize > 3 ? 3 : routeSize;
        lineLayoutManager = new PagerGridLayoutManager(1, spanCount, RecyclerView.HORIZONTAL, false);
        // A new manager starts on page 0, so the shared page index is reset to match.
        localPage = 0;
        recyclerView.setLayoutManager(lineLayoutManager);
        //Adapter
        routeLineAdapter = new RouteLineAdapter(getContext(), lineList, (view, position) -> bindDataToView(position));

        lineLayoutManager.setPagerChangedListener(new PagerGridLayoutManager.PagerChangedListener() {
            @Override
            public void onPagerIndexSelected(int indexInPager, int pagerIndex) {
                // Switching to a later page scrolls the detail list to the same page so the two
                // lists stay aligned. Only a change of page is mirrored. lineDataLayoutManager is
                // only created when the trip has at least one route.
                if (pagerIndex != localPage) {
                    localPage = pagerIndex;
                    lineDataLayoutManager.smoothScrollToPagerIndex(localPage);
                    MobclickAgent.onEvent(getContext(), "planSlide_compare_analysis");
                }
            }

            @Override
            public void onPagerCountChanged(int indexInPager) {
            }
        });
        // Turns off the change animation so a card refreshed by setSelectRouteIndex updates at
        // once instead of cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(routeLineAdapter);
    }

    private void initDetailRecyclerView(int routeSize) {
        // Uses the same span rule as the card list so page n of both lists holds the same routes.
        int spanCount = routeSize > 3 ? 3 : routeSize;
        lineDataLayoutManager = new PagerGridLayoutManager(1, spanCount, RecyclerView.HORIZONTAL, false);
        recyclerView_data.setLayoutManager(lineDataLayoutManager);
        //Adapter
        routeLineDataAdapter = new RouteLineDataAdapter(getContext(), lineList, (view, position) -> bindDataToView(position));

        lineDataLayoutManager.setPagerChangedListener(new PagerGridLayoutManager.PagerChangedListener() {
            @Override
            public void onPagerIndexSelected(int indexInPager, int pagerIndex) {
                // Mirrors a page change in the detail list back to the card list; this side logs
                // no analytics event.
                if (pagerIndex != localPage) {
                    localPage = pagerIndex;
                    lineLayoutManager.smoothScrollToPagerIndex(localPage);
                }
            }

            @Override
            public void onPagerCountChanged(int indexInPager) {
            }
        });
        recyclerView_data.setAdapter(routeLineDataAdapter);
    }

    private void initDotRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false);
        recyclerView_dot.setLayoutManager(layoutManager);
        //Adapter
        pageDotAdapter = new PageDotAdapter(getContext(), lineList, null);
        recyclerView_dot.setAdapter(pageDotAdapter);
    }

    @Override
    public void startNavigation(NaviBean naviBean) {
        // Called by the presenter with the server's navigation data; the SDK then plans between
        // its start and end coordinates, and the answer arrives in onToNaviListener or
        // onPlanRouteFailed.
        this.naviBean = naviBean;
        bdNavigationHelper.startLinePlan(naviBean.getStartCoordinate(), naviBean.getEndCoordinate(), naviBean.getExtRouteId());
    }

    @Override
    public void onDropSliding() {
        // Collapsed sheet: show the slide hint and hide the detail list; onStartSlide below does
        // the reverse when sliding begins.
        tv_slide_toast.setVisibility(View.VISIBLE);
        recyclerView_data.setVisibility(View.GONE);
    }

    @Override
    public void onStartSlide() {
        tv_slide_toast.setVisibility(View.GONE);
        recyclerView_data.setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(getContext(), "planCompare_analysis");
    }

    @Override
    public void onError(Object errorCode, String errorMsg) {
        super.onError(errorCode, errorMsg);
    }

    @Override
    public void onToNaviListener() {
        // Passes the navigation data, vehicle and last location on to the navigation screen, then
        // finishes so back does not return to this plan.
        Map<String, Object> map = new HashMap<>();
        map.put("model", naviBean);
        map.put("car_model", carInfo);
        map.put("location_model", bdLocation);
        ActivityToActivity.toActivity(getContext(), NavigationActivity.class, map);
        finish();
    }

    /**
     * Baidu route planning failed
     *
     * @param errorMsg
     */
    @Override
    public void onPlanRouteFailed(String errorMsg) {
        // The SDK's failure message goes to the presenter, which decides the follow-up.
        getPresenter().baiduRoute(errorMsg);
    }

    @OnClick({R2.id.tv_to_lock, R2.id.tv_line_navigation, R2.id.tv_virtual_demo,
            R2.id.tv_line_details,
            R2.id.ll_forbid_gasStation, R2.id.ll_forbid_serverArea, R2.id.ll_forbid_feeStation})
    public void onClickViewed(View v) {


        // The empty-route guard runs before any button is handled, so even the unlock button only
        // shows the "no route available" toast when there are no routes.
        if (lineList == null || lineList.size() == 0) {
            ToastUtils.show("当前无可用路线");
        } else if (v.getId() == R.id.tv_to_lock) {
            //Upgrade Vip
            ActivityToActivity.toActivity((Activity) getContext(), "/account/MemberActivity");
            MobclickAgent.onEvent(getContext(), "planUnLock_analysis");
        } else if (v.getId() == R.id.tv_line_navigation) {
            startNavigation();
        } else if (v.getId() == R.id.tv_virtual_demo) {
            // A locked trip turns the demo and details buttons into the normal navigation flow.
            if (tripBean.isLockRoute()) {
                startNavigation();
            } else {
                MobclickAgent.onEvent(getContext(), "planVirtual_analysis");
                Map<String, Object> map3 = new HashMap<>();
                map3.put("car_id", carInfo.getVehicleId());
                // The route id comes from the selected route, found by defaultRoute in tripBean's
                // route list, which holds the same routes in the same order as lineList.
                map3.put("route_id", ((RouteBeanV2) tripBean.getRouteList().get(defaultRoute)).getRouteId());
                ActivityToActivity.toActivity((Activity) getContext(), "/account/VirtualNavigationActivity", map3);
            }
        } else if (v.getId() == R.id.tv_line_details) {
            if (tripBean != null) {
                if (tripBean.isLockRoute()) {
                    startNavigation();
                } else {
                    MobclickAgent.onEvent(getContext(), "planDetail_analysis");
                    List<RoadItemBean> instructionList = ((RouteBeanV2) tripBean.getRouteList().get(defaultRoute)).getExtInfo().getInstructionList();
                    Map<String, Object> map = new HashMap<>();
                    map.put("bundle_data", instructionList);
                    ActivityToActivity.toActivity(getContext(), LineDetailsActivity.class, map);
                }
            }
        } else {
            // The station buttons act on the selected route and do nothing when it has no extra
            // data.
            RouteExtBean extInfo = routeBean.getExtInfo();
            if (extInfo == null) return;
            if (v.getId() == R.id.ll_forbid_gasStation) {
                view_line_preference.foldUpRouteStrategy();
                // First tap shows the gas markers (only when the list is non-empty); a second tap
                // calls removePlanRouteExtInfo. The flag flips even when there was nothing to
                // show.
                if (gasClick) {
                    bdMapViewHelper.removePlanRouteExtInfo();
                } else {
                    MobclickAgent.onEvent(getContext(), "planGas_analysis");
                    if (extInfo.getGasStations() != null && extInfo.getGasStations().size() > 0) {
                        bdMapViewHelper.setLinePlanStationMarkers(extInfo.getGasStations());
                    }
                }
                gasClick = !gasClick;
                // Clearing the other flags means the next tap on any other overlay shows it rather
                // than removing it; for example gas on then fee tapped gives fee markers and gas
                // off.
                feeClick = false;
                serviceClick = false;
                roadClick = false;
                forbidClick = false;
                forbidPosition = -1;
                roadPosition = -1;
            } else if (v.getId() == R.id.ll_forbid_serverArea) {
                view_line_preference.foldUpRouteStrategy();
                // Same toggle as the gas button, for service areas, drawn with the common marker
                // icon.
                if (serviceClick) {
                    bdMapViewHelper.removePlanRouteExtInfo();
                } else {
                    MobclickAgent.onEvent(getContext(), " planService_analysis");
                    if (extInfo.getServiceAreas() != null && extInfo.getServiceAreas().size() > 0) {
                        bdMapViewHelper.setLinePlanSerAndFeeStationMarkers(extInfo.getServiceAreas(), R.mipmap.common_ic_marker);
                    }
                }
                serviceClick = !serviceClick;
                feeClick = false;
                gasClick = false;
                roadClick = false;
                forbidClick = false;
                forbidPosition = -1;
                roadPosition = -1;
            } else if (v.getId() == R.id.ll_forbid_feeStation) {
                view_line_preference.foldUpRouteStrategy();
                // Same toggle again for toll stations, which share the service-area marker method
                // and icon.
                if (feeClick) {
                    bdMapViewHelper.removePlanRouteExtInfo();
                } else {
                    MobclickAgent.onEvent(getContext(), "planFee_analysis");
                    if (extInfo.getFeeStations() != null && extInfo.getFeeStations().size() > 0) {
                        bdMapViewHelper.setLinePlanSerAndFeeStationMarkers(extInfo.getFeeStations(), R.mipmap.common_ic_marker);
                    }
                }
                feeClick = !feeClick;
                gasClick = false;
                serviceClick = false;
                roadClick = false;
                forbidClick = false;
                forbidPosition = -1;
                roadPosition = -1;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void linePlanSucceed(TripBeanV2 tripBean) {
        // Order matters: the preference and visibility come first, then lineList is refilled
        // before any list is rebuilt, and bindDataToView runs last so every adapter and manager it
        // touches exists.
        this.tripBean = tripBean;
        linePreference = tripBean.getRoutePreferType();
        view_line_preference.setLinePreferenceView(linePreference);
        // Saved so the next planning session starts with this strategy.
        AppCache.saveLines(getContext(), linePreference);
        ll_bottom.setVisibility(View.VISIBLE);
        view_line_preference.setVisibility(View.VISIBLE);
        view_station.setVisibility(View.VISIBLE);
        view_road.setVisibility(View.VISIBLE);

        lineList.clear();
        // A locked trip also shows the blur cover with the server's tip text.
        bdMapViewHelper.setAllGesturesEnable(!tripBean.isLockRoute());//If the route is locked, disable the map gestures
        rl_blur.setVisibility(tripBean.isLockRoute() ? View.VISIBLE : View.GONE);
        tv_tip.setText("" + tripBean.getNoYearVipExperienceTip());
        view_line_preference.enableDriverLine(tripBean.isHadExperienceRoute());

        lineList.addAll(tripBean.getRouteList());
        // Card manager and adapter are recreated for each plan so the span count matches the new
        // number of routes.
        initLineRecyclerView(tripBean.getRouteList().size());
        routeLineAdapter.notifyDataSetChanged();

        // The detail list is only built when there are routes; with none, an adapter from an
        // earlier plan may still exist and is just refreshed.
        if (tripBean.getRouteList() != null && tripBean.getRouteList().size() > 0)
            initDetailRecyclerView(tripBean.getRouteList().size());
        if (routeLineDataAdapter != null)
            routeLineDataAdapter.notifyDataSetChanged();

        initDotRecyclerView();
        pageDotAdapter.notifyDataSetChanged();
        // This still uses the previous selection; bindDataToView below moves the dots to
        // tripBean's default route.
        pageDotAdapter.setCurrentIndex(defaultRoute);
        bottom_sheet.setVisibility(View.VISIBLE);
        // The sheet opens collapsed with a 138 dp peek; bindDataToView drops the peek to 0 when
        // there are no routes.
        mBehavior.setPeekHeight(PxUtils.dp2px(138));
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bindDataToView(tripBean.getDefaultRoute());
    }

    @Override
    public void linePlanError(String message) {
        // Any planning error shows its message and closes the screen.
        ToastUtils.show(message);
        finish();
    }

    @Override
    public void naviError() {
        //Drop the first waypoint that was added before navigating (type 2)
        Iterator<AddressBean> iterator = addressBeanList.iterator();
        while (iterator.hasNext()) {
            AddressBean model = iterator.next();
            // Type 2 is the marker setWayPoint gives an added station, so this undoes that
            // addition; the break stops after the first match.
            if (model.getWaypointType() == 2) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Refresh the interface
     *
     * @param listBeans
     */
    @Override
    public void refreshLineList(List<AddressBean> listBeans) {
        // Takes the presenter's new stop list, replans with the current strategy, and broadcasts
        // the list under "even_change_list".
        addressBeanList = listBeans;
        ((LinePlanPresenter) getPresenter()).linPlan(linePreference, null);
        EventBusUtils.sendEvent("even_change_list", listBeans);
    }

    @Override
    public void onMarkerClick(Marker marker) {
        // A marker can carry a restricted point ("forbid_model"), a gas station ("bundle_data"), a
        // service or toll station ("bundle_data2") or a stop ("model"); each key is checked in
        // that order, and only the gas branch returns early.
        Bundle localBundle = marker.getExtraInfo();
        if (localBundle != null) {
            ForbidBean forbidBean = (ForbidBean) localBundle.getSerializable("forbid_model");
            if (forbidBean != null) {
                String location = forbidBean.getLocation();
                if (TextUtils.isEmpty(location)) return;
                // The location is "longitude,latitude": "116.40,39.90" becomes LatLng(39.90,
                // 116.40); anything not split into exactly two parts is ignored.
                String[] split = location.split(",");
                if (split.length != 2) return;
                LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                bdMapViewHelper.queryLocationResult(latLng, forbidBean, 1);
            }
        }
        GasStationBean gasStationBean = (GasStationBean) marker.getExtraInfo().getSerializable("bundle_data");
        if (gasStationBean != null) {
            GasStationPopup gasStationPopup = new GasStationPopup(getContext(), gasStationBean);
            gasStationPopup.showAsDropDown(rl_root);
            // Confirming the dialog adds the station as a type 2 waypoint and starts navigation.
            gasStationPopup.setOnAddWaypointAndNavigationCallBack((bean) -> {
                //Add Waypoint and Start Navigation
                new AppDialog.Builder(getContext())
                        .setContent("添加此加油站为途经点，并开始导航？")
                        .setRightButton("开始导航", (dialog1) -> {
                            setWayPoint(bean.getCoordinate(), bean.getGasAddress(), bean.getGasName(), bean.getDistance());
                        })
                        .setLeftButton("取消")
                        .setCancelable(true)
                        .create()
                        .show();
            });
            return;
        }
        RouteAddressBean addressBean = (RouteAddressBean) marker.getExtraInfo().getSerializable("bundle_data2");
        if (addressBean != null) {
            // A positive type means a toll station, otherwise a service area; only the dialog text
            // differs.
            String message = addressBean.getType() > 0 ? "添加此收费站为途经点，并开始导航？" : "添加此服务区为途经点，并开始导航？";
            FeeAndSerStationPopup feeAndSerStationPopup = new FeeAndSerStationPopup(getContext(), addressBean);
            feeAndSerStationPopup.showAsDropDown(rl_root);
            feeAndSerStationPopup.setOnAddWaypointAndNavigationCallBack((bean) -> {
                //Add Waypoint and Start Navigation
                new AppDialog.Builder(getContext())
                        .setContent(message)
                        .setRightButton("开始导航", (dialog1) -> {
                            setWayPoint(bean.getLocation(), bean.getName(), bean.getName(), bean.getDistance());
                        })
                        .setLeftButton("取消")
                        .setCancelable(true)
                        .create()
                        .show();
            });
        }
        //Address point of the clicked marker
        AddressBean model = (AddressBean) marker.getExtraInfo().getSerializable("model");
        //Nothing to set for the start point or for markers without an address point
        if (model == null || model.getIndex() == 0)
            return;
        else if (model.getIndex() == addressBeanList.size() - 1) {
            getPresenter().selectEndTime(rl_root);
        } else {
            getPresenter().showRestTimePopup(rl_root, model);
        }
    }

    //Receive EventBus events
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Caches the latest position for the navigation requests.
        if (event.getAction().equals("even_real_location")) {
            bdLocation = (BDLocation) event.getData();
        }
        //even_pay_success
        if (event.getAction().equals("even_pay_success")) {
            // A payment-success event triggers a replan with the current strategy and no SDK
            // routes.
            getPresenter().linPlan(linePreference, null);
        }
    }

    @Override
    public BDMapViewHelper getBDMapViewHelper() {
        return bdMapViewHelper;
    }

    @Override
    public List<AddressBean> getLineAddressList() {
        // Returns the live list, so changes made by the presenter are seen here and the other way
        // round.
        return addressBeanList;
    }

    @Override
    public CarInfo getCarInfo() {
        return carInfo;
    }

    @Override
    public String getOilFee() {
        return oilFee;
    }

    @Override
    public String getCarWidth() {
        return carWidth;
    }

    @Override
    public String getCarWeight() {
        return carWeight;
    }

    @Override
    public String getCarHeight() {
        return carHeight;
    }

    @Override
    public String getCarAxis() {
        return carAxis;
    }

    @Override
    public int getRestTime() {
        return restTime;
    }

    @Override
    public int driverType() {
        return driverType;
    }

    @Override
    public void initBehaviorSucceed(BottomSheetBehavior mBehavior) {
        this.mBehavior = mBehavior;
    }

    @Override
    protected LinePlanPresenter createPresenter() {
        return new LinePlanPresenter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists toggle one row at a time: tapping a new row clears the old overlay first, and
        // tapping the same row again removes its overlay.
        view_line_preference.foldUpRouteStrategy();
        if (parent.getId() == R.id.lv_forbid) {

            // Example: forbidPosition -1, tap row 2: overlays cleared, row 2 drawn, forbidClick
            // true. Tap row 2 again: removed, false. Tap row 3 instead: cleared, then row 3 drawn.
            if (forbidPosition != position) {
                bdMapViewHelper.removePlanRouteExtInfo();
                forbidClick = false;
            }
            forbidPosition = position;
            if (forbidClick) {
                bdMapViewHelper.removePlanRouteExtInfo();
            } else {
                // Draws only this row's restricted areas; bindDataToView draws all groups
                // together.
                RouteRestrictBean routeRestrictBean = (RouteRestrictBean) lineForbidAdapter.getList().get(position);
                List<ForbidBean> restricts = routeRestrictBean.getRestricts();
                bdMapViewHelper.drawForbidArea(restricts);
            }
            forbidClick = !forbidClick;
            gasClick = false;
            serviceClick = false;
            feeClick = false;
            roadClick = false;
            roadPosition = -1;
        } else if (parent.getId() == R.id.lv_road) {
            // Same toggle as the restriction list; the road is drawn only when it has tracks,
            // though roadClick flips either way.
            RouteRoadBean routeRoadBean = (RouteRoadBean) lineRoadAdapter.getList().get(position);
            if (roadPosition != position) {
                bdMapViewHelper.removePlanRouteExtInfo();
                roadClick = false;
            }
            roadPosition = position;
            if (roadClick) {
                bdMapViewHelper.removePlanRouteExtInfo();
            } else {
                MobclickAgent.onEvent(getContext(), "planRoad_analysis");
                if (routeRoadBean.getTracks() != null && routeRoadBean.getTracks().size() > 0) {
                    bdMapViewHelper.drawLinePlanRoad(routeRoadBean.getTracks(), routeRoadBean.getIcon(), routeRoadBean.getType());
                }
            }
            roadClick = !roadClick;
            gasClick = false;
            serviceClick = false;
            feeClick = false;
            forbidClick = false;
            forbidPosition = -1;
        }
    }

    @Override
    public void onCheckedChanged(int preferenceType) {
        MobclickAgent.onEvent(getContext(), "planStrategy_analysis");
        // Any strategy change replans with no SDK routes; linePlanSucceed may still replace the
        // value with the strategy the server returned.
        this.linePreference = preferenceType;
        getPresenter().linPlan(linePreference, null);
    }

    /**
     * Route line setting filling
     */
    private void bindDataToView(int defaultRoute) {
        // Single entry point for changing the selected route: it resets every overlay toggle,
        // moves the highlight in all three lists, redraws the routes, then refills the panels for
        // the route at this index.
        view_line_preference.foldUpRouteStrategy();
        this.defaultRoute = defaultRoute;
        gasClick = false;
        serviceClick = false;
        feeClick = false;
        roadClick = false;
        roadPosition = -1;
        forbidClick = false;
        forbidPosition = -1;
        routeLineAdapter.setSelectRouteIndex(defaultRoute);
        pageDotAdapter.setCurrentIndex(this.defaultRoute);
        if (routeLineDataAdapter != null)
            routeLineDataAdapter.setSelectRouteDataIndex(this.defaultRoute);
        // All routes are redrawn with the new selection flagged, and the old station overlays are
        // cleared as well.
        drawAllRoute(lineList);
        lineForbidAdapter.clearData();
        lineRoadAdapter.clearData();
        if (lineList != null && lineList.size() > 0)
            routeBean = lineList.get(this.defaultRoute);
        // No routes: show "--" counts, clear every overlay and list, and drop the sheet peek to 0
        // so it hides.
        if (lineList == null || lineList.size() == 0) {
            tv_forbid_serverArea_count.setText("--");
            tv_forbid_gasStation_count.setText("--");
            tv_forbid_feeStation_count.setText("--");
            lineForbidAdapter.clearData();
            lineRoadAdapter.clearData();
            bdMapViewHelper.removePlanRouteExtInfo();
            bdMapViewHelper.drawForbidArea(new ArrayList<>());
            mBehavior.setPeekHeight(PxUtils.dp2px(0));
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        //Rebuild the address list from the selected route
        addressBeanList.clear();
        // The stop list is rebuilt as start, waypoints, end, so index 0 and the last index match
        // what onMarkerClick expects; any waypoint added earlier by setWayPoint is dropped here.
        addressBeanList.add(routeBean.getStartPoint());
        if (routeBean.getWaypointList() != null)
            addressBeanList.addAll(routeBean.getWaypointList());
        addressBeanList.add(routeBean.getEndPoint());
        // Must follow the rebuild, since the markers come from getLineAddressList.
        drawStartEndMarker(110, 240);//start end marker

        RouteExtBean routeExtBean = routeBean.getExtInfo();//extinfo route additional data

        // Starts the five-step guide chain; each guide's onRemoved starts the next, from stations
        // through road, restrictions and strategy to comparison.
        showNewbieGuidePoi();

        if (routeExtBean == null) {
            tv_forbid_serverArea_count.setText("--");
            tv_forbid_gasStation_count.setText("--");
            tv_forbid_feeStation_count.setText("--");
            return;
        }
        lineForbidAdapter.setData(routeExtBean.getRestricts());
        lineRoadAdapter.setData(routeExtBean.getRoadInfos());
        bdMapViewHelper.removePlanRouteExtInfo();//Clean up the old service area, toll station, gas station
        // Counts come out as the number plus a unit, for example 3 service areas gives "3个"; a
        // null list gives "--" and an empty one "0个".
        tv_forbid_serverArea_count.setText(routeExtBean.getServiceAreas() == null ? "--" : routeExtBean.getServiceAreas().size() + "个");
        tv_forbid_gasStation_count.setText(routeExtBean.getGasStations() == null ? "--" : routeExtBean.getGasStations().size() + "个");
        tv_forbid_feeStation_count.setText(routeExtBean.getFeeStations() == null ? "--" : routeExtBean.getFeeStations().size() + "个");

        List<RouteRestrictBean> restricts = routeExtBean.getRestricts();
        // Each restriction group's areas are merged into one list so the whole route's restricted
        // areas are drawn in one call.
        if (restricts != null && restricts.size() > 0) {
            List<ForbidBean> forbidList = new ArrayList<>();
            for (RouteRestrictBean restrictBean : restricts) {
                List<ForbidBean> forbidBeans = restrictBean.getRestricts();
                if (forbidBeans != null && forbidBeans.size() > 0)
                    forbidList.addAll(forbidBeans);
            }
            bdMapViewHelper.drawForbidArea(forbidList);
        }
    }

    @Override
    public void onForbidPolygonClick(ForbidBean forbidBean, AddressBean startPoi,
                                     int restType) {
        // Skipped while the activity is finishing, because the popup needs a live window.
        if (isFinishing()) return;
        MobclickAgent.onEvent(getContext(), "planForbidden_analysis");
        if (forbidPolygonPopup != null && forbidPolygonPopup.isShowing())
            forbidPolygonPopup.dismiss();
        forbidPolygonPopup = new ForbidPolygonPopup(getContext(), forbidBean, startPoi, restType);
        forbidPolygonPopup.showAtLocation(rl_root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void setWayPoint(String location, String address, String name, int distance) {
        // The location is "longitude,latitude"; "113.26,23.13" gives latitude 23.13 and longitude
        // 113.26, and a null or malformed value adds nothing.
        if (location == null) return;
        String[] split = location.split(",");
        if (split.length != 2) return;
        AddressBean addressBean = new AddressBean();
        addressBean.setAddress(address);
        addressBean.setLatitude(Double.parseDouble(split[1]));
        addressBean.setLongitude(Double.parseDouble(split[0]));
        addressBean.setName(name);
        addressBean.setDistance(distance);
        // Type 2 lets naviError find and remove this stop if navigation cannot start; it is
        // appended after the current end point.
        addressBean.setWaypointType(2);
        addressBeanList.add(addressBean);
        startNavigation();//Start Navigation
    }

    /**
     * Start navigation
     */
    private void startNavigation() {
        // Without a location fix only a notice dialog appears, and its single button just closes
        // it.
        if (bdLocation == null) {
            new AppDialog.Builder(getContext())
                    .setContent("GPS信号弱，请行驶到开阔地带或关闭手机省电模式，再开始导航")
                    .setSingleButton("确定", (dialog) -> {

                    })
                    .create()
                    .show();
            return;
        }
        // The presenter answers through startNavigationPopup, possibly with a configured message.
        naviPopup();
    }

    /**
     * Show the plan message dialog before navigating, if one is configured
     */
    @Override
    public void startNavigationPopup(AppConfigBean appConfigBean) {
        // The position is sent as "longitude,latitude"; bdLocation is set here because
        // startNavigation checked it before naviPopup.
        String bdLocationStr = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        if (appConfigBean != null) {
            // With a configuration, navigation starts only when the dialog's plan button is
            // pressed; without one it starts at once.
            LinePlanMsgDialog planMsgDialog = new LinePlanMsgDialog(getContext());
            planMsgDialog.setData(appConfigBean);
            planMsgDialog.setOnLinePlanClickListener(() -> {
                getPresenter().startNavigation(bdLocationStr, routeBean.getRouteId(), new UserBean());
                return false;
            });
            planMsgDialog.show();
        } else {
            getPresenter().startNavigation(bdLocationStr, routeBean.getRouteId(), new UserBean());
        }
    }

    /**
     * Render route line
     *
     * @param lineList
     */
    private void drawAllRoute(List<RouteBeanV2> lineList) {
        // Old lines and station overlays are cleared first; each route's conditions are added with
        // its index and a selected flag, and drawPolyLine draws them at the end.
        bdMapViewHelper.removePolyLine();//Clear route line
        bdMapViewHelper.removePlanRouteExtInfo();
        for (int i = 0; i < lineList.size(); i++) {
            RouteBeanV2 routeBeanV2 = lineList.get(i);
            boolean isSelectRoute = i == defaultRoute;
            bdMapViewHelper.drawRouteCondition(routeBeanV2.getRouteConditions(), i, isSelectRoute);
        }
        bdMapViewHelper.drawPolyLine();
    }

    /**
     * Draw start end point markers
     */
    private void drawStartEndMarker(int startMarkerId, int endMarkerId) {
        List<AddressBean> lineAddressList = getLineAddressList();
        bdMapViewHelper.setLinPlanMarkers(lineAddressList, startMarkerId, endMarkerId);
    }

    @Override
    public void onPolylineListener(Overlay polyline) {
        Bundle localBundle = polyline.getExtraInfo();
        if (localBundle != null) {
            // A polyline with no "position" extra selects route 0.
            int routeIndex = localBundle.getInt("position", 0);
            bindDataToView(routeIndex);
        }
    }

    /**
     * Newbie guide for the station panel.
     */
    private void showNewbieGuidePoi() {
        List<HighLight> highLights = new ArrayList<>();
        highLights.add(HighLight.newInstance(view_station));
        // Each guide step uses its own key, LinePlanActivity1 to 5; the helper is given the key
        // with the highlighted view and layout.
        NewbieGuideUtils.showNewbieGuide(getContext(),
                "com.evlavio.haodaoda.main.ui.navi.LinePlanActivity1",
                highLights, R.layout.guide_view_plan_poi, new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showNewbieGuideRoad();
                    }
                });
    }

    /**
     * Newbie guide for the road panel.
     */
    private void showNewbieGuideRoad() {
        List<HighLight> highLights = new ArrayList<>();
        highLights.add(HighLight.newInstance(view_road));
        NewbieGuideUtils.showNewbieGuide(getContext(),
                "com.evlavio.haodaoda.main.ui.navi.LinePlanActivity2",
                highLights, R.layout.guide_view_plan_road, new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showNewbieGuideForbid();
                    }
                });
    }

    private void showNewbieGuideForbid() {
        // Highlights the restriction panel; its removal moves on to the strategy guide.
        List<HighLight> highLights = new ArrayList<>();
        highLights.add(HighLight.newInstance(view_forbid));
        NewbieGuideUtils.showNewbieGuide(getContext(),
                "com.evlavio.haodaoda.main.ui.navi.LinePlanActivity3",
                highLights, R.layout.guide_view_plan_forbid, new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showNewbieGuideStrategy();
                    }
                });
    }

    private void showNewbieGuideStrategy() {
        List<HighLight> highLights = new ArrayList<>();
        // Highlights the strategy selector; its removal opens the comparison guide, the last one.
        highLights.add(HighLight.newInstance(view_line_preference));
        NewbieGuideUtils.showNewbieGuide(getContext(),
                "com.evlavio.haodaoda.main.ui.navi.LinePlanActivity4",
                highLights, R.layout.guide_view_plan_strategy, new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        showNewbieGuideCompare();
                    }
                });
    }

    /**
     * Newbie guide for the route comparison.
     */
    private void showNewbieGuideCompare() {
        List<HighLight> highLights = new ArrayList<>();
        // Highlights both the slide hint and the compare image in one guide, and ends the chain.
        highLights.add(HighLight.newInstance(tv_slide_toast));
        highLights.add(HighLight.newInstance(im_road_compare));
        NewbieGuideUtils.showNewbieGuide(getContext(),
                "com.evlavio.haodaoda.main.ui.navi.LinePlanActivity5",
                highLights, R.layout.guide_view_plan_compare, new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                });
    }

    /**
     * Request the navigation popup for the selected route
     */
    private void naviPopup() {
        // Only startNavigation calls this, after checking that bdLocation is set.
        String bdLocationStr = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        getPresenter().startNavigationPopup(bdLocationStr, routeBean.getRouteId(), linePreference);
    }

    private List<AppRouteBean> appSdkRoute() {
        List<AppRouteBean> appRouteBeanList = null;
        try {
            //Get routing information
            BNRoutePlanInfos routePlanInfos = BaiduNaviManagerFactory.getRoutePlanManager().getRoutePlanInfo();
            // Nested per route, then per segment, then per point; index i matches routeTabInfos
            // index i.
            ArrayList<ArrayList<ArrayList<LatLng>>> routeInfoLatLngLists = routePlanInfos.getRouteInfoLatLngLists();//nav point coordinates
            List<BNRoutePlanItem> routeTabInfos = routePlanInfos.getRouteTabInfos();//nav data
            // An empty or missing tab list gives null, and the presenter then plans without SDK
            // routes.
            if (routeTabInfos == null || routeTabInfos.isEmpty()) return null;
            appRouteBeanList = allSdkRoute(routeTabInfos, routeInfoLatLngLists);
        } catch (Exception e) {
            //No SDK routes available, plan without them
        }
        return appRouteBeanList;
    }

    /**
     * All lines of sdk.
     *
     * @param routePlanItems
     * @param routeLatLngLists
     * @return
     */
    private List<AppRouteBean> allSdkRoute(List<BNRoutePlanItem> routePlanItems,
                                           ArrayList<ArrayList<ArrayList<LatLng>>> routeLatLngLists) {
        // Converts every SDK route, in tab order, into an AppRouteBean with length, pass time,
        // toll and a fixed strategy name.
        List<AppRouteBean> appRouteBeanList = new ArrayList<>();
        for (int i = 0; i < routePlanItems.size(); i++) {
            BNRoutePlanItem routePlanItem = routePlanItems.get(i);
            ArrayList<ArrayList<LatLng>> latLngLists = routeLatLngLists.get(i);
            List<String> minTracks = new ArrayList<>();
            // Segments are flattened in order into "longitude,latitude" strings; segments [[A, B],
            // [C]] give the track A, B, C.
            for (int j = 0; j < latLngLists.size(); j++) {
                for (int k = 0; k < latLngLists.get(j).size(); k++) {
                    minTracks.add(latLngLists.get(j).get(k).longitude + "," + latLngLists.get(j).get(k).latitude);
                }
            }
            AppRouteBean minRouteBean = new AppRouteBean();
            minRouteBean.setDistance(routePlanItem.getLength());
            minRouteBean.setDuration(routePlanItem.getPassTime());
            minRouteBean.setTolls(routePlanItem.getToll());
            minRouteBean.setStrategy("ROUTE_PLAN_PREFERENCE_ROAD_FIRST");

            minRouteBean.setTrack(minTracks);
            appRouteBeanList.add(minRouteBean);
        }
        return appRouteBeanList;
    }

    /**
     * Minimum distance route of sdk.
     *
     * @param routePlanItems
     * @param routeLatLngLists
     */
    private List<AppRouteBean> minSdkRoute(List<BNRoutePlanItem> routePlanItems,
                                           ArrayList<ArrayList<ArrayList<LatLng>>> routeLatLngLists) {
        List<AppRouteBean> appRouteBeanList = new ArrayList<>();
        // Needs a non-empty list, since it starts from element 0.
        double minDistance = routePlanItems.get(0).getLength();
        int minPosition = 0;
        for (int i = 0; i < routePlanItems.size(); i++) {
            // Strict less-than keeps the earliest of equal lengths; lengths 5000, 3000, 3000 pick
            // index 1.
            if (routePlanItems.get(i).getLength() < minDistance) {
                minDistance = routePlanItems.get(i).getLength();
                minPosition = i;
            }
        }
        //Draw minimum route
        BNRoutePlanItem routePlanItem = routePlanItems.get(minPosition);
        ArrayList<ArrayList<LatLng>> latLngLists = routeLatLngLists.get(minPosition);
        List<String> minTracks = new ArrayList<>();
        for (int j = 0; j < latLngLists.size(); j++) {
            for (int k = 0; k < latLngLists.get(j).size(); k++) {
                minTracks.add(latLngLists.get(j).get(k).longitude + "," + latLngLists.get(j).get(k).latitude);
            }
        }
        AppRouteBean minRouteBean = new AppRouteBean();
        minRouteBean.setDistance(routePlanItem.getLength());
        minRouteBean.setDuration(routePlanItem.getPassTime());
        minRouteBean.setTolls(routePlanItem.getToll());
        minRouteBean.setStrategy("ROUTE_PLAN_PREFERENCE_ROAD_FIRST");
        minRouteBean.setTrack(minTracks);
        // Returns a one-element list holding only the shortest route, with its track flattened
        // like allSdkRoute's.
        appRouteBeanList.add(minRouteBean);
        return appRouteBeanList;
    }
}
