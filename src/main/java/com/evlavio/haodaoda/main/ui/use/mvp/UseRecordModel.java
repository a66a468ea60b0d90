/*
 * Requests one vehicle's trip records for one date from the route-plan service as a JSON POST, and
 * returns them as an Observable list of UseRecordBean.
 */
package com.evlavio.haodaoda.main.ui.use.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.main.bean.UseRecordBean;

import io.reactivex.Observable;

import java.util.List;

public class UseRecordModel extends BaseModel implements UseRecordContract.Model {

    public UseRecordModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<UseRecordBean>> getUseRecord(String queryDate, String vehicleId) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("queryDate", queryDate);
        requestParam.addParameter("vehicleId", vehicleId);
        // The presenter's lifecycle owner goes to the network layer together with the endpoint
        // path and the element class used to parse the list.
        return NetworkManage.createPostJson().requestList(getLifecycleOwner(), "routeplan/api/route/vehicleTravel", requestParam, UseRecordBean.class);
    }
}
