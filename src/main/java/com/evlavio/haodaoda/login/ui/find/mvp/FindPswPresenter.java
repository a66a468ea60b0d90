/*
 * Checks the form input from the view and, if it passes, calls the model and routes the outcome
 * back to the view. Each action checks its inputs in a fixed order and stops at the first failure,
 * reporting it through onError without any network call.
 */
package com.evlavio.haodaoda.login.ui.find.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.RegexUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class FindPswPresenter extends BasePresenter<FindPswModel, FindPswContract.View> implements FindPswContract.Presenter {
    @Override
    protected FindPswModel createModule() {
        return new FindPswModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void findPsw(String mobile, String code, String password, String confirmPw) {
        if (!RegexUtils.isMobileNum(mobile)) {
            getView().onError(getView().getClass(), "请输入正确手机号");
            return;
        }
        // A code shorter than six characters is rejected, e.g. "12345" (length 5); longer codes
        // pass this check unchanged.
        if (TextUtils.isEmpty(code) || code.length() < 6) {
            getView().onError(getView().getClass(), "请输入正确的验证码");
            return;
        }
        if (!RegexUtils.isPassword(password)) {
            getView().onError(getView().getClass(), "请输入正确密码");
            return;
        }
        // Compared only after the password has passed its own rule, so a mismatch message never
        // hides an invalid password.
        if (!TextUtils.equals(password, confirmPw)) {
            getView().onError(getView().getClass(), "两次密码不一致");
            return;
        }
        // Only three values go to the model; confirmPw was needed only for the check above.
        getModel().findPsw(mobile, code, password)
                .subscribe(
                        successData -> getView().findPswSucceed(),
                        e -> getView().onError(getView().getClass(), e.getMessage())
                );
    }

    @Override
    public void sendCode(String mobile) {
        if (!RegexUtils.isMobileNum(mobile)) {
            getView().onError(getView().getClass(), "请输入正确手机号");
            return;
        }
        getModel().sendCode(mobile)
                .subscribe(
                        successData -> {
                            // The toast appears first, then the view starts its countdown.
                            ToastUtils.show("验证码已发送");
                            getView().sendCodeSucceed();
                        },
                        e -> getView().onError(getView().getClass(), e.getMessage())
                );
    }
}
