/*
 * Issues the two JSON POST requests for the pay-for-others screen and returns their Observables
 * without subscribing. The VIP item list is parsed into VipItemInfo, while the lookup by mobile
 * number comes back as a raw JSON string.
 */
package com.evlavio.account.ui.member.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.account.bean.VipItemInfo;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

public class PayMemberModel extends BaseModel implements PayMemberContract.Model {

    public PayMemberModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public Observable<List<VipItemInfo>> getVipItemList() {
        RequestParam param = new RequestParam();
        param.addParameter("clientType", 1);
        return NetworkManage
                .createPostJson()
                .requestList(getLifecycleOwner(), "paycenter/v1/payment/vipItemList", param, VipItemInfo.class);
    }

    @Override
    public Observable<String> payOther(String cardId, String mobile) {
        RequestParam param = new RequestParam();
        // cardId is sent under the key cardType, and the user id comes from AppCache when the
        // request is built, matching MemberModel.couponSelect.
        param.addParameter("cardType", cardId);
        param.addParameter("mobile", mobile);
        param.addParameter("userId", AppCache.getUserId());
        return NetworkManage
                .createPostJson()
                .request(getLifecycleOwner(), "paycenter/v1/payment/recharge/other", param);
    }
}
