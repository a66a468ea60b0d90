/*
 * Screen for withdrawing the wallet balance to WeChat or Alipay. On start it asks the presenter
 * for the wallet, shows the balance, then receives the two payout entries and hands them to the
 * list adapter. Tapping an entry selects it; if that entry has no bound account, a dialog offers
 * to start WeChat binding through PayUtils or to fetch Alipay auth info. Bind results arrive as
 * EventBus events, which trigger a bind request and then a fresh wallet load. The withdraw button
 * passes the stored wallet, the typed amount and the adapter's selected position to the presenter.
 */
package com.evlavio.account.ui.withdraw;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.bean.WalletBean;
import com.evlavio.account.ui.withdraw.addapter.PayTypeAdapter;
import com.evlavio.account.ui.withdraw.mvp.WithdrawContract;
import com.evlavio.account.ui.withdraw.mvp.WithdrawPresenter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseFullScreenActivity;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.bean.PaymentBean;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.NumberInputHelper;
import com.evlavio.haodaoda.common.utils.pay.PayUtils;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.dialog.OnButtonClickListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the contract view for the presenter's callbacks and as the click listener for
 * rows in PayTypeAdapter.
 */
public class WithdrawActivity extends BaseFullScreenActivity<WithdrawPresenter> implements WithdrawContract.View, OnListItemClickListener<PaymentBean> {
    @BindView(R2.id.ed_withdraw_fee)
    AutoClearNoZeroEditText ed_withdraw_fee;
    @BindView(R2.id.tv_balance)
    TextView tv_balance;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    /**
     * Holds the last wallet delivered by walletDetail. It stays null until the first load returns,
     * and the presenter's withdraw does nothing while it is null.
     */
    private WalletBean walletBean;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_withdraw;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.account_activity_withdraw);
        ButterKnife.bind(this);
        NumberInputHelper.format(ed_withdraw_fee, 2);
        // The adapter must exist before getWalletDetail is called, because the wallet callback
        // chains into payTypeList, which notifies payTypeAdapter.
        initRecycler();
        PayUtils.getInstance(getContext());
        getPresenter().getWalletDetail();
    }

    private PayTypeAdapter payTypeAdapter;
    /**
     * This list is passed to the adapter at construction; payTypeList clears and refills this same
     * list rather than assigning a new one, then notifies the adapter.
     */
    private List<PaymentBean> paymentBeanList = new ArrayList<>();

    private void initRecycler() {
        payTypeAdapter = new PayTypeAdapter(getContext(), paymentBeanList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        recycler.setLayoutManager(linearLayoutManager);
        recycler.addItemDecoration(decoration);
        recycler.setAdapter(payTypeAdapter);
    }

    @OnClick({R2.id.tv_withdraw, R2.id.ll_actionbar_left})
    public void onClickViewed(View view) {
        // A blank or unparsable amount, a missing wallet, an amount above the balance and a
        // selection of -1 are all rejected inside the presenter, so nothing is checked here.
        if (view.getId() == R.id.tv_withdraw)
            getPresenter().withdraw(walletBean, ed_withdraw_fee.getText().toString(), payTypeAdapter.getSelectPosition());
        if (view.getId() == R.id.ll_actionbar_left) {
            finish();
        }
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public void walletDetail(WalletBean walletBean) {
        this.walletBean = walletBean;
        // Appending an empty string turns the numeric balance into text for display.
        tv_balance.setText(walletBean.getBalance() + "");
        // The payout entries are rebuilt on every wallet load, so bound nicknames stay current,
        // for example after bindThirdAccountSucceed reloads the wallet.
        getPresenter().payTypeList(walletBean);
    }

    @Override
    public void payTypeList(List<PaymentBean> paymentBeans) {
        paymentBeanList.clear();
        paymentBeanList.addAll(paymentBeans);
        payTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void withdrawSucceed() {
        // On success the field is cleared, the change action is posted and the screen closes.
        ed_withdraw_fee.setText("");
        EventBusUtils.sendEvent("even_integral_change");
        finish();
    }

    @Override
    public void aliPayAuthInfo(String authInfo) {
        // Passes the auth string fetched by the presenter to PayUtils; onEventBus handles the
        // resulting code under the even_bind_alipay action.
        PayUtils.open(4, authInfo);
    }

    @Override
    public void bindThirdAccountSucceed() {
        // Reloading the wallet refreshes the bound nicknames, which flow through walletDetail into
        // a rebuilt payout list.
        getPresenter().getWalletDetail();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // 微信
        if (event.getAction().equals("even_bind_wechart")) {
            String oauthCode = event.getData().toString();
            // Account type 2 is sent for the WeChat event and 1 for Alipay. This is the same pair
            // the presenter maps list positions 0 and 1 to for withdrawals.
            getPresenter().bindThirdAccount(oauthCode, 2);
        }
        //支付宝
        if (event.getAction().equals("even_bind_alipay")) {
            String oauthCode = event.getData().toString();
            getPresenter().bindThirdAccount(oauthCode, 1);
        }
        // 取消绑定
        if (event.getAction().equals("even_bind_cancel")) {
            // Clears the selection so that an entry whose binding was abandoned is not left
            // checked.
            payTypeAdapter.setSelectPosition(-1);
        }
    }

    @Override
    public void onItemClick(PaymentBean data, int position) {
        // The entry is selected before the bound check, so an unbound entry stays selected while
        // the dialog is open and is cleared only by 暂不绑定 or a cancel event.
        payTypeAdapter.setSelectPosition(position);
        // 未绑定
        if (TextUtils.isEmpty(data.getBandAccount())) {
            new AppDialog.Builder(getContext())
                    .setContent("是否绑定" + data.getName() + "?")
                    .setRightButton("立即绑定", new OnButtonClickListener() {
                        @Override
                        public void onClick(String content) {
                            // Matches on the display name set by the presenter's payTypeList; any
                            // other name, here 支付宝, takes the Alipay path.
                            if (data.getName().equals("微信")) {
                                PayUtils.open(3, null);
                            } else {
                                getPresenter().aliPayAuthInfo();
                            }
                        }
                    })
                    .setLeftButton("暂不绑定", content -> payTypeAdapter.setSelectPosition(-1))
                    .create().show();
        }
    }

}
