/*
 * Sends the track collection request as a JSON POST, with the given id in the travelId parameter,
 * and returns the reply as an Observable.
 */
package com.evlavio.haodaoda.main.ui.scheme.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class SchemeModel extends BaseModel implements SchemeContract.Model {
    public SchemeModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> addTrackCollection(String travelId) {
        RequestParam param = new RequestParam();
        param.addParameter("travelId", travelId);
        // The lifecycle owner passed in at construction is handed to the request call together
        // with the endpoint path.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/trackCollection/v1/add", param);
    }
}
