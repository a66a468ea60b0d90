package com.evlavio.account.ui.book.mvp.chart;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class ChartModel extends BaseModel implements ChartContract.Model {

    public ChartModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> getUserBillCollectInfo(String year, String month, String incomeCostType) {
        RequestParam param = new RequestParam();
        // The keys differ from the other bill endpoints (billCollectYear, not year or billYear).
        // They must match the server exactly.
        param.addParameter("billCollectYear", year);
        param.addParameter("billCollectMonth", month);
        // Day is always sent as an empty string, so only year, month and type vary between calls.
        param.addParameter("billCollectDay", "");
        param.addParameter("incomeCostType", incomeCostType);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/userCenter/v1/getUserBillCollectInfo", param);
    }
}
