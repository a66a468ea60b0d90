package com.evlavio.haodaoda.login.ui.find.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

public interface FindPswContract {

    interface View extends IBaseView {
        /**
         * 发送验证码成功
         */
        void sendCodeSucceed();

        /**
         * 找回密码成功
         */
        void findPswSucceed();
    }

    interface Presenter {
        /**
         * 找回密码
         *
         * @param mobile    手机号
         * @param code      验证码
         * @param password  密码
         * @param confirmPw 确认密码
         */
        void findPsw(String mobile, String code, String password, String confirmPw);

        /**
         * 发送验证码
         *
         * @param mobile 手机号
         */
        void sendCode(String mobile);
    }

    interface Model {
        /**
         * 找回密码
         *
         * @param mobile   手机号
         * @param code     验证码
         * @param password 密码
         */
        Observable<String> findPsw(String mobile, String code, String password);

        /**
         * 发送验证码
         *
         * @param mobile 手机号
         */
        Observable<String> sendCode(String mobile);
    }
}
