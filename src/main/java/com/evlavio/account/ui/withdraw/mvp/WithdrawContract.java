/*
 * Declares the three roles of the withdraw screen. The model issues network calls that return
 * RxJava Observables, the presenter validates input and subscribes to them, and the view receives
 * the results. A wallet load flows from getWalletDetail to walletDetail to payTypeList, and a
 * successful bindThirdAccount leads the view to reload the wallet.
 */
package com.evlavio.account.ui.withdraw.mvp;

import com.evlavio.account.bean.WalletBean;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.PaymentBean;

import io.reactivex.Observable;

import java.util.List;

public interface WithdrawContract {

    interface Model {
        // 钱包余额
        Observable<WalletBean> getWalletDetail();

        /**
         * 提现
         *
         * @param money
         * @return 结果
         */
        Observable<String> withdraw(String money, int paymentType);

        /**
         * @return 支付宝授权信息
         */
        Observable<String> aliPayAuthInfo();

        // 绑定第三方账号
        Observable<String> bindThirdAccount(String authCode, int accountType);
    }

    interface View extends IBaseView {
        // 钱包余额
        void walletDetail(WalletBean walletBean);

        // 支付方式
        void payTypeList(List<PaymentBean> paymentBeanList);

        // 提现成功
        void withdrawSucceed();

        // 返回支付宝授权信息
        void aliPayAuthInfo(String authInfo);

        // 绑定第三方账号成功
        void bindThirdAccountSucceed();
    }

    interface Presenter {
        void getWalletDetail();

        /**
         * 微信、支付宝
         *
         * @param walletBean
         */
        void payTypeList(WalletBean walletBean);

        // 提现
        void withdraw(WalletBean walletBean, String money, int position);

        // 获取支付宝授权书
        void aliPayAuthInfo();

        // 绑定第三方账号
        void bindThirdAccount(String authCode, int accountType);
    }
}
