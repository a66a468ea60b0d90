/*
 * Runs an address-picking screen that offers keyword search, search history, a map page and a
 * restricted-area overlay. Typing is wired to the presenter's search, whose results or stored
 * history fill the list. Tapping an item either opens the map page centered on it or, for address
 * type 3, opens a dialog that saves it to a collection. The map helper is built on first use and
 * reports reverse-geocoded addresses and restricted-area taps back here, and every new selection
 * may trigger a fresh restricted-area query. Committing saves the selection to history, broadcasts
 * it with its slot index and type as an event, and closes the screen.
 */
package com.evlavio.haodaoda.main.ui.address;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CollectType;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.forbid.ForbidBean;
import com.evlavio.haodaoda.common.bean.forbid.ForbidData;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.common.utils.AnimatorUtils;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.KeyboardUtils;
import com.evlavio.haodaoda.common.utils.anti.AntiShake;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.common.widget.NoScrollListView;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.forbid.ForbidView;
import com.evlavio.haodaoda.common.widget.popup.ForbidPolygonPopup;
import com.evlavio.haodaoda.common.widget.search.WeakHandler;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.ui.address.adapter.AddressAdapter;
import com.evlavio.haodaoda.main.ui.address.mvp.AddressContract;
import com.evlavio.haodaoda.main.ui.address.mvp.AddressPresenter;
import com.evlavio.haodaoda.main.ui.linesearch.LineSearchActivity;
import com.evlavio.haodaoda.main.view.dialog.CollectDialog;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.model.LocatedCity;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen reached by its router path; the launching intent must carry extras, read once in
 * initView.
 */
@Route(path = "/main/AddressActivity")
public class AddressActivity extends BaseFullScreenActivity<AddressPresenter> implements AddressContract.View, OnListItemClickListener<AddressBean>, BDMapViewHelper.onGeocodeSearchListener, CollectDialog.onDialogCommitClick, BDMapViewHelper.onMarkerClickListener, BDMapViewHelper.onForbidClickListener, ForbidView.onSelectForbidTypeListener {

    @BindView(R2.id.view_edit_address)
    AutoClearNoZeroEditText view_edit_address;
    @BindView(R2.id.lv_address)
    NoScrollListView lv_address;
    @BindView(R2.id.tv_location_type)
    TextView tv_location_type;
    @BindView(R2.id.rl_collect)
    RelativeLayout rl_collect;
    @BindView(R2.id.mapView)
    MapView mapView;
    @BindView(R2.id.ll_search_list)
    LinearLayout ll_search_list;
    @BindView(R2.id.ll_clear_history)
    LinearLayout ll_clear_history;
    @BindView(R2.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R2.id.tv_address_toast)
    TextView tv_address_toast;
    @BindView(R2.id.tv_local_city)
    TextView tv_local_city;
    @BindView(R2.id.tv_center_address)
    TextView tv_center_address;
    @BindView(R2.id.ll_center_msg)
    LinearLayout ll_center_msg;
    @BindView(R2.id.ll_map)
    LinearLayout ll_map;
    @BindView(R2.id.rl_map)
    RelativeLayout rl_map;
    @BindView(R2.id.rl_root)
    RelativeLayout rl_root;
    /**
     * Lets the user pick a restriction category, reported back through onForbidType.
     */
    @BindView(R2.id.view_forbid)
    ForbidView view_forbid;
    /**
     * Marker image for the selection, chosen by addressType in initView.
     */
    @BindView(10530)
    ImageView icon;

