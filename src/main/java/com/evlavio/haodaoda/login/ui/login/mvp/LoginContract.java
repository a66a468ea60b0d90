/*
 * Splits login into a Model that returns raw response strings as Observables, a Presenter that
 * validates input and calls the Model, and a View that also reports the agreement checkbox.
 */
package com.evlavio.haodaoda.login.ui.login.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

public interface LoginContract {

    interface Model {
        Observable<String> sendCode(String phone);

        Observable<String> login(String phone, String psw);
    }

    interface View extends IBaseView {
        boolean isAgreement();
    }


    interface Presenter {

        void sendCode(String phone);

        void login(String phone, String psw);
    }

}
