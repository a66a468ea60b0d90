/*
 * Sends the recommend-code check and the order creation that carries the code as JSON POST
 * requests. Both return the raw response string through an Observable that does nothing until
 * subscribed.
 */
package com.evlavio.account.ui.member.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RecommendCodeModel extends BaseModel implements RecommendCodeContract.Model {

    public RecommendCodeModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public Observable<String> checkRecommendCode(String code) {
        RequestParam param = new RequestParam();
        param.addParameter("code", code);
        // The user id is taken from AppCache when the request is built.
        param.addParameter("userId", AppCache.getUserId());
        return NetworkManage
                .createPostJson()
                .request(getLifecycleOwner(), "paycenter/v1/payment/recommendCode/check", param);
    }

    @Override
    public Observable<String> createOrder(int payType, String code) {
        // The order always carries an empty coupon list and a fixed itemId of 1, so callers choose
        // only the payment type and the code. It posts to the same createOrder endpoint as
        // MemberModel, adding the code field.
        List<String> couponIds = new ArrayList<>();
        RequestParam param = new RequestParam();
        param.addParameter("itemId", 1);
        param.addParameter("paymentFrom", 1);
        param.addParameter("paymentType", payType);
        param.addParameter("couponIds", couponIds);
        param.addParameter("code", code);
        return NetworkManage
                .createPostJson()
                .request(getLifecycleOwner(), "paycenter/v1/payment/createOrder", param);
    }
}
