/*
 * Hosts a two-tab screen: a pager holding ExperienceLineFragment and ExperienceRechargeFragment,
 * with a MagicIndicator tab strip built from tabStr. initView sets the layout, binds views with
 * ButterKnife, then fills the pager in bindPage before initIndicator attaches the navigator. Tab
 * taps come back through onNavigationSelectListener, which moves the indicator and the pager to
 * the same index. The action bar back button closes the screen and the ranking text opens
 * RankingActivity.
 */
package com.evlavio.haodaoda.main.ui.experience;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.haodaoda.common.adapter.FragmentAdapter;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.widget.NoScrollViewPager;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.ui.experience.adapter.ExperienceTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/main/ExperienceLineActivity")
public class ExperienceLineActivity extends BaseFullScreenActivity implements ExperienceTypeAdapter.onNavigationSelcetCallBack {



    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.mVp_home)
    NoScrollViewPager mVp_home;
    /**
     * Tab titles; their order must match the order fragments are added in bindPage, since a tab's
     * index goes straight to setCurrentItem.
     */
    private String[] tabStr = new String[]{"我的上传","我的已购"};
    private FragmentAdapter adapter;
  private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // The layout must be set before ButterKnife.bind, or the required views cannot be found.
        setContentView(R.layout.main_activity_experience);
        ButterKnife.bind(this);

        bindPage();
        initIndicator();


    }

    /**
     * 绑定页面内容
     */
    private void bindPage() {
        ExperienceLineFragment mExperienceLineFragment = new ExperienceLineFragment();
        mFragmentList.add(mExperienceLineFragment);
        mFragmentList.add(new ExperienceRechargeFragment());
        adapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mVp_home.setAdapter(adapter);
        // The second call below overrides this one; with two pages, a limit of 2 keeps both
        // fragments attached either way.
        mVp_home.setOffscreenPageLimit(mFragmentList.size());
        //确定每个页面的数据依然存在，不会重建页面
        mVp_home.setOffscreenPageLimit(2);

    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        ExperienceTypeAdapter commonNavigatorAdapter = new ExperienceTypeAdapter(Arrays.asList(tabStr));
        commonNavigatorAdapter.setOnNavigationSelcetCallBack(this);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        // With adjust mode off, the tabs keep their own widths instead of being stretched across
        // the strip.
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Nothing here links the indicator to the pager, so a tap updates both by hand. onPageSelected
     * marks the tab, onPageScrolled with a zero offset snaps the line to it, then the pager
     * switches. For example, tapping "我的已购" passes 1 and shows ExperienceRechargeFragment.
     */
    @Override
    public void onNavigationSelectListener(int position) {
        magicIndicator.onPageSelected(position);
        magicIndicator.onPageScrolled(position, 0, 0);
        mVp_home.setCurrentItem(position);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R2.id.im_actionbar_left,R2.id.tv_ranking})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.im_actionbar_left) {
             finish();
        }

        //点击经验排行
        if (view.getId() == R.id.tv_ranking) {
            ActivityToActivity.toActivity(getContext(), RankingActivity.class);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created here; ExperienceLineFragment creates its own.
        return null;
    }
}
