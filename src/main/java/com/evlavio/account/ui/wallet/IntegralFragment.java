/*
 * Shows the points balance and a paged list of point records inside a pull-to-refresh layout.
 * PageNum is the shared page cursor: refresh resets it to 1, load-more increments it, and it is
 * exposed to the presenter through pageNum(). integralRecordList then replaces the rows on page 1
 * and appends them on later pages. The withdraw button opens a confirm dialog that starts a points
 * exchange; on success the fragment resets to page 1, restarts the presenter and broadcasts the
 * event that RedPacketFragment reloads on.
 */
package com.evlavio.account.ui.wallet;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.bean.WalletBean;
import com.evlavio.account.ui.wallet.adapter.IntegralAdapter;
import com.evlavio.account.ui.wallet.mvp.IntegralContract;
import com.evlavio.account.ui.wallet.mvp.IntegralPresenter;
import com.evlavio.haodaoda.common.base.BaseMvpFragment;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class IntegralFragment extends BaseMvpFragment<IntegralPresenter> implements IntegralContract.View, OnRefreshLoadMoreListener {

    @BindView(R2.id.tv_point_num)
    TextView tv_point_num;
    @BindView(R2.id.tv_withdraw)
    TextView tv_withdraw;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.ptrl_list)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;
    private IntegralAdapter integralAdapter;
    /**
     * Set from the size of the last page received: true if it had any items, false if it was
     * empty; it decides whether load-more sends another request.
     */
    private boolean isMoreData;

    private int PageNum = 1;
    /**
     * Shared by reference with IntegralAdapter, so it is changed in place and the adapter is
     * notified, never replaced.
     */
    private List<WalletBean> points = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.account_fragment_integral;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getPresenter().start();
    }

    private void initRecyclerView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        integralAdapter = new IntegralAdapter(getContext(), points);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        int colorLint = Color.parseColor("#F5F5F5");
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(colorLint, PxUtils.getScreenWidth(getContext()) - 10, 1);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(defaultItemDecoration);
        recycler.setAdapter(integralAdapter);
    }

    @Override
    public void walletDetail(WalletBean walletBean) {
        double rewardPoints = walletBean.getRewardPoints();
        tv_point_num.setText(String.valueOf(rewardPoints));
        // The button is enabled only for a positive balance; a balance of zero leaves it disabled.
        tv_withdraw.setEnabled(rewardPoints > 0);
    }

    @Override
    public int pageNum() {
        return PageNum;
    }

    @OnClick({R2.id.tv_withdraw, R2.id.title})
    public void onClickViewed(View view) {
        if (view.getId() == R.id.tv_withdraw) {
            // Only the left button carries an action, which starts the exchange.
            new AppDialog.Builder(getContext())
                    .setContent("确定兑换？")
                    .setRightButton("取消")
                    .setLeftButton("确定", dialog -> {
                        getPresenter().integralExRedP();
                    })
                    .create()
                    .show();
        }
        if (view.getId() == R.id.title) {
            // Tapping the title shows an information dialog with the exchange rate and a single
            // button that has no action.
            new AppDialog.Builder(getContext()).setTitle("积分兑换").setContent("兑换汇率：100积分=1元现金\n")
                    .setSingleButton("确定")
                    .create()
                    .show();
        }
    }

    @Override
    public void integralExRedPSucceed() {
        // Resetting to 1 before restarting makes the next record list replace the current rows
        // instead of appending to them.
        PageNum = 1;
        getPresenter().start();
        EventBusUtils.sendEvent("even_integral_change");
    }

    @Override
    public void integralRecordList(List<WalletBean> lst) {
        // Example: page 1 with 0 items shows the no-data text, while page 3 with 0 items keeps it
        // hidden because the earlier rows are still listed.
        if (PageNum == 1 && lst.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
        }
        if (PageNum == 1) {
            points.clear();
            integralAdapter.notifyDataSetChanged();
        }
        // Both finish calls run on every result, because the fragment does not track whether a
        // refresh or a load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (lst.size() > 0) {
            isMoreData = true;
            points.addAll(lst);
            integralAdapter.notifyDataSetChanged();
        } else {
            isMoreData = false;
        }
    }

    @Override
    protected IntegralPresenter createPresenter() {
        return new IntegralPresenter();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When there is no more data, no request is sent and the load-more spinner is closed after
        // a one-second delay.
        if (isMoreData) {
            PageNum++;
            getPresenter().integralRecordList();
        } else {
            new Handler().postDelayed(() -> {
                refreshLayout.finishLoadMore();
            }, 1000);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the cursor sends the answer through the page-1 path of integralRecordList,
        // which clears the old rows.
        PageNum = 1;
        getPresenter().integralRecordList();
    }
}
