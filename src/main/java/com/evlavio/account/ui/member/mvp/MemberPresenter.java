/*
 * Drives the membership purchase screen: start() loads the VIP item list, and the screen then
 * calls in to fetch coupons, price a coupon choice, and create single or multi-item orders. Every
 * request subscribes to a MemberModel Observable, parses JSON where the Model returns a raw
 * string, and forwards the result to the View. Failures become a toast of the exception message.
 * Every call except getCouponList shows a loading indicator and clears it in both the success and
 * error branches.
 */
package com.evlavio.account.ui.member.mvp;

import com.evlavio.account.bean.CouponItemBean;
import com.evlavio.account.bean.CouponPayBean;
import com.evlavio.account.bean.PayOtherBean;
import com.evlavio.account.bean.VipItemInfo;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import java.util.List;

public class MemberPresenter extends BasePresenter<MemberModel, MemberContract.View> implements MemberContract.Presenter {

    @Override
    protected MemberModel createModule() {
        return new MemberModel(getLifecycleOwner());
    }

    @Override
    public void start() {
        getVipItemList();
    }

    @Override
    public void getVipItemList() {
        showLoading();
        getModel()
                .getVipItemList()
                .subscribe(list -> {
                    dismissLoading();
                    getView().vipIemList(list);
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void createOrder(VipItemInfo info, int paymentType, List<String> couponIds) {
        // A null item means nothing was picked, so the method returns without a request or a
        // loading indicator.
        if (info == null){
            return;
        }
        showLoading();
        getModel()
                .createOrder(info.getItemId(), paymentType, couponIds)
                .subscribe(orderNo -> {
                    dismissLoading();
                    // Single and multi-item orders both report through createOderSucceed, so the
                    // View cannot tell which path produced the order number.
                    getView().createOderSucceed(orderNo);
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void createMultiOrder(List<PayOtherBean> itemList, int paymentType, double payAmount) {
        showLoading();
        getModel()
                .createMultiOrder(itemList, paymentType, payAmount)
                .subscribe(orderNo -> {
                    dismissLoading();
                    getView().createOderSucceed(orderNo);
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void getCouponList(int type) {
        // No loading indicator is shown for this call, so a coupon fetch runs without blocking the
        // screen; errors still toast.
        getModel()
                .getCouponList(type)
                .subscribe(json -> {
                    List<CouponItemBean> couponList = JsonUtils.getList(json, CouponItemBean.class);
                    getView().getCouponList(couponList);
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void couponSelect(String cardId, String couponId) {
        showLoading();
        getModel()
                .couponSelect(cardId, couponId)
                .subscribe(json -> {
                    dismissLoading();
                    // Loading is cleared before parsing, so the indicator goes away even if the
                    // JSON cannot be turned into a CouponPayBean.
                    CouponPayBean info = JsonUtils.getObject(json, CouponPayBean.class);
                    getView().couponSelect(info);
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }
}
