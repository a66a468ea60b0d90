/*
 * Shows a map and a paged strip of nearby POI cards for the category passed in the "model" extra.
 * Location arrives through an event-bus event, and the first one starts the POI query. Each result
 * set fills both the pager adapter and the map markers, and the two are kept in step by position:
 * selecting a page animates the marker at that index, and tapping a marker finds the page whose
 * location text matches. For custom-search categories the presenter also loads a ScanBean, which
 * feeds three filter popups. Each selection stores a radius, fee range or sort key that the
 * presenter reads back through the contract getters before the query reruns.
 */
package com.evlavio.nearby.ui.details;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.poi.PoiBean;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.common.map.bd.JumpMapUtils;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.dialog.OnItemClickListener;
import com.evlavio.nearby.R;
import com.evlavio.nearby.R2;
import com.evlavio.nearby.bean.ChildNearByBean;
import com.evlavio.nearby.bean.ScanBean;
import com.evlavio.nearby.ui.details.adapter.ClipPaddingAdapter;
import com.evlavio.nearby.ui.details.mvp.NearByDetailsContract;
import com.evlavio.nearby.ui.details.mvp.NearByDetailsPresenter;
import com.evlavio.nearby.view.NearByScanPopup;

import java.util.ArrayList;
import java.util.List;

