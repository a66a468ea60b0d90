/*
 * Drives the red-packet screen. start fires the wallet-detail and record-list loads without
 * waiting on each other and passes each result to the view. A failure becomes a toast of the
 * exception message. Only the record load shows a loading indicator, which it dismisses on either
 * outcome.
 */
package com.evlavio.account.ui.wallet.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class RedPacketPresenter extends BasePresenter<RedPacketModel, RedPacketContract.View>
        implements RedPacketContract.Presenter {
    @Override
    protected RedPacketModel createModule() {
        return new RedPacketModel(getLifecycleOwner());
    }

    @Override
    public void start() {
        getWalletDetail();
        redPacketRecordList();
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
    public void redPacketRecordList() {
        showLoading();
        // pageNum() is read on every call, so paging depends on the view updating it between
        // loads.
        getModel().redPacketRecordList(getView().pageNum()).subscribe(walletBeanList -> {
            dismissLoading();
            getView().redPacketRecordList(walletBeanList);
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }
}
