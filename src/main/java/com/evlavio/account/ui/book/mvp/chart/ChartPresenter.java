package com.evlavio.account.ui.book.mvp.chart;

import com.evlavio.account.bean.bill.BillBean;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.ValidUtils;

public class ChartPresenter extends BasePresenter<ChartModel, ChartContract.View> implements ChartContract.Presenter {

    @Override
    protected ChartModel createModule() {
        return new ChartModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getUserBillCollectInfo() {
        showLoading();
        // Year and month are read from the view at call time, so the view's selection must be
        // updated before calling.
        String year = getView().getCurrentYear();
        String month = getView().getCurrentMonth();
        getModel().getUserBillCollectInfo(year, month, getView().incomeCostType()).subscribe(result -> {
            dismissLoading();
            // A result that ValidUtils rejects reaches the view as null, so userBillCollectInfo
            // must accept null.
            if (ValidUtils.isValid(result)) {
                BillBean billBean = JsonUtils.getObject(result, BillBean.class);
                getView().userBillCollectInfo(billBean);
            } else {
                getView().userBillCollectInfo(null);
            }
        }, error -> {
            dismissLoading();
            ToastUtils.show(error.getMessage());
        });
    }
}
