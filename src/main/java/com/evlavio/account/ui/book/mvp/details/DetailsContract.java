package com.evlavio.account.ui.book.mvp.details;

import com.evlavio.account.bean.bill.BillBean;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

/**
 * Contract for the monthly bill list. View.getUserBillByYearMonth is a result callback, not a
 * getter, and it may receive null.
 */
public interface DetailsContract {

    interface Model {
        Observable<String> getUserBillByYearMonth(String billYear, String billMonth);

        Observable<String> delUserBillById(String id);
    }

    interface View extends IBaseView {
        String getCurrentYear();

        String getCurrentMonth();

        void getUserBillByYearMonth(BillBean billBean);

        void delUserBillByIdSucceed();
    }

    interface Presenter {
        void getUserBillByYearMonth();

        void delUserBillById(String id);
    }
}
