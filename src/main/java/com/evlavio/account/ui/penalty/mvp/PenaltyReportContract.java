/*
 * Defines the contract for the penalty report list: the presenter asks the model for reports with
 * a given auditStatus and hands the decoded PenaltyRecordBean list to the view.
 */
package com.evlavio.account.ui.penalty.mvp;

import com.evlavio.account.bean.penalty.PenaltyRecordBean;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface PenaltyReportContract {

    interface View extends IBaseView{
        void getPenaltyReportList(List<PenaltyRecordBean> list);
    }

    interface Model{
        Observable<String> getPenaltyReportList(int auditStatus);
    }

    interface Presenter{
        void getPenaltyReportList(int auditStatus);
    }
}
