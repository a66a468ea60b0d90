/*
 * Builds the two requests for the verification screen. Each one is a JSON POST whose response
 * comes back as an Observable string, tied to the lifecycle owner passed to the constructor.
 */
package com.evlavio.account.ui.auth.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class AuthModel extends BaseModel implements AuthContract.Model {

    /**
     * @param owner 通过owner来自动管理生命周期
     */
    public AuthModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public Observable<String> getUserDrivingAuth() {
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/account/v1/driver/getUserDrivingAuth");
    }

    @Override
    public Observable<String> addAuth(String idCardBase64, String driverLicenseFrontBase64, String driverLicenseBackBase64) {
        // The request body has five fields: the three image strings, the cached user id and the
        // send time in epoch milliseconds.
        RequestParam param = new RequestParam();
        param.addParameter("idCardFront", idCardBase64);//身份证正面照
        param.addParameter("driverLicenseFront", driverLicenseFrontBase64);//驾照正面照
        param.addParameter("driverLicenseBack", driverLicenseBackBase64);//驾照反面照
        param.addParameter("userId", AppCache.getUserId());
        param.addParameter("operationTime", System.currentTimeMillis());
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(), "api/hdd/account/v1/driver/authenticate", param);
    }

}
