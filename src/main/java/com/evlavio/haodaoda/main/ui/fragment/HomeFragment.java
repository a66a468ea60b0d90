/*
 * Runs the home map screen. It sets up the map, keeps the latest location fix, shows the address
 * under the map centre, and sends the user on to trip planning, navigation or fee pages. Work goes
 * through the presenter: this class asks it for home config, popups, the default car, restriction
 * areas and trip resumption, and the presenter answers through the View callbacks below, which
 * fill banners, icons and dialogs. Event-bus actions in onEventBus bring location fixes, login and
 * logout, car changes and navigation end, and they update shared fields such as bdLocation,
 * defaultCarBean, isFirst and unFinishTravel. Resuming an unfinished trip runs
 * onContinueNavigationClick, then continueNavigation, then onToNaviListener or onPlanRouteFailed.
 */
package com.evlavio.haodaoda.main.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.BaseMvpFragment;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.forbid.ForbidBean;
import com.evlavio.haodaoda.common.bean.forbid.ForbidData;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.clipboard.ClipBoardUtil;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.GpsUtil;
import com.evlavio.haodaoda.common.map.bd.BDMapLocationHelper;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.common.map.bd.BDNavigationHelper;
import com.evlavio.haodaoda.common.utils.anti.AntiShake;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.common.widget.MarqueeTextView;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;
import com.evlavio.haodaoda.common.widget.account.AccountView;
import com.evlavio.haodaoda.common.widget.banner.BannerView;
import com.evlavio.haodaoda.common.widget.banner.IconView;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.dialog.LongLoadingDialog;
import com.evlavio.haodaoda.common.widget.dialog.OnButtonClickListener;
import com.evlavio.haodaoda.common.widget.forbid.ForbidView;
import com.evlavio.haodaoda.common.widget.popup.ForbidPolygonPopup;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.StatiDataBean;
import com.evlavio.haodaoda.main.ui.account.OilFeeActivity;
import com.evlavio.haodaoda.main.ui.account.RoadFeeActivity;
import com.evlavio.haodaoda.main.ui.car.AddCarActivity;
import com.evlavio.haodaoda.main.ui.car.CarListActivity;
import com.evlavio.haodaoda.main.ui.fragment.adapter.HomeToolAdapter;
import com.evlavio.haodaoda.main.ui.fragment.mvp.HomeAContract;
import com.evlavio.haodaoda.main.ui.fragment.mvp.HomeAPresenter;
import com.evlavio.haodaoda.main.ui.navi.NavigationActivity;
import com.evlavio.haodaoda.main.ui.navi.TripMsgActivity;
import com.evlavio.haodaoda.main.view.HomeInfoDialog;
import com.evlavio.haodaoda.main.view.dialog.UnFinishReportDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements several listener interfaces, so the map helper, navigation helper, widgets and home
 * dialog all call back into this one instance and share its fields.
 */
