/*
 * Fetches penalty reports as a JSON POST whose only field is auditStatus, returning the raw
 * response string for the presenter to decode.
 */
package com.evlavio.account.ui.penalty.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class PenaltyReportModel extends BaseModel implements PenaltyReportContract.Model{


    public PenaltyReportModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> getPenaltyReportList(int auditStatus) {
        RequestParam param = new RequestParam();
        // The int is passed through unchanged; this model gives no meaning to its values.
        param.addParameter("auditStatus", auditStatus);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "userCenter/app/penaltyReport/listPenaltyReport",param);
    }
}
