/*
 * Shows the red packet balance, the minimum amount needed to withdraw and a paged record list,
 * using the same paging pattern as IntegralFragment: PageNum is reset by refresh, incremented by
 * load-more and exposed through pageNum(), and page 1 replaces the rows while later pages append.
 * Tapping withdraw opens WithdrawActivity. The fragment registers for the event bus, and when the
 * points-exchange event from IntegralFragment arrives it resets to page 1 and restarts the
 * presenter.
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
import com.evlavio.account.ui.wallet.adapter.RedPacketAdapter;
import com.evlavio.account.ui.wallet.mvp.RedPacketContract;
import com.evlavio.account.ui.wallet.mvp.RedPacketPresenter;
import com.evlavio.account.ui.withdraw.WithdrawActivity;
import com.evlavio.haodaoda.common.base.BaseMvpFragment;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RedPacketFragment extends BaseMvpFragment<RedPacketPresenter> implements RedPacketContract.View, OnRefreshLoadMoreListener {

    @BindView(R2.id.tv_redPacket_amount)
    TextView tv_redPacket_amount;
    @BindView(R2.id.tv_withdraw_msg)
    TextView tv_withdraw_msg;
    @BindView(R2.id.tv_withdraw)
    TextView tv_withdraw;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.ptrl_list)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;

    private RedPacketAdapter redPacketAdapter;
    /**
     * Created in the constructor before any view exists, and shared by reference with
     * RedPacketAdapter, so it is changed in place rather than replaced.
     */
    private List<WalletBean> walletBeanList;
    private boolean isMoreData;

    private int PageNum = 1;

    public RedPacketFragment() {
        walletBeanList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_fragment_redpacket;
    }

    @Override
    protected void initView() {
        initRecyclerView();
        getPresenter().start();
    }

    private void initRecyclerView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        redPacketAdapter = new RedPacketAdapter(getContext(), this.walletBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        int colorLint = Color.parseColor("#F5F5F5");
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(colorLint, PxUtils.getScreenWidth(getContext()) - 10, 1);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(defaultItemDecoration);
        recycler.setAdapter(redPacketAdapter);
    }

    @OnClick(R2.id.tv_withdraw)
    public void onClickViewed() {
        ActivityToActivity.toActivity(getActivity(), WithdrawActivity.class);
    }

    @Override
    public void walletDetail(WalletBean walletBean) {
        tv_redPacket_amount.setText(walletBean.getBalance() + "");
        tv_withdraw_msg.setText("满" + walletBean.getMinBalanceLimit() + "元可提现");
        // Example: a balance of 5 with a limit of 10 disables the button, a balance of 10 with a
        // limit of 10 enables it, and a zero balance disables it even when the limit is 0.
        if (walletBean.getBalance() > 0 && walletBean.getBalance() >= walletBean.getMinBalanceLimit()) {
            tv_withdraw.setEnabled(true);
        } else {
            tv_withdraw.setEnabled(false);
        }
    }

    @Override
    public int pageNum() {
        return PageNum;
    }

    @Override
    public void redPacketRecordList(List<WalletBean> lst) {
        // Example: page 1 with 0 items shows the no-data text, while page 2 with 0 items keeps it
        // hidden because the page-1 rows are still listed.
        if (PageNum == 1 && lst.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
        }
        if (PageNum == 1) {
            walletBeanList.clear();
            redPacketAdapter.notifyDataSetChanged();
        }
        // Both finish calls run on every result, because the fragment does not track whether a
        // refresh or a load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (lst.size() > 0) {
            isMoreData = true;
            walletBeanList.addAll(lst);
            redPacketAdapter.notifyDataSetChanged();
        } else {
            isMoreData = false;
        }
    }

    @Override
    public void onEventBus(Event event) {
        // The base handler runs first, and only the action string that IntegralFragment sends
        // after an exchange triggers the reload.
        super.onEventBus(event);
        if ("even_integral_change".equals(event.getAction())) {
            PageNum = 1;
            getPresenter().start();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When there is no more data, no request is sent and the load-more spinner is closed after
        // a one-second delay.
        if (isMoreData) {
            PageNum++;
            getPresenter().redPacketRecordList();
        } else {
            new Handler().postDelayed(() -> {
                refreshLayout.finishLoadMore();
            }, 1000);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the cursor makes redPacketRecordList clear the old rows before adding the new
        // ones.
        PageNum = 1;
        getPresenter().redPacketRecordList();
    }

    @Override
    protected RedPacketPresenter createPresenter() {
        return new RedPacketPresenter();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
