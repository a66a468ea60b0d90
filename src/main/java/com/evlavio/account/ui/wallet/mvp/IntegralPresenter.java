/*
 * Drives the points screen. start subscribes to the wallet detail and the record page the view
 * reports, without waiting for either. Each result goes to the view, and any error becomes a toast
 * of the exception message. Record loading and the exchange show a loading indicator and dismiss
 * it on both success and failure; the wallet detail call shows none.
 */
package com.evlavio.account.ui.wallet.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class IntegralPresenter extends BasePresenter<IntegralModel, IntegralContract.View>
        implements IntegralContract.Presenter {
    @Override
    protected IntegralModel createModule() {
        return new IntegralModel(getLifecycleOwner());
    }

    @Override
    public void start() {
        getWalletDetail();
        integralRecordList();
    }

    @Override
    public void getWalletDetail() {
        getModel().getWalletDetail().subscribe(walletBean -> {
            getView().walletDetail(walletBean);
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void integralExRedP() {
        showLoading();
        getModel().integralExRedP().subscribe(s -> {
            dismissLoading();
            // The view is told only that the exchange succeeded. Any refresh of the balance or the
            // list must be started from the view.
            getView().integralExRedPSucceed();
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
            dismissLoading();
        });
    }

    @Override
    public void integralRecordList() {
        showLoading();
        // The page number is read from the view at call time, so the view must change pageNum
        // before calling again to load a different page.
        getModel().integralRecordList(getView().pageNum()).subscribe(walletBeans -> {
            dismissLoading();
            getView().integralRecordList(walletBeans);
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }
}
