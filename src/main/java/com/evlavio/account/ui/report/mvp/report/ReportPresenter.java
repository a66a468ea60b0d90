/*
 * Loads the report-type data through its model, showing a loading indicator while the request is
 * pending. The parsed bean goes to the view, or the error message goes to a toast.
 */
package com.evlavio.account.ui.report.mvp.report;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.report.ReportBean;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class ReportPresenter extends BasePresenter<ReportModel, ReportContract.View> implements ReportContract.Presenter {

    @Override
    protected ReportModel createModule() {
        return new ReportModel(getLifecycleOwner());
    }

    /**
     * start does nothing here; the request runs only when getReportTypeBean is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void getReportTypeBean() {
        showLoading();
        getModel().getReportTypeBean().subscribe(bean -> {
            dismissLoading();
            getView().getReportTypeBean(bean);
        }, e -> {
            dismissLoading();
            ToastUtils.show(e.getMessage());
        });
    }

}
