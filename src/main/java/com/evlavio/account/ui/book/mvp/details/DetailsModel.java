package com.evlavio.account.ui.book.mvp.details;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class DetailsModel extends BaseModel implements DetailsContract.Model {

    public DetailsModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> getUserBillByYearMonth(String billYear, String billMonth) {
        RequestParam param = new RequestParam();
        // No paging keys are sent here. The keys are billYear and billMonth, unlike the year and
        // month sent by BookDetailsModel.
        param.addParameter("billYear", billYear);
        param.addParameter("billMonth", billMonth);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/userCenter/v1/getUserBillByYearMonth", param);
    }

    @Override
    public Observable<String> delUserBillById(String id) {
        RequestParam param = new RequestParam();
        param.addParameter("id", id);
        // This is the same endpoint and body as BookDetailsModel.delUserBillById.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/userCenter/v1/delUserBillById", param);
    }
}
