/*
 * Defines the three MVP roles of the points screen. The view supplies a page number and receives
 * the wallet detail, a page of records and exchange success. The presenter triggers each call, and
 * the model returns each result as an RxJava Observable.
 */
package com.evlavio.account.ui.wallet.mvp;

import com.evlavio.account.bean.WalletBean;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface IntegralContract {
    interface View extends IBaseView {
        int pageNum();

        void walletDetail(WalletBean walletBean);

        void integralRecordList(List<WalletBean> walletBeanList);

        void integralExRedPSucceed();
    }

    interface Presenter {
        void getWalletDetail();

        void integralExRedP();

        void integralRecordList();
    }

    interface Model {
        Observable<WalletBean> getWalletDetail();

        Observable<String> integralExRedP();

        /**
         * The presenter passes View.pageNum() here, so the view owns paging state.
         */
        Observable<List<WalletBean>> integralRecordList(int pageNo);
    }
}
