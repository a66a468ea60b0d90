/*
 * Declares three roles for the verification screen. The view receives loaded data and the success
 * signal, the presenter exposes the two user actions, and the model returns raw response strings
 * as observables.
 */
package com.evlavio.account.ui.auth.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.UserInfo;

import io.reactivex.Observable;

public interface AuthContract {

    interface View extends IBaseView {
        void userDrivingAuth(UserInfo data);

        void addAuthSucceed();
    }

    interface Presenter {
        void getUserDrivingAuth();

        void addAuth(String idCardBase64, String driverLicenseFrontBase64, String driverLicenseBackBase64);
    }

    interface Model {
        Observable<String> getUserDrivingAuth();

        Observable<String> addAuth(String idCardBase64, String driverLicenseFrontBase64, String driverLicenseBackBase64);
    }

}
