/*
 * Collects everything needed to plan a truck trip (start, end and waypoint addresses, vehicle
 * dimensions, driver and rest choices, arrival time and oil fee) and hands it to the
 * route-planning screen. The ordered address list is the shared state: index 0 is the start, the
 * last entry is the end, and anything between is a waypoint; presenter callbacks and event-bus
 * events replace or edit it. Planning is a chain: the plan button checks for a car and asks for
 * permissions, then the presenter validates parameters, then the goods-type dialog sets the oil
 * fee, then the route is planned directly or through the presenter and an optional config dialog.
 * A successful plan opens LinePlanActivity with the collected values.
 */
package com.evlavio.haodaoda.main.ui.navi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.forbid.ForbidData;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.constants.Constants;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.common.map.bd.BDNavigationHelper;
import com.evlavio.haodaoda.common.utils.NewbieGuideUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.common.widget.dialog.BaseDialog;
import com.evlavio.haodaoda.common.widget.dialog.TripMsgDialog;
import com.evlavio.haodaoda.common.widget.forbid.ForbidView;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.TripBean;
import com.evlavio.haodaoda.main.ui.address.AddressActivity;
import com.evlavio.haodaoda.main.ui.car.CarListActivity;
import com.evlavio.haodaoda.main.ui.navi.mvp.trip.TripMsgContract;
import com.evlavio.haodaoda.main.ui.navi.mvp.trip.TripPresenter;
import com.evlavio.haodaoda.main.view.CarParamPopup;
import com.evlavio.haodaoda.main.view.dialog.GoodsTypeDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, the map marker listener, the goods-type dialog's finish listener,
 * the permission callback and the navigation route-plan listener, so most methods here are
 * callbacks in the planning chain.
 */