@Route(path = "/home/HomeFragment")
public class HomeFragment extends BaseMvpFragment<HomeAPresenter> implements BDMapViewHelper.onGeocodeSearchListener, HomeAContract.View,
        BDNavigationHelper.onNaviRoutePlanToNaviListener, ForbidView.onSelectForbidTypeListener, BDMapViewHelper.onMarkerClickListener,
        BDMapViewHelper.onForbidClickListener, AccountView.onSelectAccountTypeListener, AdapterView.OnItemClickListener,
        HomeInfoDialog.onNaviClickListener {

    @BindView(R2.id.root_view)
    RelativeLayout root_view;
    @BindView(R2.id.mapView)
    MapView mapView;
    @BindView(R2.id.ll_location)
    LinearLayout ll_location;
    @BindView(R2.id.im_traffic)
    ImageButton im_traffic;
    @BindView(R2.id.ll_traffic)
    LinearLayout ll_traffic;

    @BindView(R2.id.ll_center_msg)
    LinearLayout ll_center_msg;
    @BindView(R2.id.tv_home_address_tip)
    TextView tv_home_address_tip;
    @BindView(R2.id.tv_home_address)
    TextView tv_home_address;
    @BindView(R2.id.tv_un_read)
    TextView tv_un_read;
    @BindView(R2.id.ll_tv_to_navigation)
    LinearLayout ll_tv_to_navigation;

    @BindView(R2.id.rl_notice)
    RelativeLayout rl_notice;

    @BindView(R2.id.rl_static)
    RelativeLayout rl_static;
    @BindView(R2.id.tv_data_url)
    TextView tv_data_url;
    @BindView(R2.id.tv_data_oil)
    TextView tv_data_oil;
    @BindView(R2.id.tv_data_fee)
    TextView tv_data_fee;
    @BindView(R2.id.tv_data_forbid)
    TextView tv_data_forbid;

    @BindView(R2.id.view_banner)
    BannerView view_banner;
    @BindView(R2.id.view_homeBarTools)
    NoScrollGridView view_homeBarTools;

    @BindView(R2.id.rl_top_banner)
    RelativeLayout rl_top_banner;
    @BindView(R2.id.rl_top_notice)
    RelativeLayout rl_top_notice;
    @BindView(R2.id.view_textBanner)
    MarqueeTextView view_textBanner;
    @BindView(R2.id.view_forbid)
    ForbidView view_forbid;
    @BindView(R2.id.view_account)
    AccountView view_account;

    @BindView(R2.id.view_homeLeft_one)
    IconView view_homeLeft_one;
    @BindView(R2.id.view_homeLeft_two)
    IconView view_homeLeft_two;
    @BindView(R2.id.view_homeLeft_three)
    IconView view_homeLeft_three;
    @BindView(R2.id.view_homeRight)
    IconView view_homeRight;

    /**
     * Mirrors the traffic setting in AppCache. It is read at setup and again after navigation
     * ends, and written on every traffic toggle.
     */
    private boolean isTrafficEnabled;
    /**
     * The latest fix. Only the "even_real_location" event assigns it; while it is null, location
     * actions are ignored and getStartAddress returns an empty bean.
     */
    private BDLocation bdLocation;

    private BDMapViewHelper bdMapViewHelper;
    /**
     * Address the map centre resolves to, from onGeoAddressListener. It is used as the trip
     * destination and as the centre for restriction queries.
     */
    private AddressBean addressBean;
    private PermissionUtil permissionUtil;

    /**
     * Restriction category from the forbid widget. Each restrictArea request sends it, and 0 is
     * used until the user picks one.
     */
    private int forbidType = 0;
    /**
     * When true, the next location fix also recentres the map. It is set back to true after GPS is
     * turned on or the network returns, and cleared when navigation ends.
     */
    private boolean isFirst = true;

    private HomeInfoDialog homeInfoDialog;
    private LongLoadingDialog longLoadingDialog;

    private BDNavigationHelper bdNavigationHelper;
    private AppDialog gpsOpenDialog;
    /**
     * Set in continueNavigation and read in onToNaviListener, so it holds the trip that was last
     * re-planned.
     */
    private NaviBean naviBean;

    /**
     * Point that the last restriction data was fetched for, parsed from the first ForbidData.
     * Geocode results compare against it before asking again.
     */
    private AddressBean reAddressBean;

    private ForbidPolygonPopup forbidPolygonPopup;

    /**
     * Null means there is no default car, so trip actions first send the user to add one. Logout
     * resets it to null.
     */
    private CarInfo defaultCarBean;

    private HomeToolAdapter homeToolAdapter;
    private AntiShake util;

    /**
     * Lets a location fix apply a pending continue or finish choice from the home dialog. Continue
     * and cancel set it to false, so the choice runs only once; showing an unfinished-trip popup
     * or handing off to navigation sets it back to true.
     */
    private boolean unFinishTravel = true;

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_home;
    }

    @Override
    protected void initView() {
        // The map helper must exist before any click, event or lifecycle callback, because each of
        // them calls bdMapViewHelper without a null check.
        mapViewInit();
        util = new AntiShake();
        isTrafficEnabled = AppCache.getTrafficEnabled(getContext());
        // Makes the traffic icon match the saved state before the user can toggle it.
        im_traffic.setImageResource(isTrafficEnabled ? R.mipmap.common_icon_traffic_checked : R.mipmap.common_icon_traffic);
        getPresenter().start();
        getPresenter().getHomeConfig(bdLocation);
        // The clipboard is read 300 ms after setup. A share text is then cleared, so it is not
        // submitted again on the next start; other text stays.
        new Handler().postDelayed(() -> {
            // If the pasted text does not pass isValidClipBroadText, the popup request goes out
            // with null. Otherwise the text goes with it and the clipboard is cleared.
            String clipBoardText = ClipBoardUtil.paste();
            if (!ClipBoardUtil.isValidClipBroadText(clipBoardText)) {
                getPresenter().getHomePopupInfo(null);
            } else {
                getPresenter().getHomePopupInfo(clipBoardText);
                ClipBoardUtil.clear();
            }
        }, 300);

        // Built here, but checkGpsInfo also creates it if it is still null, because that method
        // may run from an event callback.
        permissionUtil = new PermissionUtil();
        view_forbid.setOnSelectForbidTypeListener(this);
        view_account.setOnSelectAccountTypeListener(this);
        homeToolAdapter = new HomeToolAdapter(getContext());
        view_homeBarTools.setAdapter(homeToolAdapter);
        view_homeBarTools.setOnItemClickListener(this);

        // Returning true consumes every touch on this icon, so the view's own touch handling never
        // runs for it.
        view_homeLeft_one.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //不产生拖拽
                return true;
            }
        });
    }

    /**
     * Registers this fragment for geocode, marker and restriction-polygon callbacks, and hands
     * over the centre info panel for the helper to animate.
     */
    private void mapViewInit() {
        bdMapViewHelper = new BDMapViewHelper(getContext());
        bdMapViewHelper.initBDMap(mapView);
        bdMapViewHelper.setAnimatorView(ll_center_msg);
        bdMapViewHelper.setOnGeocodeSearchListener(this);
        bdMapViewHelper.setOnMarkerClickListener(this);
        bdMapViewHelper.setOnForbidClickListener(this);
    }

    /**
     * These targets need no location. Traffic, closing panels, the banner and the effect page are
     * handled before the login check, so only the message entry asks for login.
     */
    @OnClick({R2.id.ll_traffic, R2.id.im_traffic, R2.id.im_static_close, R2.id.im_banner_close, R2.id.tv_data_url, R2.id.im_notice_close, R2.id.ll_msg})
    public void onClickViewedNoLimit(View view) {

        // A true result from util.check() drops the tap. Every click handler here starts with this
        // check.
        if (util.check()) {
            return;
        }
        if (view.getId() == R.id.im_traffic || view.getId() == R.id.ll_traffic) {
            // Toggles the state, persists it, applies it to the map and updates the icon, in that
            // order, so all four stay the same.
            isTrafficEnabled = !isTrafficEnabled;
            AppCache.saveTrafficEnabled(getContext(), isTrafficEnabled);
            bdMapViewHelper.setTraffic(isTrafficEnabled);
            im_traffic.setImageResource(isTrafficEnabled ? R.mipmap.common_icon_traffic_checked : R.mipmap.common_icon_traffic);
            return;
        }
        if (view.getId() == R.id.im_notice_close) {
            rl_notice.setVisibility(View.GONE);
            return;
        }

        if (view.getId() == R.id.tv_data_url) {
            ActivityToActivity.toWebViewNoCover(getActivity(), "https://api.navapp.example/static/share/index.html#/effectDescription", "效果说明");
            return;
        }
        if (view.getId() == R.id.im_static_close) {
            rl_static.setVisibility(View.GONE);
            return;
        }
        if (view.getId() == R.id.im_banner_close) {
            // The banner row becomes INVISIBLE rather than GONE, so it keeps its space while the
            // notice row takes its place.
            rl_top_banner.setVisibility(View.INVISIBLE);
            rl_top_notice.setVisibility(View.VISIBLE);
            return;
        }
        if (!isLogin()) {
            ActivityToActivity.toLoginActivity(getContext());
            return;
        }
        if (view.getId() == R.id.ll_msg) {
            ActivityToActivity.toActivity(getActivity(), "/message/MessageTypeActivity");
        }
    }

    /**
     * The location and trip entry points. The order of the checks matters: GPS and fix first, then
     * recentring without login, then login, a default car and the background-permission prompt,
     * and only then trip routing.
     */
    @OnClick({R2.id.im_location, R2.id.tv_end_address, R2.id.tv_to_navigation, R2.id.ll_tv_to_navigation, R2.id.rl_location_msg})
    public void onClickViewedToLocation(View view) {
        if (util.check()) {
            return;
        }

        // checkGpsInfo returns true while permission, GPS or a fix is missing. It has already
        // prompted or requested a fix, so the click just ends.
        if (checkGpsInfo()) {
            return;
        }
        if (bdLocation == null) {
            return;
        }
        if (view.getId() == R.id.im_location) {
            //刷新定位,获取得到追踪方向
            bdMapViewHelper.showMapLocation(bdLocation);
            bdMapViewHelper.animateMapStatus(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            return;
        }
        if (!isLogin()) {
            ActivityToActivity.toLoginActivity(getContext());
            return;
        }
        if (defaultCarBean == null) {
            Intent intent = new Intent(getContext(), AddCarActivity.class);
            // Request code 10000 is started here, but onActivityResult only calls super. The car
            // list is refreshed through the "even_add_update_car" event instead.
            startActivityForResult(intent, 10000);
            return;
        }
        // The prompt appears only when the permission flag is unset and the cached toast time
        // allows it. The left button updates that time; either way this click ends without
        // starting a trip.
        if (!AppCache.getPermission(getActivity()) && AppCache.getPermissionToastTime(getContext())) {
            new AppDialog.Builder(getContext())
                    .setContent("为防止后台运行时导航失败，建议您按照提示开启相应的权限")
                    .setLeftButton(new OnButtonClickListener() {
                        @Override
                        public void onClick(String content) {
                            AppCache.setPermissionToastTime(getActivity());
                        }
                    })
                    .setRightButton("去设置", dialog -> {
                        //去设置
                        ActivityToActivity.toPermissionActivity(getActivity(), true);
                    })
                    .create()
                    .show();
            return;
        }

        if (view.getId() == R.id.tv_end_address) {
            Map<String, Object> map = new HashMap<>();
            map.put("is_home", true);
            // Opens address search with is_home true. The chosen place comes back as an
            // "even_select_location" event, which onEventBus forwards to TripMsgActivity.
            ActivityToActivity.toActivity(getActivity(), "/main/AddressActivity", map);

        }
        if (view.getId() == R.id.tv_to_navigation || view.getId() == R.id.ll_tv_to_navigation || view.getId() == R.id.rl_location_msg) {
            if (addressBean != null) {
                // Compares the current position with the map-centre destination. A false result
                // makes the user confirm the destination in a dialog first, and "去这里" then opens
                // the same page as the direct path below.
                boolean isYes = bdMapViewHelper.getDistanceFromTwoPoints(getStartAddress(), addressBean);
                if (!isYes) {
                    new AppDialog.Builder(getContext())
                            .setContent("请确认目的地：\n" + addressBean.getName())
                            .setRightButton("重新选择")
                            .setLeftButton("去这里", dialog -> {
                                Map<String, Object> mapParams = new HashMap<>();
                                mapParams.put("model", addressBean);
                                mapParams.put("address_model", getStartAddress());
                                mapParams.put("car_model", defaultCarBean);
                                ActivityToActivity.toActivity(getActivity(), TripMsgActivity.class, mapParams);
                            })
                            .create()
                            .show();
                    return;
                }
            }
            // Reached when there is no centre address yet or the check passed. addressBean may
            // still be null here and is passed on as the destination.
            Map<String, Object> mapParams = new HashMap<>();
            mapParams.put("model", addressBean);
            mapParams.put("address_model", getStartAddress());
            mapParams.put("car_model", defaultCarBean);
            ActivityToActivity.toActivity(getActivity(), TripMsgActivity.class, mapParams);
        }
    }

    /**
     * Requires login. It opens the add-car page when there is no default car, and the car list
     * otherwise.
     */
    @OnClick({10897})
    public void onClickViewedToLogin() {
        if (util.check()) {
            return;
        }

        if (!isLogin()) {
            ActivityToActivity.toLoginActivity(getContext());
            return;
        }

        if (defaultCarBean == null) {
            ActivityToActivity.toActivity(getActivity(), AddCarActivity.class);

        } else {
            ActivityToActivity.toActivity(getActivity(), CarListActivity.class);
        }
    }

    /**
     * Handles every event-bus action this fragment uses by comparing the action string. Each
     * branch is checked on its own, but each action string matches at most one branch.
     */
    @Override
    public void onEventBus(Event event) {
        if (event.getAction().equals("even_real_location")) {
            // Stores the fix and draws it. The map recentres only for the first fix after isFirst
            // was set, so later fixes do not pull the map away from where the user panned.
            bdLocation = (BDLocation) event.getData();
            bdMapViewHelper.showMapLocation(bdLocation);
            if (isFirst) {
                bdMapViewHelper.animateMapStatus(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                isFirst = false;
            }

            closeGpsDialog(gpsOpenDialog);
            // A pending choice in the home dialog is applied once a fix exists: a continue flag of
            // 1 resumes navigation and a finish flag of 1 ends the trip. Both paths set
            // unFinishTravel to false, so the next fix does not repeat the choice.
            if (homeInfoDialog != null && unFinishTravel) {
                AppConfigBean appConfigBean = homeInfoDialog.getAppConfigBean();
                if (appConfigBean != null && appConfigBean.isUnFinishedNavi()) {
                    int continueTravel = homeInfoDialog.getContinueTravel();
                    int finishTravel = homeInfoDialog.getFinishTravel();
                    if (continueTravel == 1) {
                        onContinueNavigationClick(appConfigBean);
                    }
                    if (finishTravel == 1) {
                        onCancelNavigationClick(appConfigBean);
                    }
                }
            }
        }
        if (event.getAction().equals("event_login_success")) {
            getPresenter().getDefaultCar();
            getPresenter().getUserStatisticsData();
            getPresenter().getHomeConfig(bdLocation);
            // Clipboard text saved in AppCache is sent once with the popup request and then reset
            // to an empty string, so it is not sent again.
            if (!TextUtils.isEmpty(AppCache.getClipText(getContext()))) {
                getPresenter().getHomePopupInfo(AppCache.getClipText(getContext()));
                AppCache.setClipText(getContext(), "");
            } else {
                getPresenter().getHomePopupInfo(null);
            }
        }
        if (event.getAction().equals("even_logout")) {
            getPresenter().getHomeConfig(bdLocation);
            // Clearing the car and hiding the statistics and unread views keeps account data off
            // the screen after logout. The home config is fetched again for the guest view.
            defaultCarBean = null;
            rl_static.setVisibility(View.GONE);
            tv_un_read.setVisibility(View.GONE);
            AppCache.isLogout(getContext());
        }
        if (event.getAction().equals("even_add_update_car")) {
            // With a known default car, only that car is reloaded by id; otherwise the default car
            // is fetched.
            if (defaultCarBean != null) {
                //获取默认车辆信息
                getPresenter().getCarInfoForId(defaultCarBean.getVehicleId());
            } else {
                getPresenter().getDefaultCar();
            }
        }
        if (event.getAction().equals("even_car_list_change")) {
            //如果默认车辆变更
            getPresenter().getDefaultCar();
        }
        if (event.getAction().equals("even_over_navigation")) {
            // Returning from navigation must not recentre on the next fix. Traffic is read again
            // from AppCache, because it may have changed during navigation, and is applied after
            // the map is resumed.
            isFirst = false;
            List<ReportTypeBean> reports = AppCache.getReportDsc(getActivity());
            if (reports != null && reports.size() > 0) {
                // The dialog appears only when AppCache holds at least one report type.
                new UnFinishReportDialog(getActivity()).show();
            }
            isTrafficEnabled = AppCache.getTrafficEnabled(getContext());
            im_traffic.setImageResource(isTrafficEnabled ? R.mipmap.common_icon_traffic_checked : R.mipmap.common_icon_traffic);
            bdMapViewHelper.onResume();
            bdMapViewHelper.setTraffic(isTrafficEnabled);
        }
        if (event.getAction().equals("even_select_location")) {
            Map<String, Object> data = (Map<String, Object>) event.getData();
            // The map must hold a boolean under "is_home", or unboxing fails. Only home-origin
            // picks are forwarded, with the car and the current start added to the same map.
            boolean is_home = (boolean) data.get("is_home");
            if (is_home) {
                data.put("car_model", defaultCarBean);
                data.put("address_model", getStartAddress());
                ActivityToActivity.toActivity(getActivity(), TripMsgActivity.class, data);
            }
        }
        if (event.getAction().equals("even_message")) {
            //获取未读消息,改变未读消息图标
            getPresenter().isReadMsg();
        }
        if (event.getAction().equals("even_open_gps")) {
            isFirst = true;
        }
        if (event.getAction().equals("even_net_connect")) {
            getPresenter().start();
            isFirst = true;
        }
        if (event.getAction().equals("even_home_setting_permission")) {
            // The confirmation dialog is posted 500 ms later. "已设置" stores the permission flag as
            // true, and the other button opens the permission page again.
            new Handler()
                    .postDelayed(() -> new AppDialog.Builder(getContext())
                            .setContent("请您确认是否已打开相关所有权限？")
                            .setRightButton("已设置", dialog -> AppCache.setPermission(getActivity(), true))
                            .setLeftButton("去设置", dialog -> ActivityToActivity.toPermissionActivity(getActivity(), true))
                            .create()
                            .show(), 500);
        }
        if (event.getAction().equals("event_dynamic_click")) {
            closeHomeDialog();
            if (homeInfoDialog != null) {
                AppConfigBean appConfigBean = homeInfoDialog.getAppConfigBean();
                if (appConfigBean != null) {
                    //活动入口,是否存在过期用户邀约入口
                    boolean isVipVisitor = homeInfoDialog.getOpenWay() == 6;
                    if (isVipVisitor && "vipOverInvite".equals(appConfigBean.getAdKey())) {
                        getPresenter().inviteUserMember();
                    }

                    //邀约二维码，首页运营
                    if ("vipOverInvite".equals(appConfigBean.getAdKey()) || "vipOverRenew".equals(appConfigBean.getAdKey())
                            || "travelUnFinish".equals(appConfigBean.getAdKey())) {
                        new Handler().postDelayed(() -> getPresenter().getHomePopupInfo(null), 200);
                    }
                }
            }
        }

        if (event.getAction().equals("even_pay_success")) {
            closeHomeDialog();
            //邀约二维码，首页运营
            if (homeInfoDialog != null) {
                AppConfigBean appConfigBean = homeInfoDialog.getAppConfigBean();
                if (appConfigBean != null && ("vipOverInvite".equals(appConfigBean.getAdKey()) || "vipOverRenew".equals(appConfigBean.getAdKey())
                        || "travelUnFinish".equals(appConfigBean.getAdKey()))) {
                    // Same reload rule as the dynamic click: after a payment, a popup with one of
                    // these keys is replaced by a fresh request.
                    new Handler().postDelayed(() -> getPresenter().getHomePopupInfo(null), 200);
                }
            }
        }

        // Objects.equals here gives no exception on a null action. The login page opens first,
        // then every loading dialog is closed.
        if (Objects.equals(event.getAction(), "even_token_timeout")) {
            ActivityToActivity.toActivity((Activity) getContext(), "/login/login");
            closeDialog();
        }
        if (event.getAction().equals("event_clipboard")) {
            String text = (String) event.getData();
            getPresenter().getHomePopupInfo(text);
        }
    }

    /**
     * Used before a new popup is shown or a follow-up request is made, so only one home dialog is
     * visible at a time.
     */
    private void closeHomeDialog() {
        //关闭首页弹框
        if (homeInfoDialog != null && homeInfoDialog.isShowing()) {
            homeInfoDialog.dismiss();
        }
    }


    /**
     * Called by the map helper with the geocoded map centre. A null result is ignored and keeps
     * the previous address.
     */
    @Override
    public void onGeoAddressListener(AddressBean addressBean) {
        if (addressBean == null) {
            return;
        }
        this.addressBean = addressBean;
        tv_home_address.setText(this.addressBean.getName());
        // With no earlier restriction data, the request always goes out. Otherwise the helper
        // compares the new centre with reAddressBean, and only a true result asks again, which
        // avoids repeat requests for small pans.
        if (reAddressBean == null) {
            // The position is sent as "longitude,latitude"; restrictArea later parses the reply's
            // location in the same order.
            getPresenter().restrictArea(forbidType, this.addressBean.getLongitude() + "," + this.addressBean.getLatitude(), defaultCarBean);
        } else {
            boolean isDistance = bdMapViewHelper.getDistanceFromTwoPoints(reAddressBean, this.addressBean);
            if (isDistance) {
                //重新获取限行信息
                getPresenter().restrictArea(forbidType, this.addressBean.getLongitude() + "," + this.addressBean.getLatitude(), defaultCarBean);
            }
        }

    }


    @Override
    public boolean isLocationPermission() {
        //定位权限
        return permissionUtil.isGrantLocation(getActivity());
    }

    @Override
    public boolean isLogin() {
        return BaseApplication.i().isLogged();
    }

    /**
     * True shows the unread badge and false hides it.
     */
    @Override
    public void isReadMsg(boolean isRead) {
        if (isRead) {
            tv_un_read.setVisibility(View.VISIBLE);
        } else {
            tv_un_read.setVisibility(View.GONE);
        }

    }

    /**
     * An empty id ends here. A non-empty other-param opens the share page instead of the dialog.
     * Otherwise the single HomeInfoDialog is reused: the old one is closed, then filled and shown
     * again.
     */
    @Override
    public void homePopupInfo(AppConfigBean appConfigBean) {
        if (appConfigBean != null) {
            if (TextUtils.isEmpty(appConfigBean.getId())) {
                //异常
                return;
            }
            if (!TextUtils.isEmpty(appConfigBean.getOtherParam())) {
                //邀请好友好友
                Map<String, Object> map = new HashMap<>();
                map.put("from_type", appConfigBean.getOtherParam());
                ActivityToActivity.toActivity((Activity) getContext(), "/account/ShareDialogActivity", map);
            } else {
                if (homeInfoDialog == null) {
                    homeInfoDialog = new HomeInfoDialog(getContext());
                }
                //关闭之前的弹框
                closeHomeDialog();
                homeInfoDialog.setData(appConfigBean);
                homeInfoDialog.setOnNaviClickListener(this);
                homeInfoDialog.show();
                // A new unfinished-trip popup resets both choice flags to 0 and enables
                // unFinishTravel, so no earlier choice carries over.
                if (appConfigBean.isUnFinishedNavi()) {
                    homeInfoDialog.setFinishTravel(0);
                    homeInfoDialog.setContinueTravel(0);
                    unFinishTravel = true;
                }
            }
        }
    }

    /**
     * Returns false and changes nothing while storage permission or location is missing. Otherwise
     * it clears the unfinished flag, builds the navigation helper with the current default car,
     * and asks the presenter to resume from getStartAddress. The long loading dialog then stays up
     * until onToNaviListener or onError.
     */
    @Override
    public boolean onContinueNavigationClick(AppConfigBean appConfigBean) {//继续导航
        if (!permissionUtil.isGrantWriteAndRead(getActivity())) {
            permissionUtil.checkReadAndWritePermissions(getContext());
            return false;
        }
        if (checkGpsInfo()) {
            return false;
        }
        appConfigBean.setUnFinishedNavi(false);
        unFinishTravel = false;
        AddressBean startAddress = getStartAddress();
        NaviBean naviBean = new NaviBean();
        naviBean.setTravelId(appConfigBean.getTravelId());
        // The helper is created before the presenter call, because continueNavigation uses it when
        // the reply arrives.
        bdNavigationHelper = new BDNavigationHelper(getActivity(), defaultCarBean);
        bdNavigationHelper.setOnNaviRoutePlanToNaviListener(this);
        //1.继续导航
        getPresenter().continueNavigation(naviBean, startAddress);
        //开启等待弹窗
        longLoadingDialog = new LongLoadingDialog(getActivity());
        longLoadingDialog.show();
        return true;
    }

    /**
     * Same checks and flag clearing as continue. It then asks the presenter to end the trip, and
     * removes the config from the dialog so a later fix cannot apply a choice again.
     */
    @Override
    public boolean onCancelNavigationClick(AppConfigBean appConfigBean) {
        if (!permissionUtil.isGrantWriteAndRead(getActivity())) {
            permissionUtil.checkReadAndWritePermissions(getContext());
            return false;
        }
        if (checkGpsInfo()) {
            return false;
        }
        appConfigBean.setUnFinishedNavi(false);
        unFinishTravel = false;
        NaviBean naviBean = new NaviBean();
        naviBean.setTravelId(appConfigBean.getTravelId());
        //终止当前行程的导航
        getPresenter().cancelContinueNavigation(naviBean, getStartAddress());
        if (homeInfoDialog != null) {
            homeInfoDialog.setAppConfigBean(null);
        }
        return true;
    }

    @Override
    public void homeStatistics(String text) {
        view_textBanner.setText(text);
    }

    @Override
    public void defaultCar(CarInfo carInfo) {
        defaultCarBean = carInfo;
    }

    /**
     * Besides the base handling, any presenter error closes and drops the long loading dialog, so
     * a failed resume does not leave it open.
     */
    @Override
    public void onError(Object o, String message) {
        super.onError(o, message);
        if (longLoadingDialog != null && longLoadingDialog.isShowing()) {
            longLoadingDialog.dismiss();
            longLoadingDialog = null;
        }
    }

    /**
     * Presenter reply for a resumed trip. It re-plans start to end with the stored route id; the
     * helper then calls onToNaviListener or onPlanRouteFailed.
     */
    @Override
    public void continueNavigation(NaviBean naviBean) {
        this.naviBean = naviBean;
        //重新计算路线
        bdNavigationHelper.startLinePlan(naviBean.getStartCoordinate(), naviBean.getEndCoordinate(), naviBean.getExtRouteId());
        if (homeInfoDialog != null) {
            homeInfoDialog.setAppConfigBean(null);
        }
    }

    /**
     * Only the first entry is used. Its location must look like "lon,lat", for example
     * "116.4,39.9" gives longitude 116.4 and latitude 39.9, and becomes reAddressBean for later
     * distance checks before its areas are drawn.
     */
    @Override
    public void restrictArea(List<ForbidData> forbidData) {
        if (forbidData != null && forbidData.size() > 0) {
            ForbidData forbidData1 = forbidData.get(0);
            if (forbidData1 == null) {
                return;
            }
            String originalLocation = forbidData1.getOriginalLocation();
            reAddressBean = new AddressBean();
            String[] split = originalLocation.split(",");
            reAddressBean.setLongitude(Double.parseDouble(split[0]));
            reAddressBean.setLatitude(Double.parseDouble(split[1]));
            bdMapViewHelper.drawForbidArea(forbidData1.getRestrictAreaInfoReV2List());
        }

    }

    /**
     * Shows the statistics panel with units added: litres, yuan and a count.
     */
    @Override
    public void getUserStatisticsData(StatiDataBean statiDataBean) {
        rl_static.setVisibility(View.VISIBLE);
        tv_data_oil.setText(statiDataBean.getEconomizeFuelConsumption() + "L");
        tv_data_fee.setText(statiDataBean.getEconomizeTolls() + "元");
        tv_data_forbid.setText(statiDataBean.getAvoidRestrictionCount() + "个");
    }

    /**
     * Forwards each lifecycle step to the map helper, which must run its resume, pause and clear
     * steps in step with the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        bdMapViewHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bdMapViewHelper.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        bdMapViewHelper.clear();
    }

    @Override
    protected HomeAPresenter createPresenter() {
        return new HomeAPresenter();
    }


    /**
     * Returning true makes the base class subscribe this fragment, which is how onEventBus
     * receives events.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Success path of the resumed trip. It closes the loading dialog, sets unFinishTravel back to
     * true for later popups, and opens navigation with the re-planned trip, car and last fix.
     */
    @Override
    public void onToNaviListener() {
        //关闭等待弹窗
        if (longLoadingDialog != null && longLoadingDialog.isShowing()) {
            longLoadingDialog.dismiss();
            longLoadingDialog = null;
        }
        unFinishTravel = true;
        Map<String, Object> map = new HashMap<>();
        map.put("model", naviBean);
        map.put("car_model", defaultCarBean);
        map.put("location_model", bdLocation);
        ActivityToActivity.toActivity(getActivity(), NavigationActivity.class, map);
    }

    /**
     * On planning failure the presenter is given the trip id to clear, and the popup is fetched
     * again so the home dialog reflects the new state.
     */
    @Override
    public void onPlanRouteFailed(String eTravelId) {
        //规划失败最后清除继续行程
        getPresenter().baiduRoute(eTravelId);
        getPresenter().getHomePopupInfo(null);
    }

    //限行位置选择
    @Override
    public void onForbidType(int type) {
        forbidType = type;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "" + forbidType);
        MobclickAgent.onEvent(getContext(), "homeforbidType_click", hashMap);
        if (addressBean != null) {
            getPresenter().restrictArea(forbidType, addressBean.getLongitude() + "," + addressBean.getLatitude(), defaultCarBean);
        }
    }

    //获取限行POI限行信息
    @Override
    public void onMarkerClick(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        if (bundle != null) {
            ForbidBean forbidBean = (ForbidBean) bundle.getSerializable("forbid_model");
            if (forbidBean != null) {
                String location = forbidBean.getLocation();
                if (TextUtils.isEmpty(location)) {
                    return;
                }
                String[] split = location.split(",");
                if (split.length != 2) {
                    return;
                }
                LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                // The result comes back through onForbidPolygonClick, which shows the popup.
                bdMapViewHelper.queryLocationResult(latLng, forbidBean, 1);
            }
        }
    }

    /**
     * Dismisses any open popup first, so only one restriction popup shows, then anchors the new
     * one to the bottom centre of the root layout.
     */
    @Override
    public void onForbidPolygonClick(ForbidBean forbidBean, AddressBean addressBean, int second) {
        if (forbidPolygonPopup != null && forbidPolygonPopup.isShowing()) {
            forbidPolygonPopup.dismiss();
        }
        forbidPolygonPopup = new ForbidPolygonPopup(getActivity(), forbidBean, addressBean, second);
        forbidPolygonPopup.showAtLocation(root_view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a fresh bean from the last fix each time. With no fix it returns an empty bean rather
     * than null. The location description is preferred as the name, and the full address string is
     * the fallback.
     */
    private AddressBean getStartAddress() {
        AddressBean addressBean = new AddressBean();
        if (bdLocation == null) {
            return addressBean;
        }
        addressBean.setLatitude(bdLocation.getLatitude());
        addressBean.setLongitude(bdLocation.getLongitude());
        addressBean.setCity(bdLocation.getCity());
        if (!TextUtils.isEmpty(bdLocation.getLocationDescribe())) {
            addressBean.setName(bdLocation.getLocationDescribe());
        } else {
            addressBean.setName(bdLocation.getAddrStr());
        }
        addressBean.setAddress(bdLocation.getAddrStr());
        return addressBean;
    }

    /**
     * Type 0 opens the fuel fee page with from_type 4, or 5 when the default car's power type name
     * equals "燃气". Type 1 opens road fees and type 2 opens the book page; any other value does
     * nothing.
     */
    @Override
    public void onAccountType(int type) {
        if (type == 0) {
            Map<String, Object> map = new HashMap<>();
            int type1 = 4;
            if (defaultCarBean != null) {
                if (TextUtils.equals(defaultCarBean.getPowerTypeName(), "燃气")) {
                    type1 = 5;
                }
            }
            map.put("from_type", type1);
            ActivityToActivity.toActivity(getActivity(), OilFeeActivity.class, map);
        } else if (type == 1) {
            ActivityToActivity.toActivity(getActivity(), RoadFeeActivity.class);
        } else if (type == 2) {
            ActivityToActivity.toActivity(getActivity(), "/account/AddBookActivity");
        }
    }

    //检测定位信息
    public boolean checkGpsInfo() {
        //权限判断
        if (permissionUtil == null) {
            permissionUtil = new PermissionUtil();
        }
        if (!permissionUtil.isGrantLocation(getContext())) {
            //无定位权限
            permissionUtil.checkLocationPermissions(getContext());
            return true;
        }
        // The GPS dialog is built once and kept. When GPS is on it is closed here, and each new
        // location fix closes it as well.
        if (!GpsUtil.isOPen(getContext())) {
            //提示开启GPS
            if (gpsOpenDialog == null) {
                gpsOpenDialog = new AppDialog.Builder(getContext())
                        .setContent("检测到您当前手机GPS定位功能暂未开启")
                        .setSingleButton("去开启", dialog -> GpsUtil.openGPS((Activity) getContext()))
                        .create();
            }
            gpsOpenDialog.show();
            return true;
        } else {
            closeGpsDialog(gpsOpenDialog);
        }
        if (permissionUtil == null) {
            permissionUtil = new PermissionUtil();
        }
        // With no fix yet, a single location request is started; the result arrives later as a
        // location event, so this call still reports that the caller must stop.
        if (BaseApplication.i().getLocation() == null) {
            //定位为空
            BDMapLocationHelper bdMapLocationHelper = BaseApplication.i().getBdMapLocationHelper();
            if (bdMapLocationHelper != null) {
                LocationClient locationClient = bdMapLocationHelper.getmLocationClient();
                if (locationClient != null) {
                    locationClient.requestLocation();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the dialog as a parameter, so callers can pass null; a missing or hidden dialog is
     * left alone.
     */
    private void closeGpsDialog(AppDialog gpsOpenDialog) {
        if (gpsOpenDialog != null && gpsOpenDialog.isShowing()) {
            gpsOpenDialog.dismiss();
        }
    }

    /**
     * Each list decides whether its slot is shown: an empty list hides it, a non-empty one fills
     * it. The lists must not be null, because each one's size is read directly.
     */
    @Override
    public void getHomeConfig(List<AppConfigBean> homeTopConfigList, List<AppConfigBean> leftOneList, List<AppConfigBean> leftTwoList
            , List<AppConfigBean> leftThreeList, List<AppConfigBean> rightList, List<AppConfigBean> bottomList) {
        if (homeTopConfigList.size() > 0) {
            rl_top_banner.setVisibility(View.VISIBLE);
            rl_top_notice.setVisibility(View.GONE);
            view_banner.initBanner(homeTopConfigList);
        } else {
            // With no top banners, the row is kept as INVISIBLE and the notice row is shown
            // instead.
            rl_top_banner.setVisibility(View.INVISIBLE);
            rl_top_notice.setVisibility(View.VISIBLE);
        }
        // The tool grid is cleared before the new list is set, so entries from an older config do
        // not stay.
        homeToolAdapter.clearData();
        homeToolAdapter.setData(bottomList);
        if (rightList.size() > 0) {
            view_homeRight.setVisibility(View.VISIBLE);
            view_homeRight.initBanner(rightList);
        } else {
            view_homeRight.setVisibility(View.GONE);
        }
        if (leftOneList.size() > 0) {
            view_homeLeft_one.setVisibility(View.VISIBLE);
            view_homeLeft_one.initBanner(leftOneList);
        } else {
            view_homeLeft_one.setVisibility(View.GONE);
        }
        if (leftTwoList.size() > 0) {
            view_homeLeft_two.setVisibility(View.VISIBLE);
            view_homeLeft_two.initBanner(leftTwoList);
        } else {
            view_homeLeft_two.setVisibility(View.GONE);
        }

        if (leftThreeList.size() > 0) {
            view_homeLeft_three.setVisibility(View.VISIBLE);
            view_homeLeft_three.initBanner(leftThreeList);
        } else {
            view_homeLeft_three.setVisibility(View.GONE);
        }

    }


    /**
     * The position indexes the adapter's current list, so it depends on getHomeConfig having set
     * that list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //底部入口
        AppConfigBean appConfigBean = (AppConfigBean) homeToolAdapter.getList().get(position);
        ActivityToActivity.toDynamicConfigClickActivity(getActivity(), appConfigBean, false);
    }

    /**
     * 关闭所有弹窗
     */
    private void closeDialog() {
        dismissLoading();
        dismissLongLoading();
        if (getPresenter() != null) {
            getPresenter().dismissLoading();
            getPresenter().dismissLongLoading();
        }
        if (longLoadingDialog != null && longLoadingDialog.isShowing()) {
            longLoadingDialog.dismiss();
        }

    }
}
