/*
 * Subscribes to the list and receipt requests, showing the loading indicator for each call and
 * closing it in both the success and error handlers.
 */
package com.evlavio.account.ui.report.mvp.list;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import java.util.List;

public class ReportListPresenter extends BasePresenter<ReportListModel, ReportListContract.View> implements ReportListContract.Presenter {

    @Override
    protected ReportListModel createModule() {
        return new ReportListModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getReportList(int processStatus) {
        showLoading();
        // The list goes to the view unchanged, and an empty list is passed on like any other.
        // Errors only produce a toast, so the view keeps whatever it showed before.
        getModel().getReportList(processStatus).subscribe(response -> {
            dismissLoading();
            getView().reportList(response);
        }, e -> {
            dismissLoading();
            ToastUtils.show(e.getMessage());
        });
    }

    @Override
    public void setReceipt(String reportId, String result) {
        showLoading();
        getModel().setReceipt(reportId, result).subscribe(response -> {
            dismissLoading();
            // The receipt response body is discarded; the view only learns that the call
            // succeeded.
            getView().receiptSuccess();
        }, e -> {
            dismissLoading();
            ToastUtils.show(e.getMessage());
        });
    }
}
