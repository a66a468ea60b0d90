/*
 * Declares the phone-change flow: the Model sends a verification code and then submits the new
 * number with that code. The View is told when each step succeeds.
 */
package com.evlavio.account.ui.account.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

public interface ModifyPhoneContract {

    interface Model {
        Observable<String> sendModifyCode(String mobile);

        Observable<String> modifyPhone(String mobile, String code);
    }

    interface View extends IBaseView {
        void sendCodeSucceed();

        void modifyPhoneSucceed();
    }

    interface Presenter {
        void sendModifyCode(String mobile);

        void modifyPhone(String mobile, String code);
    }

}
