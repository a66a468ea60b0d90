package com.evlavio.account.ui.book.mvp.bookdetails;

import com.evlavio.account.bean.bill.BillBean;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

/**
 * Contract for the bill details screen. The model returns raw JSON strings, and the presenter
 * turns them into beans for the view.
 */
public interface BookDetailsContract {

    interface Model {
        Observable<String> getUserBillByBillTypeAndTime(String billYear, String billMonth, int incomeCostType, int billType);


        Observable<String> delUserBillById(String id);
    }

    interface View extends IBaseView {
        void userBillByBillTypeAndTime(BillBean billBean);

        void delUserBillByIdSucceed();
    }

    interface Presenter {
        void getUserBillByBillTypeAndTime(String billYear, String billMonth, int incomeCostType, int billType);

        void delUserBillById(String id);
    }
}
