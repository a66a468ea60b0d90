/*
 * Sends the password-change request for ModifyPswPresenter and returns the Observable from
 * NetworkManage.createPostJson() under this model's lifecycle owner.
 */
package com.evlavio.account.ui.account.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.common.secret.MD5;

import io.reactivex.Observable;

public class ModifyPswModel extends BaseModel implements ModifyPswContract.Model {

    public ModifyPswModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> modifyPsw(String oldPsw, String newPsw) {
        RequestParam requestParam = new RequestParam();
        // Both passwords pass through MD5.getMD5 before going into the parameters, so the server
        // receives digests. The new password goes under the key password.
        requestParam.addParameter("oldPassword", MD5.getMD5(oldPsw));
        requestParam.addParameter("password", MD5.getMD5(newPsw));
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/account/v1/password/set", requestParam);
    }

}
