/*
 * Hosts the three main tabs in a pager that is switched by a radio group, and runs start-up
 * checks. On create it binds views, builds the pages, asks the presenter for version info and,
 * after 500 ms, sends two local broadcasts. The version reply drives the upgrade check and, when
 * the global config asks for it, a delayed GPS check. That check may ask for location permission,
 * show a dialog to turn GPS on, or request a fresh fix.
 */
package com.evlavio.haodaoda.main.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.LocationClient;
import com.orhanobut.logger.Logger;
import com.evlavio.haodaoda.common.adapter.FragmentAdapter;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.BaseFragment;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.GpsUtil;
import com.evlavio.haodaoda.common.map.bd.BDMapLocationHelper;
import com.evlavio.haodaoda.common.map.bd.BDNavigationHelper;
import com.evlavio.haodaoda.common.net.NetWorkMonitorManager;
import com.evlavio.haodaoda.common.net.NetWorkState;
import com.evlavio.haodaoda.common.upgrade.AppConfigBean;
import com.evlavio.haodaoda.common.upgrade.CheckVersion;
import com.evlavio.haodaoda.common.upgrade.VersionBean;
import com.evlavio.haodaoda.common.utils.ARouterUtils;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.StatusBarUtil;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.common.widget.NoScrollViewPager;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.ui.fragment.HomeFragment;
import com.evlavio.haodaoda.main.ui.home.mvp.HomeContract;
import com.evlavio.haodaoda.main.ui.home.mvp.HomePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 项目主页activity
 */
