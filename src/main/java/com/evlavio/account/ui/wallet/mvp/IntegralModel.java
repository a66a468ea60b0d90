/*
 * Builds the points screen's requests. Each method fills a RequestParam, posts it as JSON through
 * NetworkManage bound to the lifecycle owner, and hands the Observable to the presenter. The
 * wallet detail call hits the same balance endpoint that RedPacketModel uses.
 */
package com.evlavio.account.ui.wallet.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.account.bean.WalletBean;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

public class IntegralModel extends BaseModel implements IntegralContract.Model {

    public IntegralModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<WalletBean> getWalletDetail() {
        RequestParam param = new RequestParam();
        param.addParameter("", "");
        return NetworkManage.createPostJson().request(getLifecycleOwner(),
                "paycenter/v1/payment/wallet/balance/detail", param, WalletBean.class);
    }

    @Override
    public Observable<String> integralExRedP() {
        RequestParam param = new RequestParam();
        // The exchange response is typed as a plain String, and the presenter uses it only as a
        // success signal.
        param.addParameter("type", 3);
        return NetworkManage.createPostJson().request(getLifecycleOwner(),
                "paycenter/v1/payment/rewardPoints/exchange", param);
    }

    @Override
    public Observable<List<WalletBean>> integralRecordList(int pageNo) {
        RequestParam param = new RequestParam();
        param.addParameter("pageNo", pageNo);
        // The page size is fixed at 20, so pageNo 2 asks for the second block of 20 records.
        param.addParameter("pageSize", 20);
        return NetworkManage.createPostJson().requestList(getLifecycleOwner(),
                "paycenter/v1/payment/rewardPoints/record/list", param, WalletBean.class);
    }
}
