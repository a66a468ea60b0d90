/*
 * Sends the track request for TaskTrackPresenter as a JSON POST bound to the lifecycle owner
 * passed at construction. It returns the raw response string for the presenter to parse. Its
 * request is the same as TaskModel.driverTaskTrack.
 */
package com.evlavio.account.ui.task.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class TaskTrackModel extends BaseModel implements TaskTrackContract.Model {


    public TaskTrackModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public Observable<String> driverTaskTrack(String travelId) {
        RequestParam param = new RequestParam();
        // The caller's travel id is sent under the "dispatchNo" key.
        param.addParameter("dispatchNo", travelId);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "/routeplan/api/net/route/driverTaskTrack", param);
    }
}
