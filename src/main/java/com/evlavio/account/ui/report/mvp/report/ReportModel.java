/*
 * Fetches the report-type data with a JSON post that carries no parameters, asking the network
 * layer to parse the reply into one ReportBean.
 */
package com.evlavio.account.ui.report.mvp.report;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.report.ReportBean;
import com.evlavio.haodaoda.common.http.NetworkManage;

import io.reactivex.Observable;

public class ReportModel extends BaseModel implements ReportContract.Model {

    public ReportModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<ReportBean> getReportTypeBean() {
        // No RequestParam is built here, unlike the other report models.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/collection/v1/feedback/type/listV2", ReportBean.class);
    }

}
