/*
 * Builds the red-packet screen's two JSON post requests through NetworkManage, bound to the
 * lifecycle owner. One fetches the wallet balance detail from the same endpoint as the points
 * model. The other fetches a page of wallet records.
 */
package com.evlavio.account.ui.wallet.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.account.bean.WalletBean;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

/**
 * 红包
 */

public class RedPacketModel extends BaseModel implements RedPacketContract.Model {

    public RedPacketModel(LifecycleOwner lifecycleOwner) {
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
    public Observable<List<WalletBean>> redPacketRecordList(int pageNo) {
        RequestParam param = new RequestParam();
        param.addParameter("pageNo", pageNo);
        // Requests 20 rows per page, the same as the points list, so pageNo 3 asks for the third
        // block of 20.
        param.addParameter("pageSize", 20);
        return NetworkManage.createPostJson().requestList(getLifecycleOwner(),
                "paycenter/v1/payment/wallet/record/list", param, WalletBean.class);
    }
}