    /**
     * Single list shared with the adapter; it is refilled in place with clear and addAll, then the
     * adapter is notified, so the adapter never needs a new reference.
     */
    private List<AddressBean> addressBeanList = new ArrayList<>();
    private AddressAdapter addressAdapter;
    private WeakHandler weakHandler;
    /**
     * 1 means start point, 2 a way point, 3 a point to collect (item taps open the collect dialog)
     * and 4 a plain point; any other value, such as the default 0, keeps the layout's hint and
     * icon.
     */
    private int addressType;
    /**
     * Latest real position from the "even_real_location" event; until it arrives, the location
     * buttons return without acting.
     */
    private BDLocation bdLocation;
    private BDMapViewHelper bdMapViewHelper;
    /**
     * Origin of the last non-empty restricted-area response, used to decide whether a new
     * selection needs a fresh query.
     */
    private AddressBean reAddressBean;
    private CollectDialog collectDialog;
    private List<CollectType> collectTypeList;
    private AntiShake util;
    /**
     * Current selection, seeded from the intent's "model" extra and replaced by showMapPage and by
     * each reverse-geocode callback; commit sends this value.
     */
    private AddressBean addressBean;
    /**
     * Slot position passed through from the caller (default -1) and echoed in the result event and
     * to the collect screen.
     */
    private int index;
    private boolean isHome = false;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.main_activity_address);
        ButterKnife.bind(this);
        // The map helper is created lazily on the first showMapPage. Until then, onResume and
        // onPause have no helper to forward to, and onDestroy releases the map view directly.
        mapView.onResume();
        // Only "model" may be absent; without it the city label falls back to the application's
        // located city.
        addressBean = (AddressBean) getIntent().getExtras().getSerializable("model");
        addressType = getIntent().getExtras().getInt("address_type", 0);
        index = getIntent().getExtras().getInt("index", -1);
        isHome = getIntent().getExtras().getBoolean("is_home", false);
        weakHandler = new WeakHandler();
        util = new AntiShake();
        initRecyclerView();
        if (addressBean != null) {
            tv_local_city.setText(addressBean.getCity());
            view_edit_address.setText(addressBean.getName());
        } else {
            tv_local_city.setText(BaseApplication.i().getLocalCity());
        }
        if (addressType == 1) {
            view_edit_address.setHint("请输入起点");
            tv_location_type.setText("起");
            tv_location_type.setBackgroundResource(R.drawable.main_shape_dot_green);
            icon.setImageResource(R.mipmap.common_icon_start);
        } else if (addressType == 2) {
            view_edit_address.setHint("请输入途经点");
            tv_location_type.setBackgroundResource(R.drawable.common_shape_dot_blue);
            tv_location_type.setText("经");
            icon.setImageResource(R.mipmap.common_icon_way_point);
        } else if (addressType == 3) {
            view_edit_address.setHint("请输入位置名称");
            tv_location_type.setHint("点");
            // Type 3 fetches collect types up front, because addCollectDialog does nothing until
            // that list has arrived; the collect entry is hidden for this type.
            getPresenter().getCollectType();
            rl_collect.setVisibility(View.GONE);
            icon.setImageResource(R.mipmap.common_icon_point);
        } else if (addressType == 4) {
            view_edit_address.setHint("请输入位置名称");
            tv_location_type.setHint("点");
            icon.setImageResource(R.mipmap.common_icon_point);
        }
        // The presenter watches the field through the handler and answers through
        // searchSucceedResult or searchNoResult.
        getPresenter().keywordsPoiSearch(weakHandler, view_edit_address);
    }

    /**
     * Builds the helper on the bound map view, lets it animate the center info panel, and
     * registers this screen for geocode, marker and restricted-polygon callbacks plus forbid-type
     * selection.
     */
    private void mapViewInit() {
        bdMapViewHelper = new BDMapViewHelper(getContext());
        bdMapViewHelper.initBDMap(mapView);
        bdMapViewHelper.setAnimatorView(ll_center_msg);
        bdMapViewHelper.setOnGeocodeSearchListener(this);
        bdMapViewHelper.setOnMarkerClickListener(this);
        bdMapViewHelper.setOnForbidClickListener(this);
        view_forbid.setOnSelectForbidTypeListener(this);
    }

    private void initRecyclerView() {
        addressAdapter = new AddressAdapter(getContext(), addressBeanList, addressType, this);
        lv_address.setAdapter(addressAdapter);
    }

    @OnClick({R2.id.view_edit_address, R2.id.tv_search_cancel, R2.id.tv_local_city, R2.id.im_location, R2.id.rl_collect,
            R2.id.rl_collect_location, R2.id.rl_map_location, R2.id.tv_location_commit, R2.id.tv_clear_history,
            R2.id.rl_line_search})
    public void onClickViewed(View view) {
        // When the check reports true, the click is dropped for every bound view.
        if (util.check()) {
            return;
        }
        if (view.getId() == R.id.view_edit_address) {
            view_edit_address.setFocusable(true);
            view_edit_address.setFocusableInTouchMode(true);
            view_edit_address.requestFocus();
            KeyboardUtils.showKeyboard(view_edit_address);
            // The tag holds "1" while the map page is shown and "0" once it is hidden; tapping the
            // field slides the map away so the list is usable again. parseInt needs a numeric tag.
            if (Integer.parseInt(rl_map.getTag().toString()) == 1) {
                rl_map.setVisibility(View.GONE);
                rl_map.setAnimation(AnimatorUtils.moveToViewBottom());
                rl_map.setTag("0");
            }
        }
        if (view.getId() == R.id.im_location) {
            // Recenters the map on the real position when one is known.
            if (bdLocation != null) {
                bdMapViewHelper.animateMapStatus(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            }
        }
        if (view.getId() == R.id.tv_search_cancel) {
            finish();
        }
        if (view.getId() == R.id.tv_local_city) {
            getPresenter().cityPicker(tv_local_city);
        }
        // Builds a selection from the current fix, using the location description as its name and
        // the address string as its address.
        if (view.getId() == R.id.rl_collect_location) {
            if (bdLocation == null) return;
            AddressBean addressBean = new AddressBean();
            addressBean.setLatitude(bdLocation.getLatitude());
            addressBean.setLongitude(bdLocation.getLongitude());
            addressBean.setName(bdLocation.getLocationDescribe());
            addressBean.setAddress(bdLocation.getAddrStr());
            showMapPage(addressBean);
        }
        // Reopens the map on the current selection, or on the current fix if nothing has been
        // selected yet.
        if (view.getId() == R.id.rl_map_location) {
            ll_search_list.setVisibility(View.VISIBLE);
            if (this.addressBean == null) {
                if (bdLocation == null) return;
                AddressBean addressBean = new AddressBean();
                addressBean.setLatitude(bdLocation.getLatitude());
                addressBean.setLongitude(bdLocation.getLongitude());
                addressBean.setName(bdLocation.getLocationDescribe());
                addressBean.setAddress(bdLocation.getAddrStr());
                showMapPage(addressBean);
            } else {
                showMapPage(this.addressBean);
            }
        }

        // Receivers use index, address_type and is_home to know which slot the chosen address
        // fills.
        if (view.getId() == R.id.tv_location_commit) {
            if (addressBean == null) return;
            AppCache.saveHistoryData(getContext(), addressBean);
            Map<String, Object> params = new HashMap<>();
            params.put("model", addressBean);
            params.put("index", index);
            params.put("address_type", addressType);
            params.put("is_home", isHome);
            EventBusUtils.sendEvent("even_select_location", params);
            finish();
        }
        // Passes the same type, index and home flag on, so a choice made on the collect screen can
        // be delivered through the same event.
        if (view.getId() == R.id.rl_collect) {
            ll_search_list.setVisibility(View.VISIBLE);
            Map<String, Object> map = new HashMap<>();
            map.put("address_type", addressType);
            map.put("index", index);
            map.put("is_home", isHome);
            ActivityToActivity.toActivity((Activity) getContext(), "/account/CollectActivity", map);
        }
        if (view.getId() == R.id.tv_clear_history) {
            // The history list is cleared only from the "确定" button's callback; the other button
            // attaches no action here.
            new AppDialog.Builder(getContext())
                    .setContent("确定删除历史记录？")
                    .setRightButton("取消")
                    .setLeftButton("确定", s -> {
                        AppCache.clearHistoryData(getContext());
                        addressBeanList.clear();
                        addressAdapter.notifyDataSetHasChanged();
                    }).create().show();
        }
        if (view.getId() == R.id.rl_line_search) {
            ActivityToActivity.toActivity((Activity) getContext(), LineSearchActivity.class);
        }
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void searchSucceedResult(List<AddressBean> addressBeans) {
        // A search hit replaces the list; the clear-history row is left as it was.
        addressBeanList.clear();
        addressBeanList.addAll(addressBeans);
        addressAdapter.notifyDataSetHasChanged();
    }

    @Override
    public void searchNoResult() {
        // With no hits, the list falls back to stored history, and the clear-history row shows
        // only when that history is non-empty.
        List<AddressBean> list = AppCache.getHistoryData(getContext());
        ll_clear_history.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        addressBeanList.clear();
        addressBeanList.addAll(list);
        addressAdapter.notifyDataSetHasChanged();
    }

    @Override
    public void collectTypeList(List<CollectType> list) {
        collectTypeList = list;
    }

    @Override
    public void addCollect() {
        // Reached after the presenter saves a collected point; the screen closes and others are
        // told through "even_add_collect".
        finish();
        EventBusUtils.sendEvent("even_add_collect");
    }

    @Override
    public String selectCity() {
        // The presenter reads the search city from this label, which the city picker and the
        // geocode callback both update.
        return tv_local_city.getText().toString();
    }

    @Override
    public void restrictArea(List<ForbidData> data) {
        // An empty or null response leaves existing overlays and the stored origin unchanged.
        if (data == null || data.size() <= 0) {
            return;
        }
        // Only the first entry is used. Its origin is "longitude,latitude", so "116.40,39.90"
        // gives longitude 116.40 and latitude 39.90.
        String originalLocation = data.get(0).getOriginalLocation();
        bdMapViewHelper.drawForbidArea(data.get(0).getRestrictAreaInfoReV2List());
        reAddressBean = new AddressBean();
        String[] split = originalLocation.split(",");
        reAddressBean.setLongitude(Double.parseDouble(split[0]));
        reAddressBean.setLatitude(Double.parseDouble(split[1]));
    }

    @Override
    public void onItemClick(AddressBean addressBean, int position) {
        // Type 3 treats a tap as "collect this place"; every other type previews the place on the
        // map.
        if (addressType == 3) {
            addCollectDialog(addressBean);
        } else {
            showMapPage(addressBean);
        }
    }

    private void showMapPage(AddressBean addressBean) {
        // The first map request builds the helper, so all later helper calls in this class assume
        // a map page has opened.
        if (bdMapViewHelper == null) {
            mapViewInit();
        }
        rl_map.setVisibility(View.VISIBLE);
        rl_map.setTag("1");
        rl_map.setAnimation(AnimatorUtils.moveToViewLocation());
        // Removing focus and the keyboard keeps the field from covering the map page.
        view_edit_address.setFocusable(false);
        KeyboardUtils.hideKeyboard(view_edit_address);
        bdMapViewHelper.animateMapStatus(new LatLng(addressBean.getLatitude(), addressBean.getLongitude()));
        tv_center_address.setText(addressBean.getAddress());
        tv_address_name.setText(addressBean.getName());
        tv_address_toast.setText(addressBean.getAddress());
        this.addressBean = addressBean;
        // Queries again when no origin is stored yet or when the helper's two-point check on the
        // stored origin and the new point returns true; the location is sent as
        // "longitude,latitude".
        if (reAddressBean == null || bdMapViewHelper.getDistanceFromTwoPoints(reAddressBean, addressBean)) {
            getPresenter().restrictArea(forbidType, this.addressBean.getLongitude() + "," + this.addressBean.getLatitude(), "");
        }
    }

    private void addCollectDialog(AddressBean addressBean) {
        // Without collect types the tap is ignored; otherwise the dialog starts on the first type,
        // and its listener is attached after it is shown.
        if (collectTypeList == null || collectTypeList.size() == 0) {
            return;
        }
        collectDialog = new CollectDialog(getContext());
        collectDialog.setCollectMessage(collectTypeList.get(0), addressBean);
        collectDialog.show();
        collectDialog.setOnDialogCommitClick(this);
    }

    /**
     * Called by the helper with a reverse-geocoded address, and it updates the city label too,
     * which changes the city used by later searches.
     */
    @Override
    public void onGeoAddressListener(AddressBean addressBean) {
        tv_center_address.setText(addressBean.getAddress());
        tv_address_name.setText(addressBean.getName());
        tv_address_toast.setText(addressBean.getAddress());
        tv_local_city.setText(addressBean.getCity());
        this.addressBean = addressBean;
        // The presenter can be gone once the screen is torn down, so the restricted-area check
        // stops here.
        if (getPresenter() == null) return;
        if (reAddressBean == null || bdMapViewHelper.getDistanceFromTwoPoints(reAddressBean, addressBean)) {
            getPresenter().restrictArea(forbidType, addressBean.getLongitude() + "," + addressBean.getLatitude(), "");
        }
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // Any selection event, including one sent by the collect screen, closes this screen as
        // well.
        if (event.getAction().equals("even_select_location")) {
            finish();
        }
        // Stores the fix and hands its city, province and city code to the city picker as the
        // located city.
        if (event.getAction().equals("even_real_location")) {
            bdLocation = (BDLocation) event.getData();
            CityPicker.from((FragmentActivity) getContext()).locateComplete(new LocatedCity(
                    bdLocation.getCity(), bdLocation.getProvince(),
                    bdLocation.getCityCode()), 132);
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bdMapViewHelper != null) {
            bdMapViewHelper.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bdMapViewHelper != null) {
            bdMapViewHelper.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bdMapViewHelper != null) {
            bdMapViewHelper.clear();
        } else {
            mapView.onDestroy();
        }
        // A popup still showing when the activity is destroyed would outlive its window, so it is
        // dismissed here.
        if (forbidPolygonPopup != null && forbidPolygonPopup.isShowing()) {
            forbidPolygonPopup.dismiss();
        }
    }

    @Override
    public void onCollectCommitClick(AddressBean addressBean) {
        // On success the presenter calls addCollect, which closes the screen.
        getPresenter().addCollect(addressBean);
    }

    @Override
    public void onCollectTypeClick() {
        showBottomDialog();
    }

    private void showBottomDialog() {
        //1、使用Dialog、设置style
        Dialog dialog = new Dialog(this, R.style.BottomDialog);
        //2、设置布局
        View view = LayoutInflater.from(this).inflate(R.layout.main_dialog_collect_type, null);
        dialog.setContentView(view);
        // Layout params exist only after setContentView attaches the view; the width is then
        // forced to the full screen width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        //3、设置弹出动画
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.Dialog);
        dialog.show();
        ImageView im_select_close = (ImageView) view.findViewById(R.id.im_select_close);
        TextView tv_select_next = (TextView) view.findViewById(R.id.tv_select_next);
        WheelView wheel_collect_type = (WheelView) view.findViewById(R.id.view_wheel_collect_type);
        // The wheel lists the same collectTypeList that the selected position indexes below.
        wheel_collect_type.setData(collectTypeList);
        im_select_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tv_select_next.setOnClickListener(v -> {
            dialog.dismiss();
            // collectDialog is set here because this sheet opens only from that dialog's type
            // callback.
            collectDialog.setAddressType(collectTypeList.get(wheel_collect_type.getSelectedItemPosition()));
        });
    }

    @Override
    public void onMarkerClick(Marker marker) {
        // Markers without a bundle, without a forbid payload, or without a two-part location
        // string are ignored.
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo == null) {
            return;
        }
        ForbidBean forbidBean = (ForbidBean) extraInfo.getSerializable("forbid_model");
        if (forbidBean == null) {
            return;
        }
        String location = forbidBean.getLocation();
        if (TextUtils.isEmpty(location)) {
            return;
        }
        String[] split = location.split(",");
        if (split.length != 2) {
            return;
        }
        // The location string is "longitude,latitude" while LatLng takes latitude first, so
        // "120.1,30.2" becomes LatLng(30.2, 120.1).
        LatLng p1 = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        bdMapViewHelper.queryLocationResult(p1, forbidBean, 1);
    }

    private int forbidType = 0;

    private ForbidPolygonPopup forbidPolygonPopup;

    @Override
    public void onForbidPolygonClick(ForbidBean forbidBean, AddressBean addressBean, int type) {
        // Callbacks can arrive while the screen closes, and a popup must not be shown then.
        if (isFinishing()) {
            return;
        }
        // Only one restriction popup is kept; any one still showing is replaced.
        if (forbidPolygonPopup != null && forbidPolygonPopup.isShowing()) {
            forbidPolygonPopup.dismiss();
        }
        forbidPolygonPopup = new ForbidPolygonPopup(getContext(), forbidBean, addressBean, type);
        forbidPolygonPopup.showAtLocation(rl_root, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onForbidType(int type) {
        // Unlike showMapPage, a type change always re-queries for the current selection with the
        // new category.
        forbidType = type;
        getPresenter().restrictArea(forbidType, addressBean.getLongitude() + "," + addressBean.getLatitude(), "");
    }
}
