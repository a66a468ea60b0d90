/*
 * MVP contract for the SMS code screen: the presenter runs the model's two requests and reports
 * back through the view, whose sendCodeSucceed restarts the countdown.
 */
package com.evlavio.haodaoda.login.ui.code.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

/**
 * 验证码
 */
public interface CodeContract  {

    interface View extends IBaseView {
        void sendCodeSucceed();
    }

    interface Model {
        /**
         * Both model calls return the raw response body as a String for the presenter to parse.
         */
        Observable<String> reSendCode(String phone);
        public Observable<String> codeLogin(String phone, String code);
    }

    interface Presenter {
        void reSendCode(String phone);
        public void codeLogin(String phone, String code);
    }

}
