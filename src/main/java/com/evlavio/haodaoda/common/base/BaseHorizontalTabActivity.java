/*
 * Base action-bar activity that shows fragments in a ViewPager under a PagerSlidingTabStrip, using
 * the common_activity_horizontal_tab layout. Subclasses supply the tab titles, the fragment list
 * and one extra fragment. initView passes all three to a FragmentPagerAdapter and then binds the
 * strip to the pager.
 */
package com.evlavio.haodaoda.common.base;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.R2;
import com.evlavio.haodaoda.common.adapter.FragmentPagerAdapter;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.HorizontalTabTitle;
import com.evlavio.haodaoda.common.widget.PagerSlidingTabStrip;

import java.util.List;

/**
 * desc: 顶部导航栏
 */
public abstract class BaseHorizontalTabActivity<p extends BasePresenter> extends BaseActionBarActivity<p> {


    /**
     * Fields stay non-private because BaseHorizontalTabActivity_ViewBinding assigns them directly,
     * looking them up by R.id.pst_tab and R.id.vp_list.
     */
    @BindView(R2.id.pst_tab)
    PagerSlidingTabStrip tabStrip;
    @BindView(R2.id.vp_list)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_horizontal_tab;
    }

    @Override
    protected void initView() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), getTabTitles(), getTabFragments()) {
            @Override
            public BaseFragment getTabFragment() {
                return BaseHorizontalTabActivity.this.getTabFragment();
            }


            @Override
            public CharSequence getPageTitle(int position) {
                // Each title request is logged with its position; the title itself comes from the
                // base adapter.
                Logger.e(position+"------------");
                return super.getPageTitle(position);
            }
        });
        tabStrip.setViewPager(viewPager);
    }
    protected abstract List<HorizontalTabTitle> getTabTitles();

    protected abstract List<BaseFragment> getTabFragments();

    protected abstract BaseFragment getTabFragment();
}
