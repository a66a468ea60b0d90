/*
 * Loads the penalty report list for one auditStatus. It shows loading, requests via
 * PenaltyReportModel, and dismisses loading on either outcome. On success it decodes the JSON
 * array into PenaltyRecordBean objects and passes them to the view.
 */
package com.evlavio.account.ui.penalty.mvp;

import android.text.TextUtils;

import com.evlavio.account.bean.penalty.PenaltyRecordBean;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.List;

public class PenaltyReportPresenter extends BasePresenter<PenaltyReportModel, PenaltyReportContract.View> implements PenaltyReportContract.Presenter {
    @Override
    protected PenaltyReportModel createModule() {
        return new PenaltyReportModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getPenaltyReportList(int auditStatus) {
        showLoading();
        Observable<String> getPenaltyReportList = getModel().getPenaltyReportList(auditStatus);
        getPenaltyReportList.subscribe(data -> {
            dismissLoading();
            // The view is called only when the body has something to decode; an empty body just
            // closes loading, and errors just toast.
            if (!TextUtils.isEmpty(data)) {
                List<PenaltyRecordBean> list = JsonUtils.getList(data, PenaltyRecordBean.class);
                getView().getPenaltyReportList(list);
            }
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }
}
