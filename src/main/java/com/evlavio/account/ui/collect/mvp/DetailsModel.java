/*
 * Builds the requests for the place-details screen as JSON POSTs through NetworkManage, bound to
 * the constructor's lifecycle owner and returned without subscribing. Adding a place sends the
 * full address fields and deleting one sends only the id. The default-car request returns the raw
 * response for the presenter to parse.
 */
package com.evlavio.account.ui.collect.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class DetailsModel extends BaseModel implements DetailsContract.Model {

    public DetailsModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public Observable<String> addCollect(AddressBean bean) {
        RequestParam param = new RequestParam();
        // The bean must not be null, since its getters are called directly. These seven fields
        // form the request body.
        param.addParameter("latitude", bean.getLatitude());
        param.addParameter("longitude", bean.getLongitude());
        param.addParameter("name", bean.getName());
        param.addParameter("id", bean.getId());
        param.addParameter("type", bean.getType());
        param.addParameter("address", bean.getAddress());
        param.addParameter("city", bean.getCity());

        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(),
                        "api/hdd/collection/v1/add",
                        param);
    }


    @Override
    public Observable<String> deleteCollect(AddressBean bean) {
        RequestParam param = new RequestParam();
        // Only the id identifies the collected place to remove, and the other bean fields are
        // ignored.
        param.addParameter("id", bean.getId());

        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(),
                        "api/hdd/collection/v1/delete",
                        param);
    }

    @Override
    public Observable<String> getDefaultCar() {
        RequestParam param = new RequestParam();
        param.addParameter("", "");

        // Uses the v2 vehicle endpoint, unlike the v1 collection endpoints above.
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(),
                        "api/hdd/vehicle/v2/user/vehicle/default/get",
                        param);
    }
}
