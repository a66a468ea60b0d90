/*
 * Declares the three roles for the membership purchase screen. The Model's calls return
 * Observables from the network, the View receives the parsed results, and the Presenter is called
 * by the screen and turns Model output into View callbacks. Order, coupon-list and coupon-select
 * calls yield raw JSON strings; only the VIP item list arrives already typed.
 */
package com.evlavio.account.ui.member.mvp;

import com.evlavio.account.bean.CouponItemBean;
import com.evlavio.account.bean.CouponPayBean;
import com.evlavio.account.bean.PayOtherBean;
import com.evlavio.account.bean.VipItemInfo;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface MemberContract {

    interface Model {
        Observable<List<VipItemInfo>> getVipItemList();

        Observable<String> createOrder(int itemId, int paymentType, List<String> couponIds);

        Observable<String> createMultiOrder(List<PayOtherBean> itemList, int payType, double payAmount);

        Observable<String> getCouponList(int type);

        Observable<String> couponSelect(String cardId, String couponId);
    }

    interface View extends IBaseView {
        void vipIemList(List<VipItemInfo> list);

        void createOderSucceed(String orderNo);

        void getCouponList(List<CouponItemBean> list);

        void couponSelect(CouponPayBean info);
    }

    interface Presenter {
        void getVipItemList();

        /**
         * Takes the whole VipItemInfo, not its id; MemberPresenter reads the item id from it
         * before calling the Model.
         */
        void createOrder(VipItemInfo info, int payType, List<String> couponIds);

        void createMultiOrder(List<PayOtherBean> itemList, int payType, double payAmount);

        void getCouponList(int type);

        void couponSelect(String cardId, String couponId);
    }
}
