/*
 * Declares the roles for the report list screen: loading the reports for a given process status
 * and sending a receipt result for one report. The View is notified of the list or of a successful
 * receipt.
 */
package com.evlavio.account.ui.report.mvp.list;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.report.ReportBean;

import io.reactivex.Observable;

import java.util.List;

public interface ReportListContract {

    interface Model {

        Observable<List<ReportBean>> getReportList(int processStatus);

        Observable<String> setReceipt(String reportId, String result);
    }

    interface View extends IBaseView {

        void reportList(List<ReportBean> list);

        void receiptSuccess();

    }

    interface Presenter {

        void getReportList(int processStatus);

        void setReceipt(String reportId, String result);

    }

}
