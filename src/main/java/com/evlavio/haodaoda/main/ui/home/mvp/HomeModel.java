/*
 * Builds the home screen's two JSON POST requests through NetworkManage, each tied to the
 * lifecycle owner given to the constructor. Each returns the response body as an Observable string
 * for HomePresenter to subscribe to.
 */
package com.evlavio.haodaoda.main.ui.home.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class HomeModel extends BaseModel implements HomeContract.Model {

    public HomeModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> getVersionName() {
        RequestParam requestParam = new RequestParam();
        // The upgrade query sends a fixed mobileBrand value, not the device's brand.
        requestParam.addParameter("mobileBrand", "vehicleInfo");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "operation/v1/application/upgrade", requestParam);
    }


    @Override
    public Observable<String> addTrackCollection(String travelId) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("travelId", travelId);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/trackCollection/v1/add", requestParam);

    }

}
