/*
 * Builds the two login requests and posts them as JSON through NetworkManage. Each raw response
 * comes back as an Observable string for the presenter to subscribe to. The lifecycle owner given
 * at construction is passed along with every request.
 */
package com.evlavio.haodaoda.login.ui.login.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.common.secret.MD5;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements LoginContract.Model {

    public LoginModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> sendCode(String phoneNum) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("mobile", phoneNum);
        requestParam.addParameter("type", 0);
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/message/v1/sms/send", requestParam);
    }

    @Override
    public Observable<String> login(String phone, String psw) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("mobile", phone);
        // The password goes through MD5.getMD5 before it is added, so the request carries that
        // digest and not the typed text.
        requestParam.addParameter("password", MD5.getMD5(psw));
        // The client id comes from the application object and is sent along with the credentials.
        requestParam.addParameter("clientId", BaseApplication.i().getClientId());
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/account/v1/password/login", requestParam);
    }

}
