/*
 * Has the same MVP shape as the points contract but no exchange. The view gives a page number and
 * takes the wallet detail and record pages, the presenter triggers both loads, and the model
 * returns them as Observables.
 */
package com.evlavio.account.ui.wallet.mvp;

import com.evlavio.account.bean.WalletBean;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface RedPacketContract {
    interface View extends IBaseView {
        int pageNum();

        void walletDetail(WalletBean walletBean);

        void redPacketRecordList(List<WalletBean> walletBeanList);
    }

    interface Presenter {
        void getWalletDetail();

        void redPacketRecordList();
    }

    interface Model {
        Observable<WalletBean> getWalletDetail();

        Observable<List<WalletBean>> redPacketRecordList(int pageNo);
    }
}
