/*
 * Shows one bought or buyable route on a Baidu map. A route is either locked (blurred, map
 * gestures off, priced buy button) or unlocked (navigation button). initView reads the route hash
 * and asks the presenter for the track, and getTrackFormCode fills the labels and applies the lock
 * state. For a locked route, tv_commit opens a pay popup, then lineRecharge runs, then
 * lineRechargeSucceed starts payment, and a pay-success event reloads the track. For an unlocked
 * route, it checks location and then read/write permission, then calls permissionsCallBack,
 * defaultCar, trackGuideNav and route planning, and finally onToNaviListener opens
 * NavigationActivity. The location comes from event-bus messages.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.common.map.bd.BDNavigationHelper;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.pay.PayUtils;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.popup.PayPopup;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.experience.LineBean;
import com.evlavio.haodaoda.main.ui.experience.mvp.LineDetailsContract;
import com.evlavio.haodaoda.main.ui.experience.mvp.LineDetailsPresenter;
import com.evlavio.haodaoda.main.ui.navi.NavigationActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description :路线详情
 */
public class LineDetailsActivity extends BaseActionBarActivity<LineDetailsPresenter>
    implements LineDetailsContract.View, PermissionUtil.IPermissionsResult, BDNavigationHelper.onNaviRoutePlanToNaviListener {

  @BindView(R2.id.mapView)
  MapView mapView;
  @BindView(R2.id.tv_over_totalDistance)
  TextView tv_over_totalDistance;
  @BindView(R2.id.tv_over_time)
  TextView tv_over_time;
  @BindView(R2.id.tv_highDistance)
  TextView tv_highDistance;
  @BindView(R2.id.tv_gshDis)
  TextView tv_gshDis;
  @BindView(R2.id.tv_xDis)
  TextView tv_xDis;
  @BindView(R2.id.tv_oilFee)
  TextView tv_oilFee;
  @BindView(R2.id.tv_highwayFee)
  TextView tv_highwayFee;
  @BindView(R2.id.tv_trafficLights)
  TextView tv_trafficLights;
  @BindView(R2.id.tv_speedCameraNum)
  TextView tv_speedCameraNum;
  @BindView(R2.id.tv_lowestSpeedLimit)
  TextView tv_lowestSpeedLimit;
  @BindView(R2.id.tv_oneLaneDistance)
  TextView tv_oneLaneDistance;
  @BindView(R2.id.tv_commit)
  TextView tv_commit;
  @BindView(R2.id.rl_blur)
  RelativeLayout rl_blur;
  @BindView(R2.id.rl_popup)
  RelativeLayout rl_popup;
  /**
   * Route hash from the intent, used for the first track load and for the feedback screen.
   */
  private String routeCode;
  private BDMapViewHelper bdMapViewHelper;
  /**
   * Stays null until getTrackFormCode runs; tv_commit returns early before then.
   */
  private LineBean lineBean;
  private PermissionUtil permissionUtil;
  /**
   * Latest fix from the "even_real_location" event; while it is null, locating and navigation only
   * show a waiting toast.
   */
  private BDLocation bdLocation;

  private BDNavigationHelper bdNavigationHelper;
  private NaviBean naviBean;
  private CarInfo carInfo;
  /**
   * Pay type chosen in the popup; lineRechargeSucceed reads it later to choose the PayUtils
   * channel.
   */
  private int payType;

  @Override
  protected int getLayoutId() {
    return R.layout.main_activity_line_detail;
  }

  @Override
  protected void initView() {
    setCenterText("路线详情");
    // getExtras() returns null when no extras were passed, so this activity must be started with a
    // "bundle_data" extra.
    routeCode = getIntent().getExtras().getString("bundle_data");
    // 路线评论 (LineFeedbackActivity reads the code under "routeCode")
    setRightText("评论", v -> {
      Map<String, Object> map = new HashMap<>();
      map.put("routeCode", routeCode);
      ActivityToActivity.toActivity((Activity) getContext(), "/main/LineFeedbackActivity", map);
    });
    permissionUtil = new PermissionUtil();
    mapViewInit();
    getPresenter().getTrackFormCode(routeCode);
    // Gestures stay off until the track arrives; getTrackFormCode turns them on only for unlocked
    // routes.
    bdMapViewHelper.setAllGesturesEnable(false);

  }

  private void mapViewInit() {
    bdMapViewHelper = new BDMapViewHelper(getContext());
    bdMapViewHelper.initBDMap(mapView);
  }

  @OnClick({R2.id.im_location,R2.id.tv_commit})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.im_location) {
      // Without permission the tap only requests it, and the map moves on a later tap.
      if (!permissionUtil.isGrantLocation(getContext())){
        permissionUtil.checkLocationPermissions(getContext());
      } else {
        if (bdLocation == null){
          ToastUtils.show("努力获取位置中..");
          return;
        }
        bdMapViewHelper.animateMapStatus(new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude()));
      }
    }
    if (view.getId() == R.id.tv_commit){
      if(lineBean == null){
        return;
      }
      if(lineBean.isLockRoute()){
        PayPopup popup = new PayPopup(getContext());
        popup.showAsDropDown(rl_popup);
        popup.setOnSelectPayTypeCallBack(type -> {
          this.payType = type;
          // The amount and route hash come from the loaded lineBean, so the purchase always
          // matches the route on screen.
          getPresenter().lineRecharge(payType,lineBean.getAmount(),lineBean.getRouteHash());
        });
      }else {
        if (!permissionUtil.isGrantLocation(getContext())){
          permissionUtil.checkLocationPermissions(getContext());
        } else {
          // Passing this means a granted permission continues in permissionsCallBack.
          permissionUtil.checkReadAndWritePermission(getContext(),this);
        }
      }
    }
  }

  @Override
  public void lineRechargeSucceed(String orderNo) {
    // Pay type 2 maps to PayUtils channel 1, and any other type maps to channel 2; getInstance is
    // called with the context before each static pay call.
    if(payType == 2){
      PayUtils.getInstance(getContext());
      PayUtils.pay(1, orderNo);
    } else {
      PayUtils.getInstance(getContext());
      PayUtils.pay(2, orderNo);
    }
  }

  @Override
  public void getTrackFormCode(LineBean bean) {
    this.lineBean = bean;
    tv_over_totalDistance.setText(lineBean.getDistance());
    tv_over_time.setText(lineBean.getDuration());
    bdMapViewHelper.drawTravelLine(lineBean.getTrackList(),lineBean.getStartDesc(),lineBean.getEndDesc());
    // Gestures, button text and the blur overlay are all set from the same isLockRoute flag, so
    // they always agree.
    bdMapViewHelper.setAllGesturesEnable(!lineBean.isLockRoute());
    // For example, an amount of "9.9" gives the label 购买路线（9.9元/条）.
    tv_commit.setText(!lineBean.isLockRoute() ? "开始引路" : "购买路线（"+lineBean.getAmount()+"元/条）");
    rl_blur.setVisibility(!lineBean.isLockRoute() ? View.GONE : View.VISIBLE);
    tv_highDistance.setText(lineBean.getHighDistance());
    tv_gshDis.setText(lineBean.getGshDis());
    tv_xDis.setText(lineBean.getxDis());
    tv_oilFee.setText(lineBean.getOilFee());
    tv_highwayFee.setText(lineBean.getHighwayFee());
    tv_trafficLights.setText(lineBean.getTrafficLights());
    tv_speedCameraNum.setText(lineBean.getSpeedCameraNum());
    tv_lowestSpeedLimit.setText(lineBean.getLowestSpeedLimit());
    tv_oneLaneDistance.setText(lineBean.getOneLaneDistance());
  }

  @Override
  protected LineDetailsPresenter createPresenter() {
    return new LineDetailsPresenter();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Forwards the lifecycle event to the map helper; onDestroy clears it after super runs.
    bdMapViewHelper.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    bdMapViewHelper.clear();
  }

  @Override
  public void onEventBus(Event even) {
    super.onEventBus(even);
    if(even.getAction().equals("even_real_location")){
      // The event data is cast to BDLocation, so this action must always carry one.
      bdLocation = (BDLocation) even.getData();
      bdMapViewHelper.showMapLocation(bdLocation);
    }
    if(even.getAction().equals("even_pay_success")){
      // Reloads the track after payment so the lock state, button and blur are refreshed from the
      // server's answer.
      getPresenter().getTrackFormCode(lineBean.getRouteHash());
    }
  }

  @Override
  public void permissionsCallBack() {
    getPresenter().getDefaultCar();
  }

  @Override
  public void defaultCar(CarInfo carInfo) {
    // With no default car, navigation stops and a dialog offers to open AddCarActivity.
    if(carInfo == null){
      new AppDialog.Builder(getContext())
          .setContent("未获取到车辆数据，请先去添加车辆")
          .setLeftButton("稍后添加")
          .setRightButton("去添加",dialog -> {
            ActivityToActivity.toActivity((Activity) getContext(), "/main/AddCarActivity");
          })
          .create().show();
      return;
    }
    // The car is stored before the location check, but a later tap asks for the car again anyway.
    this.carInfo = carInfo;
    if(bdLocation == null){
      ToastUtils.show("努力获取位置中..");
      return;
    }
    // Longitude comes first, so a longitude of 116.4 and a latitude of 39.9 give "116.4,39.9".
    String s = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
    getPresenter().trackGuideNav(s,lineBean.getRouteHash(),carInfo.getVehicleId());
  }

  @Override
  public void trackGuideNav(NaviBean naviBean) {
    this.naviBean = naviBean;
    // A new helper is built for each plan with the stored car, and this activity is its listener
    // for success or failure.
    bdNavigationHelper = new BDNavigationHelper(this,carInfo);

    bdNavigationHelper.setOnNaviRoutePlanToNaviListener(this);
    bdNavigationHelper.startLinePlan(naviBean.getStartCoordinate(),naviBean.getEndCoordinate(),naviBean.getExtRouteId());
  }

  @Override
  public void onToNaviListener() {
    Map<String,Object> map = new HashMap<>();
    // NavigationActivity receives the route, car and location under these three keys, so all three
    // must be set by now.
    map.put("model",naviBean);
    map.put("car_model",carInfo);
    map.put("location_model",bdLocation);
    ActivityToActivity.toActivity((Activity) getContext(), NavigationActivity.class,map);
  }

  @Override
  public void onPlanRouteFailed(String msg) {
    ToastUtils.show(msg);
  }

  @Override
  public void lineFeedBack() {

  }

  @Override
  protected boolean registerEventBus() {
    // Returning true makes onEventBus receive the location and payment events that this screen
    // depends on.
    return true;
  }

}
