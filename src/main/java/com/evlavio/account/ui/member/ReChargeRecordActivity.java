/*
 * Paged list of recharge records with four status tabs, pull-to-refresh and load-more. The paging
 * state lives in PageNum and PaymentStatus, which the view exposes through getPageNum and
 * getPaymentStatus. Each reload path sets them and then calls getPresenter().start(), and the
 * results come back to refreshRechargeList, which replaces the list on page 1 and appends to it
 * otherwise. Unpaid records can be paid from a row, and a payment-success event reloads from page
 * 1.
 */
package com.evlavio.account.ui.member;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.bean.RechargeInfo;
import com.evlavio.account.ui.member.adapter.RechargeListAdapter;
import com.evlavio.account.ui.member.mvp.RechargeListContract;
import com.evlavio.account.ui.member.mvp.RechargeListPresenter;
import com.evlavio.haodaoda.common.adapter.NavigatorAdapter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.utils.pay.PayUtils;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 充值记录列表
 */
@Route(path = "/account/ReChargeRecordActivity")
public class ReChargeRecordActivity extends BaseActionBarActivity<RechargeListPresenter> implements RechargeListContract.View, NavigatorAdapter.onNavigationSelcetCallBack,
        OnRefreshLoadMoreListener, RechargeListAdapter.onPayClickListener {

    @BindView(R2.id.magic_indicator)
    MagicIndicator      magicIndicator;
    @BindView(R2.id.recycler)
    RecyclerView        recycler;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout  refreshLayout;
    @BindView(R2.id.tv_no_data)
    TextView            tv_no_data;
    private RechargeListAdapter rechargeListAdapter;
    /**
     * Tab titles; a tab's index is the position that onNavigationSelectListener maps to a status.
     */
    private String[] titleNames = {"全部", "待付款", "已完成", "已关闭"};
    /**
     * One-based page counter. Refresh, tab change and payment success reset it to 1; only
     * load-more increments it.
     */
    private int PageNum = 1;
    /**
     * Status filter for requests. Tab positions 0, 1, 2 and 3 map to 0, 1, 3 and 4, and it starts
     * at 0, the first tab.
     */
    private int PaymentStatus;
    /**
     * True when the last page returned any records; onLoadMore checks it.
     */
    private boolean isMoreData;
    /**
     * The adapter renders this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<RechargeInfo> rechargeInfoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_recharge;
    }

    @Override
    protected void initView() {
        setCenterText("充值记录");
        initIndicator();
        initRecyclerView();
        getPresenter().start();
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
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rechargeListAdapter = new RechargeListAdapter(getContext(), rechargeInfoList, null);
        rechargeListAdapter.setOnPayClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        //分割线
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(itemDecoration);
        recycler.setAdapter(rechargeListAdapter);
    }

    @Override
    public void refreshRechargeList(List<RechargeInfo> rechargeInfos) {
        // The empty-state text shows only when the first page is empty; an empty later page keeps
        // the existing rows visible.
        if (PageNum == 1) {
            if (rechargeInfos.size() == 0) {
                tv_no_data.setVisibility(View.VISIBLE);
            } else {
                tv_no_data.setVisibility(View.GONE);
            }
        } else {
            tv_no_data.setVisibility(View.GONE);
        }
        // Any non-empty page counts as more data, so the end is found only when a page comes back
        // empty, which costs one extra request.
        if (rechargeInfos.size() > 0) {
            isMoreData = true;
        } else {
            isMoreData = false;
        }
        // Page 1 replaces the list; later pages append to it.
        if (PageNum == 1) {
            rechargeInfoList.clear();
        }
        rechargeInfoList.addAll(rechargeInfos);
        rechargeListAdapter.notifyDataSetChanged();
        // Both are called because a result can answer either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (isMoreData) {
            // The counter moves before the request so start() fetches the next page. For example,
            // after pages 1 and 2 it becomes 3.
            PageNum++;
            getPresenter().start();
        } else {
            // With no more data, no request is made and the load-more indicator is stopped after
            // one second.
            new Handler().postDelayed(() -> refreshLayout.finishLoadMore(), 1000L);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        PageNum = 1;
        getPresenter().start();
    }

    @Override
    public int getPageNum() {
        return PageNum;
    }

    @Override
    public int getPaymentStatus() {
        return PaymentStatus;
    }

    @Override
    protected RechargeListPresenter createPresenter() {
        return new RechargeListPresenter();
    }

    /**
     * 筛选列表
     */
    @Override
    public void onNavigationSelectListener(int position) {
        magicIndicator.onPageSelected(position);
        magicIndicator.onPageScrolled(position, 0, 0);
        // For example, position 2 first sets 2 and then becomes 3, position 3 becomes 4, and
        // positions 0 and 1 pass through.
        PaymentStatus = position;
        if (position == 2) {
            PaymentStatus = 3;
        }
        if (position == 3) {
            PaymentStatus = 4;
        }
        // Rows are cleared at once so results for the old status do not show while the new filter
        // loads.
        rechargeInfoList.clear();
        rechargeListAdapter.notifyDataSetChanged();
        PageNum = 1;
        getPresenter().start();
    }

    /**
     * 立即支付
     */
    @Override
    public void onPayCallBack(RechargeInfo rechargeInfo) {
        // Payment type 1 maps to channel argument 2 for PayUtils.pay and any other type maps to 1.
        // The record's app pay string is passed unchanged.
        if (rechargeInfo.getPaymentType() == 1) {
            PayUtils.getInstance(getContext());
            PayUtils.pay(2, rechargeInfo.getAppPayString());
        } else {
            PayUtils.getInstance(getContext());
            PayUtils.pay(1, rechargeInfo.getAppPayString());
        }
    }

    /**
     * 申请发票
     */
    @Override
    public void onBillCallBack(RechargeInfo rechargeInfo) {
        // Shows a one-button dialog with contact text; nothing else is done with the record.
        AppDialog.Builder builder = new AppDialog.Builder(getContext());
        builder.setContent("请联系客服，客服微信：example_service")
                .setSingleButton("确定")
                .create().show();
    }


    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // After a successful payment the list reloads from page 1 with the current filter, so the
        // paid record's new status appears.
        if (event.getAction().equals("even_pay_success")) {
            PageNum = 1;
            rechargeInfoList.clear();
            rechargeListAdapter.notifyDataSetChanged();
            getPresenter().start();
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
