package com.evlavio.account.ui.book.mvp.details;

import com.evlavio.account.bean.bill.BillBean;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.ValidUtils;

public class DetailsPresenter extends BasePresenter<DetailsModel, DetailsContract.View> implements DetailsContract.Presenter {

    @Override
    protected DetailsModel createModule() {
        return new DetailsModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getUserBillByYearMonth() {
        // Loading is shown before year and month are read from the view. Both callbacks dismiss
        // it.
        showLoading();
        String year = getView().getCurrentYear();
        String month = getView().getCurrentMonth();
        getModel().getUserBillByYearMonth(year, month).subscribe(result -> {
            dismissLoading();
            // An invalid result is passed to the view as null, so the view must treat null as a
            // month with no bills.
            if (ValidUtils.isValid(result)) {
                BillBean billBean = JsonUtils.getObject(result, BillBean.class);
                getView().getUserBillByYearMonth(billBean);
            } else {
                getView().getUserBillByYearMonth(null);
            }
        }, error -> {
            dismissLoading();
            ToastUtils.show(error.getMessage());
        });
    }

    @Override
    public void delUserBillById(String id) {
        showLoading();
        // The response body is ignored, and any successful emission counts as a deletion.
        getModel().delUserBillById(id).subscribe(result -> {
            dismissLoading();
            getView().delUserBillByIdSucceed();
        }, error -> {
            dismissLoading();
            ToastUtils.show(error.getMessage());
        });
    }
}
