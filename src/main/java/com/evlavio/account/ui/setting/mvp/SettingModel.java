/*
 * Builds the setting screen's two network requests as JSON POSTs tied to the lifecycle owner given
 * at construction, each returned as an Observable of the raw response string.
 */
package com.evlavio.account.ui.setting.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class SettingModel extends BaseModel implements SettingContract.Model {

    public SettingModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> closeAccount() {
        String url = "api/hdd/account/v1/user/closing";
        // No body parameters are sent; only the path and the lifecycle owner from BaseModel go
        // into the request.
        return  NetworkManage.createPostJson().request(getLifecycleOwner(), url);
    }

    @Override
    public Observable<String> getVersionName() {
        String url = "operation/v1/application/upgrade";
        RequestParam requestParam = new RequestParam();
        // This is the only parameter sent, and both its key and its value are fixed strings.
        requestParam.addParameter("mobileBrand", "vehicleInfo");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), url, requestParam);
    }
}
