/*
 * Builds the set-password POST request with a JSON body and returns its Observable. The lifecycle
 * owner from the constructor is passed through to the network call.
 */
package com.evlavio.haodaoda.login.ui.psw.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.common.secret.MD5;

import io.reactivex.Observable;

public class SettingModel extends BaseModel implements SettingContract.Model {
    public SettingModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> settingPsw(String password) {
        RequestParam param = new RequestParam();
        param.addParameter("oldPassword","");
        param.addParameter("code","");
        // Only the MD5 hash of the password goes into the request, so callers pass the plain text
        // and must not hash it first.
        param.addParameter("password", MD5.getMD5(password));
        return NetworkManage.createPostJson().request(getLifecycleOwner(),"api/hdd/account/v1/password/set",param);
    }
}
