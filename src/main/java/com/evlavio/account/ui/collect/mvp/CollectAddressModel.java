/*
 * Builds the network requests behind the saved-address screen. Each method makes a JSON POST
 * through NetworkManage, tied to the lifecycle owner given to the constructor, and returns the
 * Observable without subscribing to it. The presenter subscribes and handles the results. Address
 * lists are parsed into AddressBean items by requestList.
 */
package com.evlavio.account.ui.collect.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

public class CollectAddressModel extends BaseModel implements CollectAddressContract.Model {

    public CollectAddressModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public Observable<String> getCollectType() {
        // No parameters are sent, and the raw response string is returned for the presenter to
        // parse.
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(),
                        "api/hdd/collection/v1/getAllCollectionType");
    }


    @Override
    public Observable<List<AddressBean>> collectList(String type) {
        RequestParam param = new RequestParam();
        // The type string is sent as the only parameter.
        param.addParameter("type", type);
        return NetworkManage.createPostJson()
                .requestList(getLifecycleOwner(),
                        "api/hdd/collection/v1/list", param, AddressBean.class);
    }

    @Override
    public Observable<List<AddressBean>> deleteCollectList(String id) {
        // Deletion posts only the id, and its response is parsed as an AddressBean list, the same
        // shape as the list call.
        RequestParam param = new RequestParam();
        param.addParameter("id", id);
        return NetworkManage.createPostJson()
                .requestList(getLifecycleOwner(),
                        "api/hdd/collection/v1/delete", param, AddressBean.class);
    }

}
