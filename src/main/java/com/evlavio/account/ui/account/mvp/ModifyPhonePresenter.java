/*
 * Validates phone-change input before asking ModifyPhoneModel to send anything. Every failure,
 * whether local or from the request, is reported through the view's onError with this class as the
 * source. Loading is shown only after validation passes, so an early return never leaves the
 * indicator on screen.
 */
package com.evlavio.account.ui.account.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.RegexUtils;

public class ModifyPhonePresenter extends BasePresenter<ModifyPhoneModel, ModifyPhoneContract.View> implements ModifyPhoneContract.Presenter {

    @Override
    protected ModifyPhoneModel createModule() {
        return new ModifyPhoneModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void sendModifyCode(String mobile) {
        // RegexUtils.isMobileNum decides what counts as a valid number. On failure the method
        // returns before showLoading, and the model is never called.
        if (!RegexUtils.isMobileNum(mobile)) {
            getView().onError(getClass(), "请输入正确的手机号");
            return;
        }
        showLoading();
        getModel().sendModifyCode(mobile).subscribe(s -> {
            dismissLoading();
            getView().sendCodeSucceed();
        }, throwable -> {
            dismissLoading();
            getView().onError(getClass(), throwable.getMessage());
        });
    }

    @Override
    public void modifyPhone(String mobile, String code) {
        // Checks run in order and the first failure wins. For example, a valid number with an
        // empty code reports only the code error.
        if (!RegexUtils.isMobileNum(mobile)) {
            getView().onError(getClass(), "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            getView().onError(getClass(), "请输入正确的验证码");
            return;
        }
        showLoading();
        getModel().modifyPhone(mobile, code).subscribe(s -> {
            dismissLoading();
            getView().modifyPhoneSucceed();
        }, throwable -> {
            dismissLoading();
            getView().onError(getClass(), throwable.getMessage());
        });
    }

}
