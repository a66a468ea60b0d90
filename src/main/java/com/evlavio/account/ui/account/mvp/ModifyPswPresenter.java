/*
 * Checks the old and new passwords with RegexUtils.isPassword and the confirmation with
 * TextUtils.equals, then calls ModifyPswModel. Each failure goes to the view's onError.
 */
package com.evlavio.account.ui.account.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.RegexUtils;

public class ModifyPswPresenter extends BasePresenter<ModifyPswModel, ModifyPswContract.View> implements ModifyPswContract.Presenter {

    @Override
    protected ModifyPswModel createModule() {
        return new ModifyPswModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void modifyPsw(String oldPsw, String newPsw, String confirmPsw) {
        if (!RegexUtils.isPassword(oldPsw)) {
            getView().onError(getClass(), "请输入正确的旧密码");
            return;
        }
        if (!RegexUtils.isPassword(newPsw)) {
            getView().onError(getClass(), "请输入正确的新密码");
            return;
        }
        // Only the new password is compared with the confirmation. Each failing check returns
        // before showLoading, so a bad old password reports only that error, even if the later
        // fields are also wrong.
        if (!TextUtils.equals(newPsw,confirmPsw)) {
            getView().onError(getClass(), "两次密码不一致");
            return;
        }
        showLoading();
        getModel().modifyPsw(oldPsw, newPsw).subscribe(s -> {
            dismissLoading();
            getView().modifyPswSucceed();
        }, throwable -> {
            dismissLoading();
            getView().onError(getClass(), throwable.getMessage());
        });
    }

}
