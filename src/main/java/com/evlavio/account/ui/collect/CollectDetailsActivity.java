/*
 * Shows one saved address on a map with its name and address, and lets the user toggle live
 * traffic, recenter on the current location, save or unsave the address, and start navigation.
 * initView reads the address and flags from the intent extras before it sets up the map, because
 * bindDataToView needs both. Saving, unsaving and the default-car lookup go through
 * DetailsPresenter, which answers through the DetailsContract.View callbacks here. The current
 * location comes from the application or from the "even_real_location" event. For address_type 0,
 * navigation opens the trip screen; for any other type, the address goes back to the picker
 * through the "even_select_location" event.
 */
package com.evlavio.account.ui.collect;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.collect.mvp.DetailsContract;
import com.evlavio.account.ui.collect.mvp.DetailsPresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.common.utils.EventBusUtils;

import java.util.HashMap;
import java.util.Map;

public class CollectDetailsActivity extends BaseActionBarActivity<DetailsPresenter> implements DetailsContract.View {
    @BindView(R2.id.mapView)
    MapView mapView;

    @BindView(R2.id.tv_collect_name)
    TextView tv_collect_name;
    @BindView(R2.id.tv_collect_address)
    TextView tv_collect_address;
    @BindView(R2.id.im_traffic)
    ImageButton im_traffic;
    @BindView(R2.id.im_icon_collect)
    ImageView im_icon_collect;
    @BindView(R2.id.tv_collect)
    TextView tv_collect;
    @BindView(R2.id.ll_collect)
    LinearLayout ll_collect;

    private AddressBean addressBean;//当前传递过来的地址

