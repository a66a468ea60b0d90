/*
 * Hosts a two-tab wallet screen: a non-swipeable pager holding RedPacketFragment and
 * IntegralFragment, and a MagicIndicator whose titles come from titleNames in the same order. The
 * starting tab comes from the intent's type extra. A tap on a title goes to
 * onNavigationSelectListener, which updates the pager and the indicator separately by hand. The
 * activity uses no presenter.
 */
package com.evlavio.account.ui.wallet;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.haodaoda.common.adapter.FragmentAdapter;
import com.evlavio.haodaoda.common.adapter.NavigatorAdapter;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/account/WalletActivity")
public class WalletActivity extends BaseFullScreenActivity implements NavigatorAdapter.onNavigationSelcetCallBack {
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * The order must match fragmentList: index 0 is the red packet tab and index 1 is the points
     * tab.
     */
    private String[] titleNames = {"红包", "积分"};
    /**
     * The tab index from the type extra; it stays 0 when there are no extras or no type key.
     */
    private int pageNo;
    private List<Fragment> fragmentList;
    private FragmentAdapter fragmentAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout is set and bound here, after super.initView and before any bound field is
        // used below.
        setContentView(R.layout.account_activity_wallet);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageNo = bundle.getInt("type", 0);
        }
        fragmentList = new ArrayList<>();
        RedPacketFragment redPacketFragment = new RedPacketFragment();
        fragmentList.add(redPacketFragment);
        IntegralFragment integralFragment = new IntegralFragment();
        fragmentList.add(integralFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        // The limit equals the page count, so both fragments stay created and keep their loaded
        // lists when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(pageNo);
        initIndicator();
        // The indicator is set to pageNo by hand once the navigator exists, selecting the tab and
        // placing its marker with zero scroll offset.
        magicIndicator.onPageSelected(pageNo);
        magicIndicator.onPageScrolled(pageNo, 0, 0);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter(Arrays.asList(titleNames));
        navigatorAdapter.setOnNavigationSelcetCallBack(this);
        commonNavigator.setAdapter(navigatorAdapter);
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are shown only between titles, inset by 15 dp at each end.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(PxUtils.dp2px(15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.account_shape_splitter));
    }

    @OnClick(R2.id.ll_back)
    public void onClickViewed() {
        finish();
    }

    @Override
    public void onNavigationSelectListener(int index) {
        // The pager and the indicator are moved to the same index here so that the selected tab
        // and the shown page stay in step.
        viewPager.setCurrentItem(index);
        magicIndicator.onPageSelected(index);
        magicIndicator.onPageScrolled(index, 0, 0);
    }
}
