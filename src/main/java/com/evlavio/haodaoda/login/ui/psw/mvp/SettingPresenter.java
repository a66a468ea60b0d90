/*
 * Checks the two typed passwords and, if they pass, runs the model request while a loading
 * indicator shows, then reports the outcome to the view.
 */
package com.evlavio.haodaoda.login.ui.psw.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.utils.RegexUtils;

public class SettingPresenter extends BasePresenter<SettingModel, SettingContract.View> implements SettingContract.Presenter {
    @Override
    protected SettingModel createModule() {
        return new SettingModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void settingPsw(String psw,String commitPsw) {

        // Format is checked before the match, so an invalid first entry reports the format error
        // even when the two entries also differ.
        if(!RegexUtils.isPassword(psw)){
            getView().onError(getView().getClass(),"请输入正确的密码");
            return;
        }
        // TextUtils.equals treats two nulls as equal and otherwise compares the text content.
        if(!TextUtils.equals(psw,commitPsw)){
            getView().onError(getView().getClass(),"两次密码不一致");
            return;
        }
        showLoading();
        getModel().settingPsw(psw).subscribe(result -> {
            // Both the success branch and the error branch dismiss the loading indicator before
            // calling the view.
            dismissLoading();
            getView().settingPswSucceed();
        },throwable -> {
            dismissLoading();
            getView().onError(getView().getClass(),throwable.getMessage());
        });
    }
}
