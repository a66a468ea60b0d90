/*
 * Builds the two requests of the password-reset flow for ResetPswPresenter and returns their
 * Observables. Both go through NetworkManage.createPostJson() with this model's lifecycle owner.
 */
package com.evlavio.account.ui.account.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.common.secret.MD5;

import io.reactivex.Observable;

public class ResetPswModel extends BaseModel implements ResetPswContract.Model {

    public ResetPswModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> sendCode(String mobile) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("mobile", mobile);
        // ModifyPhoneModel uses the same SMS endpoint with type 3; this flow sends 2.
        requestParam.addParameter("type", 2);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/message/v1/sms/send", requestParam);
    }

    @Override
    public Observable<String> resetPsw(String mobile, String code, String password) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("mobile", mobile);
        requestParam.addParameter("code", code);
        // Only the password passes through MD5.getMD5; the number and code are sent as given.
        requestParam.addParameter("password", MD5.getMD5(password));
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/account/v1/password/forget", requestParam);
    }

}
