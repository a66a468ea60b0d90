/*
 * Declares the forgotten-password flow. The Model requests an SMS code, then resets the password
 * with the number, code and new password. The Presenter also takes a confirmation password, which
 * it checks itself and never passes down.
 */
package com.evlavio.account.ui.account.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

public interface ResetPswContract {

    interface Model {
        Observable<String> sendCode(String mobile);

        Observable<String> resetPsw(String mobile, String code, String password);
    }

    interface View extends IBaseView {
        void sendCodeSucceed();

        void resetPswSucceed();
    }

    interface Presenter {
        void sendCode(String mobile);

        void resetPsw(String mobile, String code, String password, String confirmPassword);
    }

}
