package com.evlavio.account.ui.book.mvp.bookdetails;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class BookDetailsModel extends BaseModel implements BookDetailsContract.Model {

    public BookDetailsModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> getUserBillByBillTypeAndTime(String billYear, String billMonth, int incomeCostType, int billType) {
        RequestParam param = new RequestParam();
        param.addParameter("year", billYear);
        param.addParameter("month", billMonth);
        param.addParameter("incomeCostType", incomeCostType);
        param.addParameter("billType", billType);
        // Only the first page of at most 100 bills is requested. Bills past that for the month and
        // type never reach this screen.
        param.addParameter("pageNo", 1);
        param.addParameter("pageSize", 100);
        // The request is bound to the lifecycle owner given to the constructor.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/userCenter/v1/getUserBillBybillTypeAndTime", param);
    }

    @Override
    public Observable<String> delUserBillById(String id) {
        RequestParam param = new RequestParam();
        param.addParameter("id", id);
        // This is the same endpoint and body as DetailsModel.delUserBillById.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/userCenter/v1/delUserBillById", param);
    }
}
