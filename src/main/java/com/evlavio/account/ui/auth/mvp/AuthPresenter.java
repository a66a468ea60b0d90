/*
 * Mediates between the verification view and AuthModel. It loads saved images and submits new
 * ones, turns model results into view callbacks, and shows errors as toasts with the exception
 * message.
 */
package com.evlavio.account.ui.auth.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.UserInfo;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class AuthPresenter extends BasePresenter<AuthModel, AuthContract.View> implements AuthContract.Presenter {

    @Override
    protected AuthModel createModule() {
        return new AuthModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getUserDrivingAuth() {
        // An empty response string reaches the view as null and is not parsed.
        getModel().getUserDrivingAuth().subscribe(result -> {
            if (TextUtils.isEmpty(result)){
                getView().userDrivingAuth(null);
                return;
            }
            UserInfo bean = JsonUtils.getObject(result, UserInfo.class);
            getView().userDrivingAuth(bean);
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void addAuth(String idCardBase64, String driverLicenseFrontBase64, String driverLicenseBackBase64) {
        // The checks run in the order ID card, licence front, licence back, and only the first
        // missing image is reported. Nothing is sent until all three strings are non-empty.
        if (TextUtils.isEmpty(idCardBase64))
            ToastUtils.show("请上传身份证正面照");
        else if (TextUtils.isEmpty(driverLicenseFrontBase64))
            ToastUtils.show("请上传驾驶证正面照");
        else if (TextUtils.isEmpty(driverLicenseBackBase64))
            ToastUtils.show("请上传驾驶证背面照");
        else {
            showLoading();
            // The loading indicator is dismissed on both success and failure. The content of a
            // successful response is not inspected before addAuthSucceed is called.
            getModel().addAuth(idCardBase64, driverLicenseFrontBase64, driverLicenseBackBase64).subscribe(result -> {
                dismissLoading();
                getView().addAuthSucceed();
            }, throwable -> {
                dismissLoading();
                ToastUtils.show(throwable.getMessage());
            });
        }
    }

}
