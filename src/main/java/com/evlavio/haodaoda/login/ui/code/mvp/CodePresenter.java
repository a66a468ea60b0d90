/*
 * Drives the code screen's two network actions: it shows loading, runs the matching CodeModel
 * request, and dismisses loading on both success and failure. A resend success tells the view to
 * restart its countdown. A login success stores the token and user id and opens password setup
 * when the account has none. It then broadcasts "event_login_success", and any failure is passed
 * to the view's onError as the exception message.
 */
package com.evlavio.haodaoda.login.ui.code.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ValidUtils;
import com.evlavio.haodaoda.login.bean.UserInfo;
import com.evlavio.haodaoda.login.ui.psw.SettingPswActivity;

public class CodePresenter extends BasePresenter<CodeModel,CodeContract.View> implements CodeContract.Presenter {

    @Override
    protected CodeModel createModule() {
        return new CodeModel(getLifecycleOwner());
    }



    @Override
    public void reSendCode(String phone) {
        showLoading();
        // The result body is ignored; any successful response counts as a sent code.
        getModel().reSendCode(phone).subscribe((result) -> {
            dismissLoading();
            getView().sendCodeSucceed();
        }, (e) -> {
            dismissLoading();
            getView().onError(getView().getClass(), e.getMessage());
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void codeLogin(String phoneNum, String code) {
        // Rejects the code before any request is made, so an invalid entry shows a dialog with no
        // loading indicator.
        if (!ValidUtils.isValid(code)) {
            getView().onError(getView().getClass(), "请输入正确验证码");
            return;
        }
        showLoading();
        getModel().codeLogin(phoneNum, code).subscribe(response -> {
            dismissLoading();
            // The response JSON is parsed into UserInfo, whose token and id are saved before any
            // navigation.
            UserInfo userInfo = JsonUtils.getObject(response,UserInfo.class);
            AppCache.saveUserToken(getView().getContext(),userInfo.getToken());
            AppCache.saveUserId(getContext(),userInfo.getId());
            // Opens SettingPswActivity with request code 10001 only for accounts without a
            // password.
            if(!userInfo.isHavePassword()){
                ActivityToActivity.toActivityForResult(getView().getContext(), SettingPswActivity.class,10001);
            }
            // Posted on every successful login, including when password setup was just opened, so
            // CodeActivity finishes either way.
            EventBusUtils.sendEvent(new Event("event_login_success"));
        }, e -> {
            dismissLoading();
            getView().onError(getView().getClass(), e.getMessage());
        });
    }
}
