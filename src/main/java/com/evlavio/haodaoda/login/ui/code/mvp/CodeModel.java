/*
 * Builds the JSON POST requests for resending an SMS code and for logging in with one. Each
 * request is tied to the lifecycle owner given at construction and returns the response body as a
 * String for CodePresenter to handle.
 */
package com.evlavio.haodaoda.login.ui.code.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class CodeModel extends BaseModel implements CodeContract.Model {


    public CodeModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public Observable<String> reSendCode(String phone) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("mobile", phone);
        // Sends type 0 with every resend request from this screen.
        requestParam.addParameter("type", 0);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/message/v1/sms/send", requestParam);
    }

    @Override
    public Observable<String> codeLogin(String phoneNum, String code) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("mobile", phoneNum);
        requestParam.addParameter("code", code);
        // Sends the client id held by BaseApplication together with the phone number and code.
        requestParam.addParameter("clientId", BaseApplication.i().getClientId());
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/account/v1/sms/login", requestParam);
    }
}
