/*
 * Defines the three roles for the account screens: a Model that returns Observable<String>
 * responses, a View that receives parsed results, and a Presenter that the screen calls to start
 * each request.
 */
package com.evlavio.account.ui.account.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.UserInfo;

import io.reactivex.Observable;

public interface AccountContract {

    interface Model {
        Observable<String> getAccountMsg();

        Observable<String> updateAccountMsg(UserInfo userInfo);

        Observable<String> bindThirdAccount(String authCode,int platform);

        Observable<String> closeAccount();
    }

    interface View extends IBaseView {
        void getAccountMsgSucceed(UserInfo userInfo);

        void bindThirdAccountSucceed();

        /**
         * Callback the View gets after the close request succeeds; it is not a request in itself.
         */
        void closeAccount();
    }

    interface Presenter {
        void getAccountMsg();

        void updateAccount(UserInfo userInfo);

        void bindThirdAccount(String authCode,int platform);

        void closeAccount();
    }

}