@Route(path = "/main/HomeActivity")
public class HomeActivity extends BaseFullScreenActivity<HomePresenter> implements
    HomeContract.View, RadioGroup.OnCheckedChangeListener {

  private FragmentAdapter adapter;
  private List<Fragment> mFragmentList = new ArrayList<>();
  @BindView(R2.id.rg_main) RadioGroup mainTab;
  @BindView(R2.id.mVp_home) NoScrollViewPager mVp_home;
  /**
   * Pages from other modules, looked up by route path when the activity is constructed.
   */
  private BaseFragment nearByFragment = ARouterUtils.getFragment("/nearby/NearByFragment");
  private BaseFragment accountFragment = ARouterUtils.getFragment("/account/AccountFragment");
  private BDMapLocationHelper bdMapLocationHelper;
  private PermissionUtil permissionUtil;
  /**
   * Time of the last back press that showed the exit hint; it is 0 until the first press.
   */
  private long mExitTime;
  /**
   * Built on first need and reused. It is shown while GPS is off and dismissed once GPS is on or
   * when closeDialog runs.
   */
  private AppDialog gpsOpenDialog;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_activity_home);
    // 设置状态栏透明
    StatusBarUtil.setTranslucentForImageView(this, 0, null);
    StatusBarUtil.setLightMode(this,true);
    // Binding must follow setContentView, because bindPage below relies on mainTab and mVp_home
    // being set.
    ButterKnife.bind(this);
    //初始化fragment 布局
    bindPage();
    //获取app版本更新信息
    getPresenter().getVersionName();
    //权限处理
    permissionUtil = new PermissionUtil();
    //延迟500毫秒发送广播
    new Handler().postDelayed(() -> {
      // This runs on the main looper after 500 ms and sends two separate broadcasts on
      // BaseApplication.ACTION, with type 2 first and then type 4.
      Intent intent = new Intent(BaseApplication.ACTION);
      intent.putExtra("type", 2);
      LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
      Intent intent2 = new Intent(BaseApplication.ACTION);
      intent2.putExtra("type", 4);
      LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
    }, 500);
  }

  /**
   * 初始化布局
   */
  private void bindPage() {

    HomeFragment homeFragment = new HomeFragment();

    // The list order fixes the page order: 0 is home, 1 is nearby and 2 is account.
    // onCheckedChanged maps radio-button positions onto these indices.
    mFragmentList.add(homeFragment);
    mFragmentList.add(nearByFragment);
    mFragmentList.add(accountFragment);

    adapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
    mVp_home.setOffscreenPageLimit(mFragmentList.size());
    mVp_home.setOffscreenPageLimit(3);
    mainTab.setOnCheckedChangeListener(this);
    mVp_home.setAdapter(adapter);
  }

  @Override
  protected HomePresenter createPresenter() {
    return new HomePresenter();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if(keyCode == KeyEvent.KEYCODE_BACK){
      // Presses more than 2000 ms apart only show the exit hint and reset the timer, while a
      // second press within 2000 ms exits the app. For example, with mExitTime 0, a press at
      // t=10000 shows the hint, and a press at t=11500 then exits.
      if ((System.currentTimeMillis() - mExitTime) > 2000) {
        ToastUtils.show(context,getString(R.string.main_exit_app));
        mExitTime = System.currentTimeMillis();
      } else {
        BaseApplication.i().exitApp();
      }
      // Returning true consumes the back press, so default handling does not finish the activity.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // The index is the checked button's position among the group's children, so the buttons must
    // sit in the same order as mFragmentList. Each tab change also refetches version info, which
    // reruns the update and GPS checks.
    int index = group.indexOfChild(group.findViewById(checkedId));
    //更改当面展示页面
    mVp_home.setCurrentItem(index);
    //检查是否更新及是否关闭gps
    getPresenter().getVersionName();
  }

  @Override
  public void onEventBus(Event event) {
    super.onEventBus(event);
    // A token timeout sends the user to the login route and clears the GPS dialog and loading
    // indicators. A real location fix only clears them.
    if (Objects.equals(event.getAction(), "even_token_timeout")) {
      ActivityToActivity.toActivity((Activity) getContext(), "/login/login");
      closeDialog();
    }
    if (event.getAction().equals("even_real_location")) {
      closeDialog();
    }
  }

  /**
   * 开启gps返回 刷新
   *
   * @param requestCode 请求码
   * @param resultCode 结果码
   * @param data 返回数据
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Whatever the request code, returning here rechecks GPS. If GPS is now on, an event is
    // posted; otherwise the check reruns after 10 ms.
    if (GpsUtil.isOPen(getContext())) {
      EventBusUtils.sendEvent("even_open_gps");
    } else {
      //开启定位服务
      getGpsState(10);
    }
  }

  @Override
  protected boolean registerEventBus() {
    return true;
  }

  @Override
  public void getVersionName(VersionBean versionBean) {
    // The upgrade check runs on every reply. The GPS check runs only when the reply carries a
    // config with checkGps set, and only after 1000 ms.
    new CheckVersion(getContext(), versionBean).homeCheckVersionCode();
    AppConfigBean config = versionBean.getGlobalConfig();
    if (config != null && config.isCheckGps()) {
      getGpsState(1000);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // 注册网络监听
    NetWorkMonitorManager.getInstance().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (bdMapLocationHelper != null) {
      bdMapLocationHelper.stopLocation();
    }
    //解绑网络监听器
    NetWorkMonitorManager.getInstance().unregister(this);
  }

  /**
   * 定位gps是否开启
   *
   * @param timeDelay 延迟时间
   */
  private void getGpsState(long timeDelay) {
    // checkGpsInfo runs first, and a true result skips the rest. The home permission check runs
    // only when nothing was needed and more than 86400000 ms have passed since the cached
    // permission time.
    new Handler().postDelayed(() -> {
      // 距上次权限检查超过一天
      if (!checkGpsInfo() && System.currentTimeMillis() - AppCache.getPermissionTime(context) >
          86400000L) {
        permissionUtil.checkHomePermissions(getContext());
      }
    }, timeDelay);
  }

  /**
   * gps信息及时更新
   */
  private boolean checkGpsInfo() {
    // Returns true when it took an action: asking for location permission, showing the GPS dialog,
    // or requesting a location. It returns false only when permission is granted, GPS is on and a
    // location is already known.
    if (permissionUtil == null) {
      permissionUtil = new PermissionUtil();
    }
    if (!permissionUtil.isGrantLocation(getContext())) {
      permissionUtil.checkLocationPermissions(getContext());
      return true;
    } else {
      if (!GpsUtil.isOPen(getContext())) {
        if (gpsOpenDialog == null) {
          gpsOpenDialog =
              new AppDialog.Builder(getContext()).setContent("检测到您当前手机GPS定位功能暂未开启")
                  .setSingleButton("去开启",
                      view -> GpsUtil.openGPS((Activity) getContext())).create();
        }
        gpsOpenDialog.show();
        return true;
      } else {
        if (gpsOpenDialog != null && gpsOpenDialog.isShowing()) {
          gpsOpenDialog.dismiss();
        }
        if (permissionUtil == null) {
          permissionUtil = new PermissionUtil();
        }
        //点位信息为null 进行定位
        if (BaseApplication.i().getLocation() == null) {
          // With no cached location, a one-off request goes through the application's shared
          // location client. True is returned even when no helper or client exists.
          BDMapLocationHelper locationHelper = BaseApplication.i().getBdMapLocationHelper();
          if (locationHelper != null) {
            LocationClient locationClient = locationHelper.getmLocationClient();
            if (locationClient != null) {
              locationClient.requestLocation();
            }
          }
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

  }

  /**
   * 实时监听网络变化--刷新页面
   */
  public void onNetWorkStateChange(NetWorkState state) {
    // For any state other than NONE, and unless AppCache reports a first run, navigation is
    // reinitialised and an event is posted.
    Logger.e("onNetWorkStateChange", state);
    if (!NetWorkState.NONE.equals(state) && !AppCache.isFirst(getApplicationContext())) {
      //重新刷新导航信息
      BDNavigationHelper bdNavigationHelper = new BDNavigationHelper(context, null);
      bdNavigationHelper.initNavi();
      EventBusUtils.sendEvent("even_net_connect");
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  private void closeDialog() {
    // Clears the GPS dialog plus both loading indicators, on the activity and on the presenter
    // when one exists.
    if (gpsOpenDialog != null && gpsOpenDialog.isShowing()) {
      gpsOpenDialog.dismiss();
    }
    dismissLoading();
    dismissLongLoading();
    HomePresenter presenter = getPresenter();
    if (presenter != null) {
      presenter.dismissLoading();
      presenter.dismissLongLoading();
    }
  }
}
