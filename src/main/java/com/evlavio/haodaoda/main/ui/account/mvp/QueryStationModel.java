/*
 * Sends a GET to the route planning toll station query with the keyword and type. The network
 * layer parses the reply into a list of StationBean, tied to the presenter's lifecycle owner.
 */
package com.evlavio.haodaoda.main.ui.account.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.main.bean.StationBean;

import io.reactivex.Observable;

import java.util.List;

public class QueryStationModel extends BaseModel implements QueryStationContract.Model {

    public QueryStationModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    /**
     * The presenter only calls this with a trimmed, non-empty name; type is forwarded unchanged.
     */
    @Override
    public Observable<List<StationBean>> queryStation(String name, int type) {
        RequestParam param = new RequestParam();
        param.addParameter("name", name);
        param.addParameter("type", type);

        return NetworkManage.createGet().requestList(getLifecycleOwner(), "routeplan/api/net/route/queryTollStation", param, StationBean.class);
    }
}
