/*
 * Builds the account page's network requests as JSON POSTs tied to the model's lifecycle owner,
 * and returns them as Observables for FragmentPresenter to subscribe to. Only getMemberInfo asks
 * for a typed MemberBean result; the other requests emit the response as a string.
 */
package com.evlavio.account.ui.fragment.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.account.bean.MemberBean;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.common.utils.SystemUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FragmentModel extends BaseModel implements FragmentContract.Model {
    public FragmentModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> getAccountMsg() {
        // The user id from AppCache goes into the path, and no body parameters are sent.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/account/v1/user/" + AppCache.getUserId());
    }

    @Override
    public Observable<String> getInviteFriendMsg() {
        RequestParam params = new RequestParam();
        // The request always carries type 1 and an empty travelId; the presenter's type argument
        // only picks which view callback gets the reply, not what is sent.
        params.addParameter("type", 1);
        params.addParameter("travelId", "");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/account/v1/sharing", params);
    }

    @Override
    public Observable<MemberBean> getMemberInfo() {
        RequestParam params = new RequestParam();
        // Sent with an empty parameter set; the response is mapped straight to MemberBean.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "paycenter/v1/payment/vipRightsInfo", params, MemberBean.class);
    }

    @Override
    public Observable<String> getCarInfoForId(String id) {
        RequestParam params = new RequestParam();
        params.addParameter("id", id);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/detail/byid", params);
    }

    @Override
    public Observable<String> getDefaultCar() {
        RequestParam params = new RequestParam();
        params.addParameter("", "");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/default/get", params);
    }

    @Override
    public Observable<String> getAccountConfig(String location) {
        //获取推荐工具和我的工具的配置
        RequestParam params = new RequestParam();
        List<String> list = new ArrayList<>();
        list.add("recommendTools");
        list.add("myTools");
        // Both config keys go in one request, so a single response carries both the recommended
        // tools list and the my tools list.
        params.addParameter("keys", list);
        // A "longitude,latitude" string from the presenter, or empty when no location was
        // available.
        params.addParameter("location", location);
        params.addParameter("mobileBrand", SystemUtils.getDeviceBrand());
        params.addParameter("source", "hddTruck");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "operation/v1/application/dynamic/configs", params);
    }
}
