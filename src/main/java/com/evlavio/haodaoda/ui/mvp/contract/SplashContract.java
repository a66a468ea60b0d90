/*
 * Defines the splash screen's MVP contract. The View supplies the position for the splash-config
 * request and receives each result. The Presenter drives the startup steps. The Model returns raw
 * JSON strings as Observables, which the presenter parses; SplashPresenter and SplashModel
 * implement the last two.
 */
package com.evlavio.haodaoda.ui.mvp.contract;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.login.bean.UserInfo;

import io.reactivex.Observable;

public interface SplashContract {

    interface View extends IBaseView {

        /**
         * The presenter passes this value to the model's getSplashInfo when it requests splash
         * config.
         */
        int getPosition();

        void requestSplashInfoFailed();

        void requestSplashInfoSuccess(AppConfigBean bean);

        /**
         * 是否是第一次启动
         *
         * @param isFirst 是否是第一次启动
         */
        void isFirstLauncher(boolean isFirst);

        /**
         * Called by the presenter when a push payload's item matches neither routed value, so
         * normal startup proceeds.
         */
        void startApp();

        /**
         * Receives the UserInfo parsed from a non-empty signature-login response; empty results
         * and errors never reach it.
         */
        void signatureLogin(UserInfo info);
    }

    interface Presenter {

        /**
         * 上传设备信息
         */
        void uploadingDeviceInfo();

        /**
         * 获取闪屏信息
         */
        void getSplashInfo();

        /**
         * 是否是第一次启动
         */
        void isFirstLauncher();

        void getPushData(String pushBodyBean);

        /**
         * signature登录
         */
        void signatureLogin(String signature);
    }

    /**
     * The network methods return the response body as a String, and the presenter owns the JSON
     * parsing.
     */
    interface Model {

        /**
         * 上传设备信息
         */
        Observable<String> uploadingDeviceInfo();

        /**
         * 获取闪屏信息
         */
        Observable<String> getSplashInfo(int position);

        /**
         * 是否是第一次启动
         */
        boolean isFirstLauncher();

        /**
         * signature登录
         */
        Observable<String> signatureLogin(String token);
    }
}
