package com.evlavio.account.ui.book.mvp.bookdetails;

import com.evlavio.account.bean.bill.BillBean;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class BookDetailsPresenter extends BasePresenter<BookDetailsModel, BookDetailsContract.View> implements BookDetailsContract.Presenter {

    @Override
    protected BookDetailsModel createModule() {
        return new BookDetailsModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }


    @Override
    public void getUserBillByBillTypeAndTime(String billYear, String billMonth, int incomeCostType, int billType) {
        // No loading indicator is shown here. On error only a toast appears, and the view gets no
        // callback, so it keeps whatever it showed before.
        getModel().getUserBillByBillTypeAndTime(billYear, billMonth, incomeCostType, billType).subscribe(s -> {
            BillBean billBean = JsonUtils.getObject(s, BillBean.class);
            getView().userBillByBillTypeAndTime(billBean);
        }, throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void delUserBillById(String id) {
        showLoading();
        // The response body is ignored, and any successful emission counts as a deletion. Loading
        // is dismissed on both paths so the indicator cannot stay up.
        getModel().delUserBillById(id).subscribe(s -> {
            dismissLoading();
            getView().delUserBillByIdSucceed();
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }



}
