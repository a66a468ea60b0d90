package com.evlavio.account.ui.book.mvp.chart;

import com.evlavio.account.bean.bill.BillBean;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

/**
 * Contract for the chart screen. The presenter reads year, month and income/cost type from the
 * view, not from arguments.
 */
public interface ChartContract {

    interface Model {
        Observable<String> getUserBillCollectInfo(String year, String month, String incomeCostType);
    }

    interface View extends IBaseView {
        String getCurrentYear();

        String getCurrentMonth();

        /**
         * This is a String here, while book details passes incomeCostType as an int.
         */
        String incomeCostType();

        void userBillCollectInfo(BillBean billBean);
    }

    interface Presenter {
        void getUserBillCollectInfo();
    }
}
