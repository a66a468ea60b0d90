/*
 * Sits between the withdraw screen and WithdrawModel. It subscribes to each model Observable,
 * forwards successes to the view and shows the error message as a toast on failure. payTypeList
 * builds the two payout entries locally from the wallet's nicknames, and withdraw validates the
 * typed amount and the selected row before submitting.
 */
package com.evlavio.account.ui.withdraw.mvp;

import android.text.TextUtils;

import com.evlavio.account.R;
import com.evlavio.account.bean.WalletBean;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.PaymentBean;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawPresenter extends BasePresenter<WithdrawModel, WithdrawContract.View> implements WithdrawContract.Presenter {

    @Override
    protected WithdrawModel createModule() {
        return new WithdrawModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getWalletDetail() {
        getModel().getWalletDetail().subscribe(walletBean -> getView().walletDetail(walletBean), throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void payTypeList(WalletBean walletBean) {
        // Order matters: WeChat is added first and Alipay second, and withdraw relies on this to
        // map position 0 to type 2 and any other position to type 1.
        List<PaymentBean> paymentBeanList = new ArrayList<>();
        PaymentBean b1 = new PaymentBean();
        b1.setImageRes(R.mipmap.account_ic_weixinzhifu);
        b1.setName("微信");
        // A null or empty nickname makes the row read 未绑定, and tapping that row opens the bind
        // dialog.
        b1.setBandAccount(walletBean.getWxpayNickName());
        paymentBeanList.add(b1);
        PaymentBean b2 = new PaymentBean();
        b2.setImageRes(R.mipmap.account_ic_zhifubao);
        b2.setName("支付宝");
        b2.setBandAccount(walletBean.getAlipayNickName());
        paymentBeanList.add(b2);
        getView().payTypeList(paymentBeanList);
    }

    @Override
    public void withdraw(WalletBean walletBean, String money, int paymentTypePosition) {
        // Checks run in order: empty amount, invalid amount, missing wallet, balance, selection. The
        // first failing check returns.
        if (TextUtils.isEmpty(money)) {
            ToastUtils.show("提现金额不能为空");
            return;
        }
        double dMoney;
        try {
            // Parsing serves only the checks; the original string, not dMoney, is what gets
            // submitted. An input such as "abc" lands in the catch, while "12.5" parses to 12.5.
            dMoney = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            ToastUtils.show("请输入正确金额");
            return;
        }
        if (walletBean == null)
            return;
        // With a balance of 100, an amount of 100 passes and 100.01 is rejected, so withdrawing
        // exactly the balance is allowed.
        if (dMoney > walletBean.getBalance()) {
            ToastUtils.show("提现金额不能大于余额");
            return;
        }
        if (paymentTypePosition == -1) {
            ToastUtils.show("请选择支付方式");
            return;
        }
        // Selecting the first row (WeChat) gives 2; selecting the second (Alipay) gives 1.
        int paymentType = paymentTypePosition == 0 ? 2 : 1;

        // Loading is dismissed in both callbacks, so the indicator clears whether the request
        // succeeds or fails.
        showLoading();
        getModel().withdraw(money, paymentType).subscribe(s -> {
            dismissLoading();
            ToastUtils.show("提现成功");
            getView().withdrawSucceed();
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void aliPayAuthInfo() {
        getModel().aliPayAuthInfo().subscribe(authInfo -> getView().aliPayAuthInfo(authInfo), throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void bindThirdAccount(String authCode, int accountType) {
        getModel().bindThirdAccount(authCode, accountType).subscribe(s -> {
            getView().bindThirdAccountSucceed();
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

}
