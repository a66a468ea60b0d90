/*
 * Builds the route demo request. It puts the route and vehicle ids into a parameter set and posts
 * them as JSON to the route-plan endpoint. The response text is returned as an Observable, and the
 * lifecycle owner given to the constructor is passed along with the request.
 */
package com.evlavio.account.ui.guide.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class VirtualNavigationModel extends BaseModel implements VirtualNavigationContract.Model {
    public VirtualNavigationModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> routeVirtual(String uuId, String vehicleId) {
        RequestParam param = new RequestParam();
        // The uuId argument is sent under the key "routeId".
        param.addParameter("routeId", uuId);
        param.addParameter("vehicleId", vehicleId);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/v2/routeVirtual", param);
    }
}
