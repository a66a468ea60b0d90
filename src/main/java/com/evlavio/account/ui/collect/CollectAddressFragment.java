package com.evlavio.account.ui.collect;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.collect.adapter.CollectAddressAdapter;
import com.evlavio.account.ui.collect.adapter.CollectTypeAdapter;
import com.evlavio.account.ui.collect.mvp.CollectAddressContract;
import com.evlavio.account.ui.collect.mvp.CollectAddressPresenter;
import com.evlavio.haodaoda.common.base.BaseMvpFragment;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CollectType;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 收藏地点
 */
public class CollectAddressFragment extends BaseMvpFragment<CollectAddressPresenter> implements CollectAddressContract.View, OnItemClickListener, CollectTypeAdapter.onNavigationSelcetCallBack {

    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.swipeRecycler)
    SwipeRecyclerView swipeRecycler;
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;

    private List<AddressBean> addressBeanList = new ArrayList<>();
    private CollectAddressAdapter collectAdapter;
    private List<CollectType> collectTypeList;
    private String collectCode;

    /**
     * index and addressType come from the activity's arguments and are only forwarded to
     * CollectDetailsActivity on item click.
     */
    private int index;
    private int addressType;

    private boolean isHome = false;


    @Override
    protected int getLayoutId() {
        return R.layout.account_fragment_collect_address;
    }

    @Override
    protected void initView() {
        MobclickAgent.onEvent(getContext(), "CollectActivityAddress_analysis");

        Bundle bundle = getArguments();
        if (bundle != null) {
            addressType = bundle.getInt("address_type", 0);
            index = bundle.getInt("index", -1);
            isHome = bundle.getBoolean("is_home", false);
        }

        initRecycler();
        // The list itself loads in collectTypeList, once the types arrive, because the list
        // request needs a type code.
        getPresenter().getCollectType();
    }

    private void initRecycler() {
        // addressBeanList is only filled in place and the adapter notified. It is never
        // reassigned.
        collectAdapter = new CollectAddressAdapter(getContext(), addressBeanList, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        // Every row gets a single right-swipe delete item, 60dp wide and full row height.
        SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setImage(R.mipmap.common_ic_delete);
            deleteItem.setWidth(PxUtils.dp2px(60));
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setBackground(R.drawable.account_selector_blue);
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setTextSize(16);
            swipeRightMenu.addMenuItem(deleteItem);
        };
        swipeRecycler.setSwipeMenuCreator(swipeMenuCreator);
        swipeRecycler.setLayoutManager(layoutManager);
        swipeRecycler.addItemDecoration(itemDecoration);
        swipeRecycler.setOnItemClickListener(this);
        swipeRecycler.setOnItemMenuClickListener(onItemMenuClickListener);
        swipeRecycler.setAdapter(collectAdapter);
    }


    /**
     * The swipe menu closes first, and deletion happens only after confirming. The left button
     * (确定) deletes, and the right button (取消) just dismisses.
     */
    OnItemMenuClickListener onItemMenuClickListener = (menuBridge, adapterPosition) -> {
        menuBridge.closeMenu();
        new AppDialog.Builder(getContext())
                .setContent("确认删除？")
                .setRightButton("取消")
                .setLeftButton("确定", dialog -> getPresenter().deleteCollectList(collectAdapter.getItem(adapterPosition).getId()))
                .create().show();

    };

    @Override
    protected CollectAddressPresenter createPresenter() {
        return new CollectAddressPresenter();
    }

    @OnClick(R2.id.tv_search)
    public void onClickViewed() {
        PermissionUtil permissionUtil = new PermissionUtil();
        // Without location permission, this tap only starts the permission check and opens
        // nothing. The user must tap again once permission is granted.
        if (!permissionUtil.isGrantLocation(getContext())) {
            permissionUtil.checkLocationPermissions(getContext());
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("address_type", 3);
        // AddressActivity is opened by route path, not by class.
        ActivityToActivity.toActivity(getActivity(), "/main/AddressActivity", maps);
    }

    @Override
    public void collectTypeList(List<CollectType> collectTypeList) {
        // The list is stored before the navigator is built, so a tab position indexes the same
        // list the tabs show.
        this.collectTypeList = collectTypeList;
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        CollectTypeAdapter commonNavigatorAdapter = new CollectTypeAdapter(collectTypeList);
        commonNavigatorAdapter.setOnNavigationSelcetCallBack(this);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);

        // With an empty type list, collectCode keeps its previous value (null on first load), and
        // the list is still requested with it.
        if (collectTypeList.size() > 0) {
            this.collectCode = collectTypeList.get(0).getCode();
        }
        getPresenter().getCollectList(collectCode);
    }

    @Override
    public void onNavigationSelectListener(int position) {
        // The indicator is not linked to a pager, so it is snapped to the clicked tab by hand.
        magicIndicator.onPageSelected(position);
        magicIndicator.onPageScrolled(position, 0, 0);
        collectCode = collectTypeList.get(position).getCode();
        getPresenter().getCollectList(collectCode);
    }

    @Override
    public void collectList(List<AddressBean> list) {
        // A successful load hides the empty label. onEmpty shows it again and clears the rows.
        tv_no_data.setVisibility(View.GONE);
        addressBeanList.clear();
        addressBeanList.addAll(list);
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteCollectList(List<AddressBean> list) {
        // The returned list is ignored, and the current type is reloaded from the server instead.
        getPresenter().getCollectList(collectCode);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
        tv_no_data.setVisibility(View.VISIBLE);
        addressBeanList.clear();
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Object tag, String msg) {
        super.onError(tag, msg);
        showErrorView(msg);
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // The list for the currently selected type is reloaded when a collection is added or
        // changed elsewhere.
        if (event.getAction().equals("even_add_collect") || event.getAction().equals("even_collect_change")) {
            getPresenter().getCollectList(collectCode);
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The row is taken from the adapter's data at the clicked position. index and addressType
        // pass through unchanged from the launch arguments.
        AddressBean addressBean = collectAdapter.getData().get(position);
        Map<String, Object> maps = new HashMap<>();
        maps.put("model", addressBean);
        maps.put("index", index);
        maps.put("address_type", addressType);
        ActivityToActivity.toActivity(getContext(), CollectDetailsActivity.class, maps);

    }

}
