/*
 * Declares the roles for a screen that builds a list of PayOtherBean entries, each looked up by
 * card type and mobile number, alongside the VIP item list.
 */
package com.evlavio.account.ui.member.mvp;

import com.evlavio.account.bean.PayOtherBean;
import com.evlavio.account.bean.VipItemInfo;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface PayMemberContract {

    interface Model {
        Observable<List<VipItemInfo>> getVipItemList();

        Observable<String> payOther(String cardId, String mobile);
    }

    interface View extends IBaseView {
        void vipIemList(List<VipItemInfo> list);

        void payOther(PayOtherBean info);
    }

    interface Presenter {
        void getVipItemList();

        /**
         * payList holds the entries already added and is used to reject a repeated mobile.
         */
        void payOther(List<PayOtherBean> payList, String cardId, String mobile);
    }
}
