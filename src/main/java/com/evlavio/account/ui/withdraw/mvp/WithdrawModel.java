/*
 * Builds the four paycenter requests as JSON POSTs through NetworkManage, each tied to the
 * lifecycle owner handed in by the presenter. Parameters go into a RequestParam, and each reply is
 * returned as an Observable for the presenter to subscribe to.
 */
package com.evlavio.account.ui.withdraw.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.account.bean.WalletBean;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class WithdrawModel extends BaseModel implements WithdrawContract.Model {
    public WithdrawModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<WalletBean> getWalletDetail() {
        RequestParam param = new RequestParam();
        param.addParameter("", "");
        // Only this call passes a target class, so its reply is parsed into WalletBean; the other
        // calls use the overload without a class and yield Observable<String>.
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "paycenter/v1/payment/wallet/balance/detail", param, WalletBean.class);
    }

    @Override
    public Observable<String> withdraw(String money, int paymentType) {
        RequestParam param = new RequestParam();
        // The amount is sent as the raw text from the input field, not as the double the presenter
        // parsed for validation.
        param.addParameter("amount", money);
        param.addParameter("paymentType", Integer.valueOf(paymentType));
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "paycenter/v1/payment/withdraw", param);
    }

    @Override
    public Observable<String> aliPayAuthInfo() {
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "paycenter/v1/payment/alipay/getAuthInfo");
    }

    @Override
    public Observable<String> bindThirdAccount(String authCode, int accountType) {
        RequestParam param = new RequestParam();
        // authCode is the code delivered by the bind event; accountType is 2 or 1 as chosen in the
        // activity's onEventBus.
        param.addParameter("authCode", authCode);
        param.addParameter("accountType", Integer.valueOf(accountType));
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "paycenter/v1/payment/thirdAccount/bind", param);
    }

}
