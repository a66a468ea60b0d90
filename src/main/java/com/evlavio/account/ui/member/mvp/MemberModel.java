/*
 * Builds one JSON POST request per Model method against the paycenter payment endpoints and
 * returns the Observable without subscribing, so nothing is sent until a presenter subscribes.
 * Each request is given the lifecycle owner passed at construction. Only the VIP list is parsed
 * here, into VipItemInfo objects; the other calls return the response as a string for the
 * presenter to parse.
 */
package com.evlavio.account.ui.member.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.account.bean.PayOtherBean;
import com.evlavio.account.bean.VipItemInfo;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

public class MemberModel extends BaseModel implements MemberContract.Model {

    public MemberModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public Observable<List<VipItemInfo>> getVipItemList() {
        RequestParam param = new RequestParam();
        // clientType is always sent as the constant 1; PayMemberModel sends the same value to the
        // same endpoint.
        param.addParameter("clientType", 1);
        return NetworkManage
                .createPostJson()
                .requestList(getLifecycleOwner(), "paycenter/v1/payment/vipItemList", param, VipItemInfo.class);
    }

    @Override
    public Observable<String> createOrder(int itemId, int paymentType, List<String> couponIds) {
        RequestParam param = new RequestParam();
        param.addParameter("itemId", itemId);
        // paymentFrom is fixed at 1 here, as it is in the recharge list query and the
        // recommend-code order.
        param.addParameter("paymentFrom", 1);
        param.addParameter("paymentType", paymentType);
        // The coupon id list goes in as given; RecommendCodeModel passes an empty list to this
        // same endpoint.
        param.addParameter("couponIds", couponIds);
        return NetworkManage
                .createPostJson()
                .request(getLifecycleOwner(), "paycenter/v1/payment/createOrder", param);
    }

    @Override
    public Observable<String> createMultiOrder(List<PayOtherBean> itemList, int paymentType, double payAmount) {
        RequestParam param = new RequestParam();
        param.addParameter("itemList", itemList);
        param.addParameter("payAmount", payAmount);
        param.addParameter("paymentType", paymentType);
        return NetworkManage
                .createPostJson()
                .request(getLifecycleOwner(), "paycenter/v1/payment/createOrderMulti", param);
    }

    @Override
    public Observable<String> getCouponList(int type) {
        RequestParam param = new RequestParam();
        param.addParameter("type", type);
        return NetworkManage
                .createPostJson()
                .request(getLifecycleOwner(), "paycenter/v1/payment/couponList", param);
    }

    @Override
    public Observable<String> couponSelect(String cardId, String couponId) {
        RequestParam param = new RequestParam();
        // cardId is sent under the key cardType, and the current user id is read from AppCache
        // when the request is built rather than passed in.
        param.addParameter("cardType", cardId);
        param.addParameter("couponId", couponId);
        param.addParameter("userId", AppCache.getUserId());
        return NetworkManage
                .createPostJson()
                .request(getLifecycleOwner(), "paycenter/v1/payment/coupon/select", param);
    }
}
