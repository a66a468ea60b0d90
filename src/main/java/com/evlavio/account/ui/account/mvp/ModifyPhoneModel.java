/*
 * Builds the two requests of the phone-change flow and returns their Observables for
 * ModifyPhonePresenter to subscribe to. Both are sent through NetworkManage.createPostJson() with
 * this model's lifecycle owner.
 */
package com.evlavio.account.ui.account.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class ModifyPhoneModel extends BaseModel implements ModifyPhoneContract.Model {

    public ModifyPhoneModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> sendModifyCode(String mobile) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("mobile", mobile);
        // ResetPswModel calls the same SMS endpoint with type 2, so the two flows differ here only
        // in this value.
        requestParam.addParameter("type", 3);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/message/v1/sms/send", requestParam);
    }

    @Override
    public Observable<String> modifyPhone(String mobile, String code) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("mobile", mobile);
        // The code is sent exactly as typed; the presenter only checks that it is not empty.
        requestParam.addParameter("code", code);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/account/v1/mobile/modify", requestParam);
    }

}
