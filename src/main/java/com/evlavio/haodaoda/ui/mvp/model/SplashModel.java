/*
 * Builds request parameters for the splash screen's server calls and issues each one as a JSON
 * POST through NetworkManage. Every request is bound to the lifecycle owner supplied by the
 * presenter. The network methods return the response Observable without subscribing, leaving
 * result handling to the presenter. isFirstLauncher reads only the local AppCache flag.
 */
package com.evlavio.haodaoda.ui.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.common.utils.SystemUtils;
import com.evlavio.haodaoda.ui.mvp.contract.SplashContract;

import io.reactivex.Observable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SplashModel extends BaseModel implements SplashContract.Model {

    public SplashModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> getSplashInfo(int position) {
        RequestParam param = new RequestParam();
        // keys is a one-element list holding kaiping, the same name the presenter reads back
        // through SplashConfigBean.getKaiping.
        List<String> keys = new ArrayList<>();
        keys.add("kaiping");
        param.addParameter("keys", keys);
        // The brand comes from getDeviceBrand here. The device upload sends getPhoneModel under
        // the same mobileBrand key.
        param.addParameter("mobileBrand", SystemUtils.getDeviceBrand());
        param.addParameter("source", "hddTruck");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "operation/v1/application/kaiping/configs", param);
    }

    @Override
    public Observable<String> uploadingDeviceInfo() {
        RequestParam param = new RequestParam();
        // The device record combines the app version name, a fixed channel, the application's
        // client id, the phone model, the OS build version and a fixed product tag.
        param.addParameter("appVersion", SystemUtils.getVersionName(BaseApplication.i()));
        param.addParameter("channel", "应用宝");
        param.addParameter("clientId", BaseApplication.i().getClientId());
        param.addParameter("mobileBrand", SystemUtils.getPhoneModel());
        param.addParameter("osVersion", SystemUtils.getBuildVersion());
        param.addParameter("product", "hdd_driver");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/operation/v1/client/device/save", param);
    }

    @Override
    public boolean isFirstLauncher() {
        return AppCache.isFirst(BaseApplication.i());
    }

    @Override
    public Observable<String> signatureLogin(String signature) {
        RequestParam param = new RequestParam();
        try {
            // The signature is URL-encoded as UTF-8 before it goes into the JSON body. If encoding
            // throws, the catch below adds the raw signature under the same key.
            param.addParameter("signature", URLEncoder.encode(signature,"UTF-8"));
        }catch (Exception e){
            param.addParameter("signature", signature);
        }

        return NetworkManage.createPostJson().request(getLifecycleOwner(), "account/v1/signature/login", param);
    }
}
