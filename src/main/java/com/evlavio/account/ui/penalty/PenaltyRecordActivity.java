/*
 * Lists penalty reports filtered by audit status. The selected tab sets auditStatus, the presenter
 * fetches the list, and getPenaltyReportList replaces the rows or shows the no-data text. The
 * resubmit action opens PenaltyDetailsActivity with the record. A RESULT_OK coming back reloads
 * the list with the current filter, so the same tab stays shown.
 */
package com.evlavio.account.ui.penalty;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.bean.penalty.PenaltyRecordBean;
import com.evlavio.account.ui.penalty.adapter.PenaltyRecordAdapter;
import com.evlavio.account.ui.penalty.mvp.PenaltyReportContract;
import com.evlavio.account.ui.penalty.mvp.PenaltyReportPresenter;
import com.evlavio.haodaoda.common.adapter.NavigatorAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/account/PenaltyRecordActivity")
public class PenaltyRecordActivity extends BaseActionBarActivity<PenaltyReportPresenter>
        implements PenaltyReportContract.View,NavigatorAdapter.onNavigationSelcetCallBack, PenaltyRecordAdapter.onPenaltyClickListener, OnListItemClickListener<PenaltyRecordBean> {
    @BindView(R2.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;

    /**
     * The order matters: tab index minus one gives the audit status sent to the presenter.
     */
    private String[] titleNames = new String[]{"全部", "审核中", "已通过", "已驳回"};
    private PenaltyRecordAdapter penaltyRecordAdapter;
    /**
     * -1 matches the first tab, and the other tabs give 0, 1 and 2.
     */
    private int auditStatus = -1;
    private List<PenaltyRecordBean> penaltyBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_penalty_record;
    }

    @Override
    protected void initView() {
        setCenterText("违章申请记录");
        initIndicator();
        initRecyclerView();
        getPresenter().getPenaltyReportList(auditStatus);
    }

    @Override
    protected PenaltyReportPresenter createPresenter() {
        return new PenaltyReportPresenter();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter(Arrays.asList(titleNames));
        navigatorAdapter.setOnNavigationSelcetCallBack(this);
        commonNavigator.setAdapter(navigatorAdapter);
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
    }

    private void initRecyclerView() {
        // penaltyBeanList is passed to the adapter, then refilled in place and followed by
        // notifyDataSetChanged.
        penaltyRecordAdapter = new PenaltyRecordAdapter(getContext(), penaltyBeanList,this);
        penaltyRecordAdapter.setOnPenaltyClickListener(this);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        recycler.setLayoutManager(llm);
        recycler.addItemDecoration(itemDecoration);
        recycler.setAdapter(penaltyRecordAdapter);
    }

    @Override
    public void onNavigationSelectListener(final int index) {
        // Moves the indicator to the tapped tab by hand, with a scroll offset of zero.
        magicIndicator.onPageSelected(index);
        magicIndicator.onPageScrolled(index, 0, 0);
        // Tab 0 gives -1 and tab 2 gives 1.
        auditStatus = index - 1;
        getPresenter().getPenaltyReportList(auditStatus);
    }

    @Override
    public void getPenaltyReportList(List<PenaltyRecordBean> recordBeans) {
        // Cleared first, so an empty response also empties the rows before the no-data text
        // appears.
        penaltyBeanList.clear();
         if (recordBeans.size() == 0) {
             penaltyRecordAdapter.notifyDataSetChanged();
             tv_no_data.setVisibility(View.VISIBLE);
             return;
         }
        tv_no_data.setVisibility(View.GONE);
        penaltyBeanList.addAll(recordBeans);
        penaltyRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReCommitCallBack(PenaltyRecordBean recordBean) {
        // The record goes under "model", which PenaltyDetailsActivity reads. Request code 10000 is
        // matched in onActivityResult.
        Map<String,Object> param=new HashMap<>();
        param.put("model",recordBean);
        ActivityToActivity.toActivityForResult(getContext(), PenaltyDetailsActivity.class,param,10000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only after a successful resubmission, using the current auditStatus so the
        // selected tab's filter is kept.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            getPresenter().getPenaltyReportList(auditStatus);
        }
    }

    @Override
    public void onItemClick(PenaltyRecordBean recordBean, int position) {
    }
}
