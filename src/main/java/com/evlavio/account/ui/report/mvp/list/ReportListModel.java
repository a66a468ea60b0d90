/*
 * Issues the two list-screen requests, both posted as JSON with the screen's lifecycle owner.
 */
package com.evlavio.account.ui.report.mvp.list;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.report.ReportBean;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

public class ReportListModel extends BaseModel implements ReportListContract.Model {

    public ReportListModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<ReportBean>> getReportList(int processStatus) {
        RequestParam param = new RequestParam();
        param.addParameter("processStatus", processStatus);
        // requestList is given ReportBean.class, so the Observable yields a list of ReportBean
        // instead of the raw strings returned by the add-report model.
        return NetworkManage.createPostJson().requestList(getLifecycleOwner(), "userCenter/app/restrictReport/list", param, ReportBean.class);
    }

    @Override
    public Observable<String> setReceipt(String reportId, String result) {
        RequestParam params = new RequestParam();
        params.addParameter("reportId", reportId);
        params.addParameter("result", result);

        // Passing String.class keeps the receipt reply as a string; the presenter ignores its
        // value and reacts only to success or failure.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "userCenter/app/restrictReport/receipt", params, String.class);
    }
}
