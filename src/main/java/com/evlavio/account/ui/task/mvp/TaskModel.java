/*
 * Builds the HTTP requests for the task screens. Each method sends a JSON POST through
 * NetworkManage tied to the lifecycle owner passed at construction. The two list calls are decoded
 * into RowsBean, while trackGuide and driverTaskTrack return the raw response string for the
 * presenter to parse.
 */
package com.evlavio.account.ui.task.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.account.ui.task.model.RowsBean;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class TaskModel extends BaseModel implements TaskContract.Model {


    public TaskModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public Observable<RowsBean> getExecuteTaskList(String keyword, int page) {
        RequestParam param = new RequestParam();
        // The search keyword travels under the "message" key. Each request asks for a fixed 10
        // rows per page.
        param.addParameter("message", keyword);
        param.addParameter("page", page);
        param.addParameter("limit", 10);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/myTask/progressMyDispatchTask", param, RowsBean.class);
    }

    @Override
    public Observable<RowsBean> getCompletedTaskList(String keyword, int page) {
        RequestParam param = new RequestParam();
        param.addParameter("message", keyword);
        param.addParameter("page", page);
        param.addParameter("limit", 10);
        // The only difference from getExecuteTaskList is the endpoint; the parameters are
        // identical.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/myTask/finishMyDispatchTask", param, RowsBean.class);
    }

    @Override
    public Observable<String> trackGuide(String currentCoordinate, String travelId, Integer type) {
        RequestParam param = new RequestParam();
        param.addParameter("travelId", travelId);
        param.addParameter("currentCoordinate", currentCoordinate);
        param.addParameter("type", type);
        // Uses the request overload without a result class, so the body comes back as a String.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/v2/trackGuide", param);
    }

    @Override
    public Observable<String> driverTaskTrack(String travelId) {
        RequestParam param = new RequestParam();
        // The travel id is sent under the "dispatchNo" key. The path and parameters match
        // TaskTrackModel.driverTaskTrack.
        param.addParameter("dispatchNo", travelId);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "/routeplan/api/net/route/driverTaskTrack", param);
    }
}
