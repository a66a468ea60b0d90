/*
 * Validates reset input and drives ResetPswModel. Local and request errors alike are reported
 * through the view's onError with this class as the source. sendCode needs only a valid number,
 * while resetPsw checks the number, the code, the password rule and the confirmation, in that
 * order.
 */
package com.evlavio.account.ui.account.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.RegexUtils;

public class ResetPswPresenter extends BasePresenter<ResetPswModel, ResetPswContract.View> implements ResetPswContract.Presenter {

    @Override
    protected ResetPswModel createModule() {
        return new ResetPswModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void sendCode(String mobile) {
        // On an invalid number the method returns before showLoading, so no request is made and no
        // loading indicator is left showing.
        if (!RegexUtils.isMobileNum(mobile)) {
            getView().onError(getClass(), "请输入正确手机号");
            return;
        }
        showLoading();
        getModel().sendCode(mobile).subscribe(s -> {
            dismissLoading();
            getView().sendCodeSucceed();
        }, throwable -> {
            dismissLoading();
            getView().onError(getClass(), throwable.getMessage());
        });
    }

    @Override
    public void resetPsw(String mobile, String code, String password,String confirmPassword) {
        if (!RegexUtils.isMobileNum(mobile)) {
            getView().onError(getClass(), "请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            getView().onError(getClass(), "请输入正确的验证码");
            return;
        }
        // By this point the code is known to be non-empty. The password must pass
        // RegexUtils.isPassword, and then the confirmation must equal it. For example, a valid
        // password with a different confirmation reports only the mismatch.
        if (!RegexUtils.isPassword(password)) {
            getView().onError(getClass(), "请输入正确密码");
            return;
        }
        if (!TextUtils.equals(password, confirmPassword)) {
            getView().onError(getClass(), "两次密码不一致");
            return;
        }
        showLoading();
        getModel().resetPsw(mobile, code, password).subscribe(s -> {
            dismissLoading();
            getView().resetPswSucceed();
        }, throwable -> {
            dismissLoading();
            getView().onError(getClass(), throwable.getMessage());
        });
    }

}
