/*
 * Builds each account request for AccountPresenter and returns its Observable. Where a call has a
 * body, it fills a RequestParam from its arguments. Each request goes through
 * NetworkManage.createPostJson().request with this model's lifecycle owner. The presenter
 * subscribes to these Observables; nothing here reads the responses.
 */
package com.evlavio.account.ui.account.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.UserInfo;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class AccountModel extends BaseModel implements AccountContract.Model {

    public AccountModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> getAccountMsg() {
        // The user id from AppCache is appended to the path, so the request is for whichever user
        // is cached at call time. No RequestParam is sent.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/account/v1/user/" + AppCache.getUserId());
    }

    @Override
    public Observable<String> updateAccountMsg(UserInfo userInfo) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("sex", userInfo.getSex());
        requestParam.addParameter("nickName", userInfo.getNickName());
        // Only sex, nickName and id are copied from userInfo; any other fields it holds are not
        // sent.
        requestParam.addParameter("id", userInfo.getId());
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/account/v1/user/update", requestParam);
    }

    @Override
    public Observable<String> bindThirdAccount(String authCode,int platform) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("authCode", authCode);
        // The platform int is sent under the key accountType. The path is outside the account
        // prefix used by the other calls.
        requestParam.addParameter("accountType", platform);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "paycenter/v1/payment/thirdAccount/bind", requestParam);
    }

    @Override
    public Observable<String> closeAccount() {
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/account/v1/user/closing");
    }

}