public class NearByDetailsActivity extends BaseActionBarActivity<NearByDetailsPresenter> implements
        NearByDetailsContract.View, ClipPaddingAdapter.onNavigationClickCallBack, ViewPager.OnPageChangeListener, BDMapViewHelper.onMarkerClickListener, PopupWindow.OnDismissListener {

    @BindView(R2.id.mapView)
    MapView mapView;
    @BindView(R2.id.clipChildrenVpg)
    ViewPager clipChildrenVpg;
    @BindView(R2.id.ll_screen)
    LinearLayout ll_screen;
    @BindView(R2.id.cb_select_distance)
    CheckBox cb_select_distance;
    @BindView(R2.id.cb_select_money)
    CheckBox cb_select_money;
    @BindView(R2.id.cb_select_sort)
    CheckBox cb_select_sort;
    @BindView(R2.id.rl_popup)
    RelativeLayout rl_popup;

    private BDMapViewHelper bdMapViewHelper;

    private ClipPaddingAdapter clipPaddingAdapter;
    /**
     * Only handed to the adapter at construction; later results reach the adapter through setData
     * in poiList, whose parameter shadows this name.
     */
    private List<PoiBean> list = new ArrayList<>();
    private ChildNearByBean childNearByBean;
    private ScanBean scanBean;
    private BDLocation bdLocation;
    /**
     * Sent with every query until the distance popup replaces it with a selected key; feeRange and
     * sortRule likewise hold the keys of the last price and sort selections.
     */
    private String radius = "500";
    private String feeRange = "";
    private String sortRule = "";
    /**
     * Lets only the first location event start a query; later events just move the location shown
     * on the map.
     */
    private boolean isFirst = true;


    /**
     * Last selected position in each popup, all starting at 0; passed into every new popup and
     * updated from its selection callback.
     */
    private int distanceIndex, moneyIndex, sortIndex;


    @Override
    protected int getLayoutId() {
        return R.layout.nearby_activity_details;
    }

    @Override
    protected void initView() {
        // The launching intent must carry a ChildNearByBean under "model"; without extras this
        // line throws a NullPointerException.
        childNearByBean = (ChildNearByBean) getIntent().getExtras().getSerializable("model");
        setCenterText(childNearByBean.getName());
        // The map helper and adapter are created before any presenter request, because poiList and
        // scanNearByData use them when results return.
        mapViewInit();
        initClipViewPager();
        // Only custom-search categories show the filter bar and load filter data; for the others
        // scanBean stays null and filter taps only clear the boxes.
        if (childNearByBean.isCustomSearch()) {
            ll_screen.setVisibility(View.VISIBLE);
            getPresenter().getScanNearByData(childNearByBean);
        }
    }

    private void mapViewInit() {
        bdMapViewHelper = new BDMapViewHelper(getContext());
        bdMapViewHelper.initBDMap(mapView);
        bdMapViewHelper.setOnMarkerClickListener(this);
    }

    private void initClipViewPager() {
        clipPaddingAdapter = new ClipPaddingAdapter(this, list, childNearByBean.isCustomSearch());
        clipPaddingAdapter.setOnNavigationClickCallBack(this);
        clipChildrenVpg.setOffscreenPageLimit(3);
        clipChildrenVpg.setPageMargin(30);
        clipChildrenVpg.setAdapter(clipPaddingAdapter);
        clipChildrenVpg.addOnPageChangeListener(this);
    }


    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if (event.getAction() == "even_real_location") {
            bdLocation = (BDLocation) event.getData();
            bdMapViewHelper.showMapLocation(bdLocation);
            if (isFirst) {
                // Location is sent as "longitude,latitude", e.g. longitude 116.40 and latitude
                // 39.91 give "116.40,39.91".
                getPresenter().getNearByPoiList(bdLocation.getLongitude() + "," + bdLocation.getLatitude(), childNearByBean);
                isFirst = false;
            }
        }
    }

    @OnClick({R2.id.im_location, R2.id.cb_select_distance, R2.id.cb_select_money, R2.id.cb_select_sort})
    public void onClickViewed(View view) {
        // Every action below needs the current location, so taps before the first location event
        // are ignored.
        if (bdLocation == null) {
            return;
        }
        if (view.getId() == R.id.im_location) {
            bdMapViewHelper.animateMapStatus(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        }
        // The filter popups need the filter data, which may not have arrived yet.
        if (scanBean == null) {
            // Unchecks all three boxes so the tapped one doesn't stay checked with no popup open.
            onDismiss();
            return;
        }
        if (view.getId() == R.id.cb_select_distance) {
            // The popup receives the dist options and the current index, and dismissing it clears
            // the check state through onDismiss.
            NearByScanPopup popup = new NearByScanPopup(this, scanBean.getDist(), distanceIndex);
            popup.showAsDropDown(ll_screen);
            popup.setOnDismissListener(this);
            // The lambda parameter shadows the field, hence the qualified this. The chosen key
            // becomes radius and the query reruns from the same location.
            popup.setOnSelectShopCallBack((bean, distanceIndex) -> {
                NearByDetailsActivity.this.distanceIndex = distanceIndex;
                cb_select_distance.setText(bean.getValue());
                radius = bean.getKey();
                getPresenter().getNearByPoiList(bdLocation.getLongitude() + "," + bdLocation.getLatitude(), childNearByBean);
            });
        }
        // Mirrors the distance branch using the price options, moneyIndex and feeRange.
        if (view.getId() == R.id.cb_select_money) {
            NearByScanPopup popup = new NearByScanPopup(this, scanBean.getPrice(), moneyIndex);
            popup.showAsDropDown(ll_screen);
            popup.setOnDismissListener(this);

            popup.setOnSelectShopCallBack((bean, moneyIndex) -> {
                NearByDetailsActivity.this.moneyIndex = moneyIndex;
                cb_select_money.setText(bean.getValue());
                feeRange = bean.getKey();
                getPresenter().getNearByPoiList(bdLocation.getLongitude() + "," + bdLocation.getLatitude(), childNearByBean);
            });
        }
        // Mirrors the distance branch using the sort options, sortIndex and sortRule.
        if (view.getId() == R.id.cb_select_sort) {
            NearByScanPopup popup = new NearByScanPopup(this, scanBean.getSort(), sortIndex);
            popup.showAsDropDown(ll_screen);
            popup.setOnDismissListener(this);

            popup.setOnSelectShopCallBack((bean, sortIndex) -> {
                NearByDetailsActivity.this.sortIndex = sortIndex;
                cb_select_sort.setText(bean.getValue());
                sortRule = bean.getKey();
                getPresenter().getNearByPoiList(bdLocation.getLongitude() + "," + bdLocation.getLatitude(), childNearByBean);

            });
        }
    }

    @Override
    public void poiList(List<PoiBean> list) {
        // Makes the pager visible again, since onError hides it.
        clipChildrenVpg.setVisibility(View.VISIBLE);
        clipPaddingAdapter.setData(list);
        bdMapViewHelper.setNearByMarkers(list);
        // Highlights the first marker, so this expects the result list to be non-empty.
        bdMapViewHelper.setMarkerAnimation((Marker) bdMapViewHelper.getNearByMarkers().get(0), true);
    }

    @Override
    public void scanNearByData(ScanBean scanBean) {
        // Once this is stored, the filter boxes open popups instead of just resetting.
        this.scanBean = scanBean;
    }

    @Override
    public void onError(Object code, String message) {
        super.onError(code, message);
        new AppDialog.Builder(getContext())
                .setContent(message)
                .setSingleButton("确定")
                .create()
                .show();
        // Hides the cards and clears the markers, so results from an earlier query are not left on
        // screen.
        clipChildrenVpg.setVisibility(View.GONE);
        bdMapViewHelper.setNearByMarkers(null);
    }

    @Override
    protected NearByDetailsPresenter createPresenter() {
        return new NearByDetailsPresenter();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map helper follows the activity lifecycle and is cleared in onDestroy.
        bdMapViewHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bdMapViewHelper.clear();
    }

    /**
     * These three methods belong to the View contract and return the filter values last set by the
     * popup callbacks.
     */
    @Override
    public String setRadius() {
        return radius;
    }

    @Override
    public String feeRange() {
        return feeRange;
    }

    @Override
    public String sortRule() {
        return sortRule;
    }

    @Override
    public void onNavigationClickListener(final PoiBean poisModel) {

        // Display names of installed map apps; the dialog compares the chosen item by these exact
        // labels.
        List<String> localInstallMap = JumpMapUtils.getLocalInstallMap(this);
        if (localInstallMap != null && localInstallMap.size() != 0) {

            new AppDialog.Builder(getContext())
                    .setDialogType(3)
                    .setBottomTitleText("选择导航")
                    .setBottomItems(localInstallMap, new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String item) {
                            String newLocation;
                            // The origin label prefers the location description and falls back to
                            // the address string when the description is empty.
                            if (TextUtils.isEmpty(bdLocation.getLocationDescribe())) {
                                newLocation = bdLocation.getAddrStr();
                            } else {
                                newLocation = bdLocation.getLocationDescribe();
                            }
                            // POI location is "longitude,latitude"
                            String[] splitStr = poisModel.getLocation().split(",");

                            // LatLng takes latitude first, so the split parts are swapped:
                            // "116.40,39.91" gives latitude 39.91, longitude 116.40.
                            LatLng endLatLng = new LatLng(Double.parseDouble(splitStr[1]), Double.parseDouble(splitStr[0]));

                            // A label other than these three does nothing.
                            if (item.equals("百度地图")) {
                                JumpMapUtils.jumpToBDMap(getContext(), newLocation, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), poisModel.getName(), endLatLng);
                            } else if (item.equals("高德地图")) {
                                JumpMapUtils.jumpToGaodeMap(getContext(), newLocation, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), poisModel.getName(), endLatLng);
                            } else if (item.equals("腾讯地图")) {
                                JumpMapUtils.jumpToTengxunMap(getContext(), newLocation, new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()), poisModel.getName(), endLatLng);
                            }
                        }
                    })
                    .setBottomCancelText("取消")
                    .create()
                    .show();
        } else {
            new AppDialog.Builder(getContext())
                    .setContent("您没安装任何导航")
                    .setSingleButton("确定")
                    .create()
                    .show();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Assumes the marker list has the same order and size as the adapter data, so page index N
        // animates marker N.
        bdMapViewHelper.setMarkerAnimation((Marker) bdMapViewHelper.getNearByMarkers().get(position), true);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onMarkerClick(Marker marker) {
        // A match requires the marker position's "longitude,latitude" text to equal a POI's
        // location string exactly; the first match scrolls the pager, and with no match nothing
        // changes.
        List<PoiBean> mList = clipPaddingAdapter.getmList();

        for (int i = 0; i < mList.size(); i++) {
            String location = marker.getPosition().longitude + "," + marker.getPosition().latitude;
            if (location.equals(mList.get(i).getLocation())) {
                clipChildrenVpg.setCurrentItem(i, true);
                return;
            }
        }
    }

    @Override
    public void onDismiss() {
        // Clears all three boxes whichever popup closed, and is also used when no popup could be
        // shown.
        cb_select_distance.setChecked(false);
        cb_select_money.setChecked(false);
        cb_select_sort.setChecked(false);
    }
}
