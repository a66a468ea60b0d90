/*
 * Declares the roles for a paged recharge order list. The View supplies both the status filter and
 * the page number, so the Presenter method takes no arguments and reads them at request time.
 */
package com.evlavio.account.ui.member.mvp;

import com.evlavio.account.bean.RechargeInfo;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface RechargeListContract {

    interface Model {
        Observable<List<RechargeInfo>> getRechargeRecordList(int status, int pageNo);
    }

    interface View extends IBaseView {
        void refreshRechargeList(List<RechargeInfo> list);

        int getPaymentStatus();

        int getPageNum();
    }

    interface Presenter {
        void getRechargeRecordList();
    }
}
