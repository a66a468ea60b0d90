/*
 * Issues the network requests behind the saved-track screen. Each is a JSON POST through
 * NetworkManage, bound to the constructor's lifecycle owner and returned without subscribing. The
 * list call parses TrackBean items, while rename, delete and share return the raw response string
 * for the presenter.
 */
package com.evlavio.account.ui.collect.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.TrackBean;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

public class CollectTrackModel extends BaseModel implements CollectTrackContract.Model {

    public CollectTrackModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public Observable<List<TrackBean>> getCollectTrackList() {
        // No parameter object is passed, and the list is parsed into TrackBean items.
        return NetworkManage.createPostJson()
                .requestList(getLifecycleOwner(),
                        "api/hdd/trackCollection/v1/list",TrackBean.class);
    }


    @Override
    public Observable<String> upDateTrackCollect(String id,String name) {
        // Rename sends the track id with its new name. The presenter has already rejected an empty
        // name before this call.
        RequestParam param = new RequestParam();
        param.addParameter("id", id);
        param.addParameter("name", name);
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(),
                        "api/hdd/trackCollection/v1/update", param);
    }


    @Override
    public Observable<String> deleteTrackCollect(String id) {
        RequestParam param = new RequestParam();
        param.addParameter("id", id);
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(),
                        "api/hdd/trackCollection/v1/delete", param);
    }


    @Override
    public Observable<String> getShareTripMsg(String travelId) {
        RequestParam param = new RequestParam();
        // The share request sends the fixed type value 3 together with the trip id. It goes to the
        // account sharing endpoint rather than to a track-collection endpoint.
        param.addParameter("type", 3);
        param.addParameter("travelId", travelId);
        return NetworkManage.createPostJson()
                .request(getLifecycleOwner(),
                        "api/hdd/account/v1/sharing", param);
    }
}
