/*
 * Validates login input, calls LoginModel, and turns the results into navigation, cached
 * credentials or error dialogs on the view. The checks run in a fixed order: agreement, then
 * phone, then password. The first failure shows its message and returns before any loading
 * indicator or request starts. On success, a code request opens CodeActivity with the phone
 * number, while a password login saves the token and user id and posts the event that makes
 * LoginActivity finish. Both success and failure paths dismiss the loading indicator before doing
 * anything else.
 */
package com.evlavio.haodaoda.login.ui.login.mvp;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.Event;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.EventBusUtils;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.RegexUtils;
import com.evlavio.haodaoda.login.bean.UserInfo;
import com.evlavio.haodaoda.login.ui.code.CodeActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginModel, LoginContract.View> implements LoginContract.Presenter {

    @Override
    protected LoginModel createModule() {
        // The model shares the presenter's lifecycle owner and passes it with each request.
        return new LoginModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void sendCode(String phone) {
        if (!getView().isAgreement()) {
            getView().onError(getView().getClass(), "请阅读并且同意《用户协议》和《隐私政策》");
            return;
        }
        if (!RegexUtils.isMobileNum(phone)) {
            getView().onError(getView().getClass(), "请输入正确手机号");
            return;
        }
        showLoading();
        getModel().sendCode(phone).subscribe(response -> {
            dismissLoading();
            Map<String, Object> bundle = new HashMap<>();
            // CodeActivity receives the phone number under the key bundle_data.
            bundle.put("bundle_data", phone);
            ActivityToActivity.toActivity(getView().getContext(), CodeActivity.class, bundle);
        }, throwable -> {
            dismissLoading();
            getView().onError(getView().getClass(), throwable.getMessage());
        });
    }

    @Override
    public void login(String phone, String psw) {
        if (!getView().isAgreement()) {
            getView().onError(getView().getClass(), "请阅读并且同意《用户协议》和《隐私政策》");
            return;
        }
        if (!RegexUtils.isMobileNum(phone)) {
            getView().onError(getView().getClass(), "请输入正确手机号");
            return;
        }
        if (!RegexUtils.isPassword(psw)) {
           getView().onError(getView().getClass(), "请输入正确的密码");
            return;
        }

        showLoading();
        getModel().login(phone, psw).subscribe(response -> {
            dismissLoading();
            // The response string is parsed into UserInfo. The token and id are cached before the
            // event goes out, so anything that reacts to the event can already read them.
            UserInfo userInfo = JsonUtils.getObject(response, UserInfo.class);
            //保存用户的token
            AppCache.saveUserToken(getView().getContext(),userInfo.getToken());
            AppCache.saveUserId(getContext(),userInfo.getId());
            EventBusUtils.sendEvent(new Event("event_login_success"));

        }, throwable -> {
            dismissLoading();
            getView().onError(getView().getClass(), throwable.getMessage());
        });
    }
}
