/*
 * Declares the roles for fetching the report-type data as a single ReportBean, from the model
 * request through the presenter to the view callback.
 */
package com.evlavio.account.ui.report.mvp.report;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.report.ReportBean;

import io.reactivex.Observable;

public interface ReportContract {

    interface Model {

        Observable<ReportBean> getReportTypeBean();

    }

    interface View extends IBaseView {

        void getReportTypeBean(ReportBean bean);

    }

    interface Presenter {

        void getReportTypeBean();

    }

}
