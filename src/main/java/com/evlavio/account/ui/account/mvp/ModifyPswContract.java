/*
 * Declares the password-change flow. The Presenter takes a confirmation copy of the new password
 * that the Model never receives, so the match is checked before the request.
 */
package com.evlavio.account.ui.account.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

public interface ModifyPswContract {

    interface Model {
        Observable<String> modifyPsw(String oldPsw, String newPsw);
    }

    interface View extends IBaseView {
        void modifyPswSucceed();
    }

    interface Presenter {
        void modifyPsw(String oldPsw, String newPsw, String confirmPsw);
    }

}