    private BDMapViewHelper bdMapViewHelper;
    private BDLocation bdLocation;
    /**
     * 是否显示实时路况
     */
    private boolean isTrafficEnabled;
    /**
     * Read from "address_type", defaulting to 0; only 0 leads to the default-car lookup when
     * navigating.
     */
    private int addressType;
    /**
     * Defaults to -1 when the extra is absent; it is only forwarded in the event maps.
     */
    private int index;
    private boolean isHome=false;
    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_collect_details;
    }

    @Override
    protected void initView() {
        setCenterText("收藏点详情");
        // The activity must be started with an extras bundle holding "model"; with no extras
        // getExtras() returns null and this line throws, and a missing model makes bindDataToView
        // throw.
        addressBean = (AddressBean) getIntent().getExtras().getSerializable("model");
        addressType=getIntent().getExtras().getInt("address_type",0);
        index=getIntent().getExtras().getInt("index",-1);
        isHome=getIntent().getExtras().getBoolean("is_home",false);
        mapViewInit();
        bindDataToView();
    }

    /**
     * 初始化MapView
     */
    private void mapViewInit() {
        bdMapViewHelper = new BDMapViewHelper(getContext());
        bdMapViewHelper.initBDMap(mapView);
    }

    /**
     * 绑定数据至视图控件
     */
    private void bindDataToView() {
        // Reads the persisted traffic flag so the icon starts in the saved state.
        isTrafficEnabled = AppCache.getTrafficEnabled(getContext());
        im_traffic.setImageResource(isTrafficEnabled ? R.mipmap.common_icon_traffic_checked : R.mipmap.common_icon_traffic);
        tv_collect_name.setText(addressBean.getName());
        tv_collect_address.setText(addressBean.getAddress());
        // Centers the map on the saved address, then marks the same coordinates.
        bdMapViewHelper.animateMapStatus(new LatLng(addressBean.getLatitude(), addressBean.getLongitude()));
        bdMapViewHelper.showLocationMarker(new LatLng(addressBean.getLatitude(), addressBean.getLongitude()));
    }

    @OnClick({R2.id.im_traffic, R2.id.im_location, R2.id.ll_collect, R2.id.ll_navigation})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.im_traffic) {//显示或隐藏路况信息
            // Icon, cache and map all use the negated old value before the field flips last; e.g.
            // false shows the checked icon, saves true, turns traffic on, then the field becomes
            // true.
            im_traffic.setImageResource(isTrafficEnabled ? R.mipmap.common_icon_traffic : R.mipmap.common_icon_traffic_checked);
            AppCache.saveTrafficEnabled(getContext(), !isTrafficEnabled);
            bdMapViewHelper.setTraffic(!isTrafficEnabled);
            isTrafficEnabled = !isTrafficEnabled;
        }

        if (view.getId() == R.id.im_location) {//回到定位点
            // Uses the location from the event bus first and falls back to the application's last
            // location; if neither exists the click does nothing.
            if (bdLocation == null) bdLocation = BaseApplication.i().getLocation();
            if (bdLocation != null) {
                bdMapViewHelper.animateMapStatus(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            }
        }

        if (view.getId() == R.id.ll_collect) {//收藏及取消
            // The tag holds the saved state: 0 means already saved, so the click deletes; any
            // other value adds. The tag's string form is parsed, so a non-integer tag throws
            // NumberFormatException.
            int type = Integer.parseInt(ll_collect.getTag().toString());
            if (type == 0) {//已收藏
                getPresenter().deleteCollect(addressBean);
            } else {
                getPresenter().addCollect(addressBean);
            }
        }

        if (view.getId() == R.id.ll_navigation) {//导航
            if(addressType==0){
                //判断默认车辆是否为空
                getPresenter().getDefaultCar();
            }else{
                Map<String, Object> map = new HashMap<>();
                map.put("address_type", addressType);
                map.put("model", addressBean);
                map.put("index",index);
                map.put("is_home",isHome);
                EventBusUtils.sendEvent("even_select_location", map);
                // Closes right after the event is sent, so the receiver gets the address and this
                // screen goes away.
                finish();
            }
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Stores the latest fix, which the recenter button and getStartAddress read later.
        if (event.getAction().equals("even_real_location")) {
            bdLocation = (BDLocation) event.getData();
            bdMapViewHelper.showMapLocation(bdLocation);
        }
    }

    @Override
    protected boolean registerEventBus() {
        // Opts in to the event bus; onEventBus relies on this.
        return true;
    }

    @Override
    protected DetailsPresenter createPresenter() {
        return new DetailsPresenter();
    }

    @Override
    public void addCollectSucceed() {
        tv_collect.setText("已收藏");
        im_icon_collect.setImageResource(R.mipmap.common_ic_un_shoucang);
        // Tag 0 makes the next click on the row delete, and "even_collect_change" lets listeners
        // reload their lists.
        ll_collect.setTag(0);
        EventBusUtils.sendEvent("even_collect_change");
    }

    @Override
    public void deleteCollectSucceed() {
        tv_collect.setText("收藏");
        im_icon_collect.setImageResource(R.mipmap.common_ic_un_shoucang);
        // Tag 1 makes the next click on the row add again.
        ll_collect.setTag(1);
        EventBusUtils.sendEvent("even_collect_change");
    }

    @Override
    public void getDefaultCar(CarInfo carInfo) {
        // With no default car, the user is sent to add a car instead of navigating.
        if (carInfo == null) {
            ActivityToActivity.toActivity((Activity) getContext(), "/main/AddCarActivity");
            return;
        }
        // The trip's start address needs a location, so nothing starts before there is one.
        if (bdLocation == null) bdLocation = BaseApplication.i().getLocation();
        if (bdLocation == null) {
            return;
        }
        // Closes the pickers; receivers read the same keys as in onClickViewed.
        Map<String, Object> selected = new HashMap<>();
        selected.put("address_type", addressType);
        selected.put("model", addressBean);
        selected.put("index", index);
        selected.put("is_home", isHome);
        EventBusUtils.sendEvent("even_select_location", selected);
        // The second map carries the destination, the car and a start address built from
        // bdLocation to the trip screen; RESULT_OK is returned to the caller before finishing.
        Map<String, Object> map = new HashMap<>();
        map.put("model",addressBean);
        map.put("car_model", carInfo);
        map.put("address_model", getStartAddress());
        ActivityToActivity.toActivity((Activity) getContext(), "/main/TripMessageActivity", map);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 获取当前定位的地址
     *
     * @return AddressBean
     */
    private AddressBean getStartAddress() {
        // The local addressBean shadows the field. bdLocation must be non-null here, which
        // getDefaultCar checks before calling.
        AddressBean addressBean = new AddressBean();
        addressBean.setLatitude(bdLocation.getLatitude());
        addressBean.setLongitude(bdLocation.getLongitude());
        addressBean.setCity(bdLocation.getCity());
        // Prefers the location description as the name, else the full address string; the address
        // field is always the full address string.
        if (!TextUtils.isEmpty(bdLocation.getLocationDescribe())) {
            addressBean.setName(bdLocation.getLocationDescribe());
        } else {
            addressBean.setName(bdLocation.getAddrStr());
        }
        addressBean.setAddress(bdLocation.getAddrStr());
        return addressBean;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Passes the pause on to the map helper so the map follows the activity lifecycle.
        bdMapViewHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the map helper clean up its map when the activity is destroyed.
        bdMapViewHelper.clear();
    }
}
