/*
 * Builds the paged order-list query and returns an Observable of RechargeInfo objects parsed from
 * the response.
 */
package com.evlavio.account.ui.member.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.account.bean.RechargeInfo;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

public class RechargeListModel extends BaseModel implements RechargeListContract.Model {

    public RechargeListModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public Observable<List<RechargeInfo>> getRechargeRecordList(int status, int pageNo) {
        RequestParam param = new RequestParam();
        // A status of 0 leaves paymentStatus out of the request entirely; any other value, for
        // example 2, is sent as paymentStatus 2.
        if (status != 0)
            param.addParameter("paymentStatus", status);
        param.addParameter("pageNo", pageNo);
        // Page size is fixed at 20, so only pageNo and the optional status vary between calls.
        param.addParameter("pageSize", 20);
        param.addParameter("paymentFrom", 1);
        return NetworkManage
                .createPostJson()
                .requestList(getLifecycleOwner(), "paycenter/v1/payment/orderList", param, RechargeInfo.class);
    }
}
