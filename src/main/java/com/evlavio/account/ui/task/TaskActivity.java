/*
 * Hosts the task screen: a pager with the in-progress list at position 0 and the completed list at
 * position 1, plus a tab strip whose titles follow that order. Tab taps arrive in
 * onNavigationSelectListener, which moves the pager and updates the indicator by hand. The
 * activity implements TaskContract.View with empty callbacks only; each fragment creates and uses
 * its own presenter.
 */
package com.evlavio.account.ui.task;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.task.model.TaskBean;
import com.evlavio.account.ui.task.mvp.TaskContract;
import com.evlavio.account.ui.task.mvp.TaskPresenter;
import com.evlavio.haodaoda.common.adapter.FragmentAdapter;
import com.evlavio.haodaoda.common.adapter.NavigatorAdapter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.TrackGuideBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/account/TaskActivity")
public class TaskActivity extends BaseActionBarActivity<TaskPresenter> implements TaskContract.View, NavigatorAdapter.onNavigationSelcetCallBack {
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * Order must match titleNames, because one tab position indexes both.
     */
    private List<Fragment> fragmentList;
    /**
     * Initial pager position; 0 selects the in-progress tab.
     */
    private int pageNo;
    private FragmentAdapter fragmentAdapter;
    private String[] titleNames = new String[]{"执行中", "已完成"};


    @Override
    protected TaskPresenter createPresenter() {
        return new TaskPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_task;
    }

    @Override
    protected void initView() {
        setCenterText("我的任务");

        fragmentList = new ArrayList<>();
        fragmentList.add(new ExecuteFragment());
        fragmentList.add(new CompletedFragment());

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        // The limit equals the page count (2), so both fragments keep their views and loaded lists
        // when tabs switch.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(pageNo);

        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter(Arrays.asList(titleNames));
        navigatorAdapter.setOnNavigationSelcetCallBack(this);
        commonNavigator.setAdapter(navigatorAdapter);
        // Adjust mode spreads the two titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are drawn only between titles, inset 15 dp at each end.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(PxUtils.dp2px(15.0F));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.account_shape_splitter));
    }

    @Override
    public void onNavigationSelectListener(int position) {
        // Nothing here links the indicator to pager scrolling, so selection and position are
        // pushed by hand; an offset of 0 snaps the indicator onto the chosen tab.
        viewPager.setCurrentItem(position);
        magicIndicator.onPageSelected(position);
        magicIndicator.onPageScrolled(position, 0.0f, 0);
    }

    @Override
    public void getCompletedTaskList(List<TaskBean> taskBeans) {

    }

    @Override
    public void getExecuteTaskList(List<TaskBean> taskBeans) {

    }

    @Override
    public void trackGuide(TrackGuideBean trackGuideBean) {

    }

    @Override
    public void driverTaskTrack(TripBean tripBean) {

    }
}
