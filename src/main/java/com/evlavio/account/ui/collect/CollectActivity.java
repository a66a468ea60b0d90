package com.evlavio.account.ui.collect;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.collect.adapter.CollectTypeAdapter;
import com.evlavio.haodaoda.common.adapter.FragmentAdapter;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 收藏
 */
@Route(path = "/account/CollectActivity")
public class CollectActivity extends BaseFullScreenActivity implements CollectTypeAdapter.onNavigationSelcetCallBack {

    /**
     * The tab titles must stay in the same order as the fragments added in bindPage: address tab
     * first, route tab second.
     */
    private String[] tabStr = new String[]{"收藏地点", "收藏路线"};
    private FragmentAdapter adapter;
    private List<Fragment> mFragmentList = new ArrayList<>();

    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.mVp_home)
    NoScrollViewPager mVp_home;

    /**
     * When the extras lack them, index defaults to -1 and addressType to 0. Both are only
     * forwarded to the address tab.
     */
    private int index;
    private int addressType;

    private boolean isHome = false;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.account_activity_collect_main);
        ButterKnife.bind(this);

        // Extras may be absent, in which case index, addressType and isHome keep their defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            addressType = bundle.getInt("address_type", 0);
            index = bundle.getInt("index", -1);
            isHome = bundle.getBoolean("is_home",false);
        }

        bindPage();
        initIndicator();
    }


    private void bindPage() {
        // Only the address tab receives the launch arguments. The route tab is created without
        // any.
        CollectAddressFragment collectAddressFragment = new CollectAddressFragment();
        Bundle addressBundle = new Bundle();
        addressBundle.putInt("address_type", addressType);
        addressBundle.putInt("index", index);
        addressBundle.putBoolean("is_home",isHome);
        collectAddressFragment.setArguments(addressBundle);
        mFragmentList.add(collectAddressFragment);

        CollectTrackFragment collectTrackFragment = new CollectTrackFragment();
        mFragmentList.add(collectTrackFragment);

        adapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mVp_home.setAdapter(adapter);
        // The later call wins, so the limit ends at 2. With two pages, both fragments stay alive
        // while switching tabs.
        mVp_home.setOffscreenPageLimit(mFragmentList.size());
        mVp_home.setOffscreenPageLimit(2);
    }

    /**
     * 顶部指示器初始化
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        CollectTypeAdapter commonNavigatorAdapter = new CollectTypeAdapter(Arrays.asList(tabStr));
        commonNavigatorAdapter.setOnNavigationSelcetCallBack(this);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void onNavigationSelectListener(int position) {
        // The indicator is not linked to the pager. A tab click snaps it by hand (selected, offset
        // 0) and then moves the pager.
        magicIndicator.onPageSelected(position);
        magicIndicator.onPageScrolled(position, 0, 0);
        mVp_home.setCurrentItem(position);
    }

    @OnClick(R2.id.im_actionbar_left)
    public void onClickViewed(View view) {
        finish();
    }

    /**
     * This screen has no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onError(Object tag, String msg) {
        super.onError(tag, msg);
        showErrorView(msg);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // A location selected elsewhere closes this screen. The action string must match
        // "even_select_location" exactly.
        if (event.getAction().equals("even_select_location")) {
            finish();
        }
    }

}
