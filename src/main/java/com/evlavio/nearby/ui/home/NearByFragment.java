/*
 * Home fragment for nearby categories. On view setup it asks the presenter for the category list,
 * then fills a vertical list whose child taps open the details screen for the chosen category.
 * Events supply the rest: a real-location event updates the city label, and a network-connect
 * event reloads the list. Location permission is requested on a category tap whenever it is
 * missing, but from a label tap only when it is missing and the stored request time is over a day
 * old.
 */
package com.evlavio.nearby.ui.home;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.haodaoda.common.base.BaseMvpFragment;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.nearby.R;
import com.evlavio.nearby.R2;
import com.evlavio.nearby.bean.ChildNearByBean;
import com.evlavio.nearby.bean.NearByBean;
import com.evlavio.nearby.ui.details.NearByDetailsActivity;
import com.evlavio.nearby.ui.home.adapter.NearByItemAdapter;
import com.evlavio.nearby.ui.home.mvp.NearByContract;
import com.evlavio.nearby.ui.home.mvp.NearByPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/nearby/NearByFragment")
public class NearByFragment extends BaseMvpFragment<NearByPresenter> implements NearByContract.View {

    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.tv_local_city)
    TextView tv_local_city;

    private PermissionUtil permissionUtil;
    /**
     * Last location delivered by event; it stays null until the first real-location event arrives.
     */
    private BDLocation bdLocation;


    @Override
    protected int getLayoutId() {
        return R.layout.nearby_fragment_nearby;
    }

    @Override
    protected void initView() {
        getPresenter().nearByItem();
        permissionUtil = new PermissionUtil();
    }

    @OnClick(R2.id.tv_local_city)
    public void onClickViewed() {
        // 24 * 60 * 60 * 1000 is one day in milliseconds. If permission is already granted nothing
        // happens, and a request made within the last day is not repeated.
        if (!permissionUtil.isGrantLocation(getContext()) && System.currentTimeMillis() - AppCache.getPermissionTime(context) > 24 * 60 * 60 * 1000) {
            permissionUtil.checkLocationPermissions(getContext());
        }
    }

    @Override
    protected NearByPresenter createPresenter() {
        return new NearByPresenter();
    }

    @Override
    public void nearByItem(List<NearByBean> list) {
        // Every delivery, including reloads after reconnecting, replaces the adapter and layout
        // manager with new ones.
        NearByItemAdapter adapter = new NearByItemAdapter(getContext(), list, null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(manager);
        adapter.setOnChildItemClickCallBack(new itemClickCallBack());
        recycler.setAdapter(adapter);
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        if ("even_real_location".equals(event.getAction())) {
            bdLocation = (BDLocation) event.getData();
            // Prefers the location description and falls back to the address string when the
            // description is null or empty.
            tv_local_city.setText(TextUtils.isEmpty(bdLocation.getLocationDescribe()) ? bdLocation.getAddrStr() : bdLocation.getLocationDescribe());
        }

        // A regained network connection reloads the categories, and the list is rebuilt through
        // nearByItem.
        if (event.getAction().equals("even_net_connect")) {
            getPresenter().nearByItem();
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Inner class so it can reach the fragment's permission helper and host activity when the list
     * adapter reports a child tap.
     */
    class itemClickCallBack implements NearByItemAdapter.onChildItemClickCallBack {

        @Override
        public void onChildItemClickListener(ChildNearByBean childNearByBean) {
            // Without location permission, the tap only triggers a permission request, with no
            // one-day limit, and does not navigate; the user must tap again once permission is
            // granted.
            if (!permissionUtil.isGrantLocation(getContext())) {
                permissionUtil.checkLocationPermissions(getContext());
              return;
            }
            // Sends an analytics event keyed by the category name before navigating.
            HashMap<String, String> map = new HashMap<>();
            map.put("nearByType", childNearByBean.getName());
            MobclickAgent.onEvent(getContext(), "nearByType_analysis", map);

            // The category object itself is passed under the key model, so the receiving screen
            // must read that key.
            Map hashMap = new HashMap<>();
            hashMap.put("model", childNearByBean);
            ActivityToActivity.toActivity(getActivity(), NearByDetailsActivity.class, hashMap);

        }
    }
}
