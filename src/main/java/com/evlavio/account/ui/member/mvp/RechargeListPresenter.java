/*
 * Loads one page of recharge orders at start() and again whenever the screen asks, reading the
 * filter and page number from the View at that moment.
 */
package com.evlavio.account.ui.member.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;

import java.util.List;

public class RechargeListPresenter extends BasePresenter<RechargeListModel, RechargeListContract.View> implements RechargeListContract.Presenter {

    @Override
    protected RechargeListModel createModule() {
        return new RechargeListModel(getLifecycleOwner());
    }

    @Override
    public void start() {
        getRechargeRecordList();
    }

    @Override
    public void getRechargeRecordList() {
        showLoading();
        getModel()
                .getRechargeRecordList(getView().getPaymentStatus(), getView().getPageNum())
                .subscribe(resp -> {
                    dismissLoading();
                    getView().refreshRechargeList(resp);
                }, throwable -> {
                    dismissLoading();
                    // Errors go to getView().onError with this presenter's class instead of a
                    // toast, unlike the other presenters in this package.
                    getView().onError(this.getClass(), throwable.getMessage());
                });
    }
}