@Route(path = "/main/TripMessageActivity")
public class TripMsgActivity extends BaseFullScreenActivity<TripPresenter>
        implements TripMsgContract.View, BDMapViewHelper.onMarkerClickListener, BaseDialog.OnFinishedListener,
        PermissionUtil.IPermissionsResult, BDNavigationHelper.onNaviRoutePlanListener {
    @BindView(R2.id.base_view)
    RelativeLayout base_view;
    @BindView(R2.id.mapView)
    MapView mapView;
    @BindView(R2.id.tv_rest_time)
    TextView tv_rest_time;
    @BindView(R2.id.recycler_view)
    SwipeRecyclerView recycler_view;
    @BindView(R2.id.tv_car_numb)
    TextView tv_car_numb;
    @BindView(R2.id.tv_car_width)
    TextView tv_car_width;
    @BindView(R2.id.tv_car_weight)
    TextView tv_car_weight;
    @BindView(R2.id.tv_car_height)
    TextView tv_car_height;
    @BindView(R2.id.view_forbid)
    ForbidView view_forbid;
    @BindView(R2.id.ll_car)
    CardView ll_car;
    @BindView(R2.id.tv_car_axis)
    TextView tv_car_axis;
    @BindView(R2.id.tv_driver_type)
    TextView tv_driver_type;
    @BindView(R2.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R2.id.ll_add_way_point)
    LinearLayout ll_add_way_point;
    private BDMapViewHelper bdMapViewHelper;//地图帮助类
    /**
     * Seeded from the car in bindDataToView and then overwritten by the popups; stored without the
     * unit suffix that the labels show.
     */
    private String carWeight, carWidth;//车辆参数信息

    /**
     * Returning true opts this screen into event-bus delivery, which onEventBus handles.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * 1 is shown as single driver by driverType(); any other value is shown as double driver.
     */
    private int driverType = 1;//用户选择的司机类型
    private String oilFee, carAxis, carHeight, endTime;//预估油费，轴数，车高，到达时间
    private BDLocation bdLocation;//用户的位置信息
    /**
     * Position matters: the first entry is the start and the last is the end. addressBeanList
     * replaces this reference whenever it receives a non-empty list.
     */
    private List<AddressBean> list = new ArrayList<>();//途经点的数组

    /**
     * Compared by city only, so the oil-price pre-plan is requested again only when the start city
     * changes.
     */
    private AddressBean preStart;//上次询价起点城市的变量
    /**
     * Becomes true once the second guide page is shown, which stops onCloseCallBack from also
     * showing the vehicle reminder.
     */
    private boolean isFirst = false;//是否是第一次引导页

    private AddressBean startAddress, endAddress;//起点和终点的地址信息
    private TripMsgDialog tripMsgDialog;
    /**
     * Hours of sleep, as shown in the rest label, and passed on as restTime.
     */
    private int restTime;//休息时间
    private CarInfo carBean;

    /*
     *初始化页面
     */
    @Override
    protected void initView() {
        // The layout must be set and bound before the map and data steps below, because they use
        // the bound views.
        super.initView();
        setContentView(R.layout.main_activity_trip_msg);
        ButterKnife.bind(this);
        // All three extras must be present. bindDataToView dereferences the car straight away, so
        // a missing car_model fails here rather than later.
        startAddress = (AddressBean) this.getIntent().getExtras().getSerializable("address_model");
        endAddress = (AddressBean) this.getIntent().getExtras().getSerializable("model");
        carBean = (CarInfo) this.getIntent().getExtras().getSerializable("car_model");
        mapViewInit();
        bindDataToView();
        getPresenter().initRecyclerView(recycler_view, startAddress, endAddress);//初始化途经点的RecyclerView
        getPresenter().selectEndTime(base_view, false, false, 0, true);//初始化到达时间选择
    }

    @OnClick({R2.id.tv_line_plan, R2.id.tv_add_middAddress, R2.id.ll_rest, R2.id.ll_car_select, R2.id.ll_axis, R2.id.ll_car_weight, R2.id.ll_car_width, R2.id.ll_car_height})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_add_middAddress) {//点击后展现让用户选择途径点的页面
            //点击添加途经点，跳到途经点添加页面
            Map<String, Object> map = new HashMap<>();
            // No index is put in the map. onEventBus treats an index below 1 as a new waypoint to
            // insert.
            map.put("address_type", 2);//代表选择途经点
            ActivityToActivity.toActivity(getContext(), AddressActivity.class, map);
            HashMap<String, String> maps = new HashMap<>();
            maps.put("key", "途经点");
            MobclickAgent.onEvent(this, "TripMsgActivity_analysis", maps);
        }
        if (view.getId() == R.id.ll_rest) {
            //选择休息方式
            getPresenter().selectEndTime(base_view, true, false, 1, false);
            HashMap<String, String> maps = new HashMap<>();
            maps.put("key", "休息");
            MobclickAgent.onEvent(this, "TripMsgActivity_analysis", maps);
        }
        if (view.getId() == R.id.ll_car_select) {//选择车辆
            // Request code 10000 makes onActivityResult reload the default car when the car list
            // closes.
            ActivityToActivity.toActivityForResult(getContext(), CarListActivity.class, 10000);
            HashMap<String, String> maps = new HashMap<>();
            maps.put("key", "车辆");
            MobclickAgent.onEvent(this, "TripMsgActivity_analysis", maps);
        }
        if (view.getId() == R.id.ll_axis) {//选择车辆轮轴
            // Axes are picked from a fixed option list, while width, weight and height are typed
            // values with a unit hint.
            CarParamPopup carParamPopup = new CarParamPopup(getContext(), "请选择货车轴数", Arrays.asList(Constants.CarParam.VEHICLE_AXES), "");
            carParamPopup.showAsDropDown(base_view);
            carParamPopup.setOnPopupSelectCallBack((CarParamPopup.onPopupSelectCallBack<String>) (s, integer) -> {
                tv_car_axis.setText(s);
                carAxis = s;
            });
            HashMap<String, String> maps = new HashMap<>();
            maps.put("key", "轴数");
            MobclickAgent.onEvent(this, "TripMsgActivity_analysis", maps);
        }
        if (view.getId() == R.id.ll_car_width) {//选择车辆宽度
            CarParamPopup carParamPopup = new CarParamPopup(getContext(), "请输入本次装货后，车辆宽度", null, "米");
            carParamPopup.showAsDropDown(base_view);
            carParamPopup.setOnPopupSelectCallBack((CarParamPopup.onPopupSelectCallBack<String>) (s, integer) -> {
                carWidth = s;
                tv_car_width.setText(s + "米");
            });
            HashMap<String, String> maps = new HashMap<>();
            maps.put("key", "车宽");
            MobclickAgent.onEvent(this, "TripMsgActivity_analysis", maps);
        }
        if (view.getId() == R.id.ll_car_weight) {//选择货车总重
            CarParamPopup carParamPopup = new CarParamPopup(getContext(), "请输入本次装货后，车辆总重量", null, "吨");
            carParamPopup.showAsDropDown(base_view);
            carParamPopup.setOnPopupSelectCallBack((CarParamPopup.onPopupSelectCallBack<String>) (s, integer) -> {
                carWeight = s;
                tv_car_weight.setText(s + "吨");
            });
            HashMap<String, String> maps = new HashMap<>();
            maps.put("key", "总重");
            MobclickAgent.onEvent(this, "TripMsgActivity_analysis", maps);
        }
        if (view.getId() == R.id.ll_car_height) {//选择车辆车高
            CarParamPopup carParamPopup = new CarParamPopup(getContext(), "请输入本次装货后，车辆总高度", null, "米");
            carParamPopup.showAsDropDown(base_view);
            carParamPopup.setOnPopupSelectCallBack((CarParamPopup.onPopupSelectCallBack<String>) (s, integer) -> {
                carHeight = s;
                tv_car_height.setText(s + "米");
            });
            HashMap<String, String> maps = new HashMap<>();
            maps.put("key", "车高");
            MobclickAgent.onEvent(this, "TripMsgActivity_analysis", maps);
        }
        // Planning needs a car because its id and dimensions are used later. Otherwise the chain
        // continues in permissionsCallBack once permissions are granted.
        if (view.getId() == R.id.tv_line_plan) {
            if (carBean == null) {
                ToastUtils.show("请选择导航车辆");
                return;
            }
            PermissionUtil permissionUtil = new PermissionUtil();
            permissionUtil.checkReadAndWritePermission(this, this);
        }
    }

    /*
     * 初始化地图
     */
    private void mapViewInit() {
        // Registering this screen as marker listener lets taps on drawn address markers reach
        // onMarkerClick.
        bdMapViewHelper = new BDMapViewHelper(getContext());
        bdMapViewHelper.initBDMap(mapView);
        bdMapViewHelper.setOnMarkerClickListener(this);
    }

    /**
     * Requires a non-null car. It copies the car's dimensions into the editable fields, so
     * switching cars discards any values entered through the popups.
     */
    private void bindDataToView() {
        tv_car_numb.setText(carBean.getVehicleNo());
        tv_car_axis.setText(carBean.getAxes());
        tv_car_width.setText(carBean.getVehicleWidth() + "米");
        tv_car_weight.setText(carBean.getTotalWeight() + "吨");
        tv_car_height.setText(carBean.getVehicleHeight() + "米");
        carWidth = carBean.getVehicleWidth();
        carAxis = carBean.getAxes();
        carWeight = carBean.getTotalWeight();
        carHeight = carBean.getVehicleHeight();
    }

    @Override
    protected TripPresenter createPresenter() {
        return new TripPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The helper is null-checked because it only exists after initView has run.
        if (bdMapViewHelper != null)
            bdMapViewHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bdMapViewHelper != null)
            bdMapViewHelper.clear();
    }

    @Override
    public BDMapViewHelper getBDMapViewHelper() {
        return bdMapViewHelper;
    }

    @Override
    public void endTime(String time) {
        endTime = time;//选择终点到达时间
    }

    @Override
    public void driverType(int type) {//选择司机类型
        driverType = type;
        tv_driver_type.setText(type == 1 ? "单驾" : "双驾");
    }

    @Override
    public void restTime(int type) {//选择司机休息类型
        restTime = type;
        tv_rest_time.setText("睡觉" + type + "h");
    }

    @Override
    public List<AddressBean> getAddressBeanList() {
        return list;
    }

    @Override
    public void addressBeanList(List<AddressBean> data) {//获取地址的集合
        if (data != null && data.size() != 0) {
            list = data;
            // Swipe-to-delete is enabled only when at least one waypoint sits between start and
            // end; with just two entries, neither can be swiped away.
            if (data.size() > 2) {
                recycler_view.setItemViewSwipeEnabled(true);
            } else {
                recycler_view.setItemViewSwipeEnabled(false);
            }
            // The add-waypoint row stays visible below seven entries. For example, start plus four
            // waypoints plus end is 6 entries and still allows adding; a fifth waypoint makes 7
            // and hides it.
            if (data.size() < 7) {
                ll_add_way_point.setVisibility(View.VISIBLE);
            } else {
                ll_add_way_point.setVisibility(View.GONE);
            }
            //绘制地图上层的数据
            getPresenter().drawMarker(data, rl_address);
            AddressBean start = data.get(0);//获取起点数据
            //获取起点的经纬度信息
            String startLonLat = start.getLongitude() + "," + start.getLatitude();
            //获取终点的数据
            AddressBean end = data.get(data.size() - 1);
            //获取终点的经纬度信息
            String endLonLat = end.getLongitude() + "," + end.getLatitude();
            // Pre-plans when there is no previous start, when the start city is null, or when it
            // differs from the previous one. Editing only the end or a waypoint with the same
            // start city sends no new request.
            if (!(null != preStart && start.getCity() != null && start.getCity().equals(preStart.getCity()))) {
                getPresenter().prePlan(carBean.getVehicleId(), data.get(0).getCity(), startLonLat, endLonLat);
                preStart = start;//保存上一个的
            }

        }

    }

    @Override
    public void addressItemSelect(AddressBean addressBean, int index) {//编辑位置的某一条数据
        Map<String, Object> map = new HashMap<>();
        map.put("model", addressBean);
        if (index == 0) {
            map.put("address_type", 1);
        } else if (index == list.size() - 1) {
            map.put("address_type", 0);
        } else {
            map.put("address_type", 2);
        }
        map.put("index", index);
        ActivityToActivity.toActivity(getContext(), AddressActivity.class, map);
    }

    @Override
    public void prePlanSucceed(TripBean tripBean) {
        // The pre-planned oil price is cached and later passed to the goods-type dialog as its
        // initial value.
        oilFee = tripBean.getOilPrice();
        AppCache.saveOilFee(this, oilFee);
    }

    @Override
    public void defaultCar(CarInfo data) {//获取默认车辆数据
        carBean = data;
        bindDataToView();
    }

    @Override
    public void checkParamsSucceed() {//确定车辆通过的请求
        showGoodsTypeDialog();
    }

    @Override
    public void getCarInfoForId(CarInfo carBean) {
        // Only a non-null car where isValid() is true is adopted; otherwise the previous car and
        // its parameters stay.
        if (carBean != null && carBean.isValid()) {
            this.carBean = carBean;
            carAxis = this.carBean.getAxes();
            carWidth = this.carBean.getVehicleWidth();
            carWeight = this.carBean.getTotalWeight();
            carHeight = this.carBean.getVehicleHeight();
        }
    }

    /*
     * 去路线规划页面
     */
    private void toLinePlanPage() {
        // The loading indicator is dismissed on failure in onPlanRouteFailed or when the screen
        // stops. Success arrives in onToRoutePlanListener.
        showLongLoading();
        BDNavigationHelper bdNavigationHelper = new BDNavigationHelper(getContext(), carBean);
        bdNavigationHelper.startLinePlan(list);
        bdNavigationHelper.setOnNaviRoutePlanListener(this);
    }

    @Override
    public void onCloseCallBack(boolean isPositive) {//确认后展示引导页
        if (!isPositive) return;
        showNewbieGuide1();//弹出引导页
        if (isFirst) return;
        boolean isCache = AppCache.isTripMsgRemindVehicle(getContext());
        if (isCache) return;
        TripMsgActivity tripMsgActivity = this;
        new Handler().postDelayed(tripMsgActivity::showCarParams, 500);
    }

    @Override
    public void routePlan(AppConfigBean appConfigBean) {//去路线规划的回调
        // With no config from the presenter the route is planned at once. Otherwise a config
        // dialog is shown first, and planning continues from its route-line button.
        if (appConfigBean == null) {
            toLinePlanPage();
        } else {
            // The dialog is created once and reused. Any copy still showing is dismissed before
            // new data is set.
            if (tripMsgDialog == null) {
                tripMsgDialog = new TripMsgDialog(getContext());
            }
            closeTripMsgDialog();//取消tripMsgDialog框
            tripMsgDialog.setData(appConfigBean);
            tripMsgDialog.setOnRouteLineClickListener(() -> {
                toLinePlanPage();
                return false;
            });
            tripMsgDialog.show();
        }
    }

    private void showGoodsTypeDialog() {
        GoodsTypeDialog dialog = new GoodsTypeDialog(getContext(), carBean);
        dialog.setOnFinishedListener(this);
        dialog.setData(oilFee);
        dialog.setIsCancelable(true);
        dialog.show();
    }

    @Override
    public void onFinish(String data) {
        oilFee = data;
        AppCache.saveOilFee(getContext(), oilFee);
        if (AppCache.isRoutePlanCache(getContext())) {
            toLinePlanPage();
            return;
        }
        getPresenter().routePlan(bdLocation);//请求路线规划的数据
    }

    @Override
    public void onMarkerClick(Marker marker) {//点击地图中的坐标
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo == null) return;
        AddressBean addressBean = (AddressBean) extraInfo.getSerializable("model");
        if (addressBean != null) {
            if (addressBean.getIndex() == 0) return;//起点不处理
            if (addressBean.getIndex() == list.size() - 1) {
                getPresenter().selectEndTime(base_view, true, true, 0, false);
            } else {
                getPresenter().showRestTimePopup(base_view, addressBean);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 comes from the car-list click. 10001 refetches the current car by id, so it needs
        // carBean to be non-null.
        if (requestCode == 10000) {
            getPresenter().getDefaultCar();
        }
        if (requestCode == 10001) {
            getPresenter().getCarInfoForId(carBean.getVehicleId());
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // even_select_location carries a map with model, index and address_type. index and
        // address_type are unboxed directly, so a missing value throws.
        if (event.getAction().equals("even_select_location")) {
            //选择地址后更新途经点列表
            Map<String, Object> data = (Map<String, Object>) event.getData();
            AddressBean addressBean = (AddressBean) data.get("model");
            int index = (Integer) data.get("index");//位置索引
            int address_type = (Integer) data.get("address_type");//是哪一个位置返回回来的
            if (address_type == 0) {//点击了终点Item
                // The end is replaced at the given index. The stored arrival time is cleared and
                // the picker reopened because it belonged to the old destination.
                list.set(index, addressBean);//设置哪一个位置是终点
                addressBeanList(list);//刷新地址数据
                getPresenter().setEndTime(null);
                getPresenter().selectEndTime(base_view, true, false, 0, false);
            }
            if (address_type == 1) {//点击了起点Item
                list.set(0, addressBean);
                addressBeanList(list);
            }
            if (address_type == 2) {//点击了途经点Item
                // An index below 1 means a newly added waypoint. It is inserted before the last
                // entry so the end stays last; for example [S, E] becomes [S, W, E].
                if (index < 1) {
                    list.add(list.size() - 1, addressBean);
                } else {
                    list.set(index, addressBean);
                }
                addressBeanList(list);
                getPresenter().showRestTimePopup(base_view, addressBean);
            }
            // The adapter is told the data changed after any of the three branches has edited the
            // list.
            getPresenter().getAddressAdapter().notifyDataSetHasChanged();
        }
        if (event.getAction().equals("even_change_list")) {
            // Replaces the whole list, so the new list must still have the start first and the end
            // last.
            addressBeanList((List<AddressBean>) event.getData());//当地址发生了改变，去修改里面的集合
        }
        if (event.getAction().equals("even_change_car")) {//当车辆发生改变时
            // The car is replaced without a validity check, unlike getCarInfoForId.
            carBean = (CarInfo) event.getData();
            bindDataToView();
        }
        if (event.getAction().equals("even_start_navigation")) {
            finish();
        }
        if (event.getAction().equals("even_real_location")) {
            bdLocation = (BDLocation) event.getData();
        }
        if (event.getAction().equals("even_Foreground")) {
            // When the app comes back to the foreground, the config dialog is closed. If its last
            // config was a VIP-expiry invite, a VIP renewal or an unfinished trip, route planning
            // is requested again after 200 ms.
            closeTripMsgDialog();//去关闭弹窗
            if (tripMsgDialog != null) {
                AppConfigBean appConfigBean = tripMsgDialog.getAppConfigBean();//获取弹窗的配置数据
                if (appConfigBean != null) {//会员过期邀请、会员续费或行程未完成时重新请求路线规划
                    if ("vipOverInvite".equals(appConfigBean.getAdKey()) || "vipOverRenew".equals(appConfigBean.getAdKey())
                            || "travelUnFinish".equals(appConfigBean.getAdKey())) {
                        new Handler().postDelayed(() -> getPresenter().routePlan(bdLocation), 200);//请求路线规划
                    }
                }
            }
        }
    }

    private void closeTripMsgDialog() {//关闭弹窗
        if (tripMsgDialog != null && tripMsgDialog.isShowing()) {//如果界面不为空，并且显示在界面上，取消该弹窗
            tripMsgDialog.dismiss();
        }
    }

    @Override
    public void permissionsCallBack() {//获得权限的请求
        getPresenter().toCheckParams(base_view, list, endTime);
    }

    @Override
    public void restrictArea(List<ForbidData> data) {

    }

    //首次
    private void showNewbieGuide1() {
        // Highlights the address list. Removing this guide chains straight into the second guide
        // on the car card.
        List<HighLight> highLightList = new ArrayList<>();
        highLightList.add(HighLight.newInstance(recycler_view));
        NewbieGuideUtils.showNewbieGuide(getContext(), "com.evlavio.haodaoda.main.ui.navi.TripMsgActivity1", highLightList, R.layout.guide_view_trips, new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {

            }

            @Override
            public void onRemoved(Controller controller) {
                showNewbieGuide2();
            }
        });
    }

    //首次
    private void showNewbieGuide2() {//弹出页面的第二个点
        List<HighLight> highLightList = new ArrayList<>();
        highLightList.add(HighLight.newInstance(ll_car));
        NewbieGuideUtils.showNewbieGuide(getContext(), "com.evlavio.haodaoda.main.ui.navi.TripMsgActivity2", highLightList, R.layout.guide_view_trips_vehicle, new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {
                // Marks that the car guide appeared, so onCloseCallBack skips the extra vehicle
                // reminder.
                isFirst = true;
            }

            @Override
            public void onRemoved(Controller controller) {

            }
        });
    }

    /**
     * Built once in showCarParams and reused on later calls. The three handlers below use it to
     * close the reminder.
     */
    private Controller remindVehicle;

    private void showCarParams() {
        if (remindVehicle == null) {
            List<HighLight> highLightList = new ArrayList<>();
            highLightList.add(HighLight.newInstance(ll_car));
            // alwaysShow(true) makes the library display this page every time it is called;
            // whether it appears is decided only by the cached flag checked in onCloseCallBack.
            remindVehicle = NewbieGuide.with((Activity) this.context)
                    .setLabel("com.evlavio.haodaoda.main.ui.navi.TripMsgActivity")
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(highLightList)
                            .setLayoutRes(R.layout.guide_view_trips_vehicle2)
                            .setOnLayoutInflatedListener(view -> {
                                CheckBox checkBox = view.findViewById(R.id.checkbox);
                                onclick(checkBox);
                                TextView never = view.findViewById(R.id.remind_vehicle_never);
                                neverRemindVehicle(never);
                                TextView next = view.findViewById(R.id.remind_vehicle_next);
                                nextRemindVehicle(next);
                            })
                    )
                    .show();
        } else {
            remindVehicle.show();
        }
    }

    private void onclick(CheckBox checkBox) {
        // Any toggle saves the checked state as the never-remind flag and closes the reminder at
        // once, so the label change is barely visible.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkBox.isChecked()) {
                checkBox.setText("不再提醒");
            } else {
                checkBox.setText("下次提醒");
            }
            AppCache.setTripMsgRemindVehicle(getContext(), checkBox.isChecked());
            if (remindVehicle != null)
                remindVehicle.remove();
        });
    }

    private void nextRemindVehicle(TextView textView) {
        textView.setOnClickListener(v -> {
            // Clears the flag so the reminder appears again the next time the dialog closes
            // positively.
            AppCache.setTripMsgRemindVehicle(getContext(), false);
            if (remindVehicle != null)
                remindVehicle.remove();
        });
    }

    private void neverRemindVehicle(TextView textView) {
        textView.setOnClickListener(v -> {
            // Sets the flag so onCloseCallBack stops showing the reminder.
            AppCache.setTripMsgRemindVehicle(getContext(), true);
            if (remindVehicle != null)
                remindVehicle.remove();
        });
    }


    @Override
    public void onToRoutePlanListener() {//跳转到路线页面
        // These keys are what the route screen receives. The car values are the possibly edited
        // fields, not the ones stored on the car.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("car_model", carBean);
        map.put("list_model", list);
        map.put("driver_type", driverType);
        map.put("restTime", restTime);
        map.put("car_axis", carAxis);
        map.put("car_width", carWidth);
        map.put("car_weight", carWeight);
        map.put("car_height", carHeight);
        map.put("oil_fee", oilFee);
        ActivityToActivity.toActivity(getContext(), LinePlanActivity.class, map);
    }

    @Override
    public void onPlanRouteFailed(String message) {
        // Shows the navigation error and hides the loading started in toLinePlanPage.
        ToastUtils.show(message);
        dismissLongLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also hides the loading when the screen stops, for example after LinePlanActivity opens
        // on success, since the success callback does not dismiss it.
        dismissLongLoading();
    }
}
