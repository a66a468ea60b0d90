/*
 * Network model for the details screen that builds two requests, both tied to the lifecycle owner
 * given to the base class: a JSON POST place search and a GET for the search config.
 */
package com.evlavio.nearby.ui.details.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.nearby.bean.NearByScanBean;
import com.evlavio.nearby.bean.PoisBean;

import io.reactivex.Observable;

public class NearByDetailsModel extends BaseModel implements NearByDetailsContract.Model {

    public NearByDetailsModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<PoisBean> getNearByPoiList(String location, String radius, int searchType, String feeRange, String sortRule) {
        RequestParam requestParam = new RequestParam();
        // The request carries this exact key spelling, so changing the spelling changes what is
        // sent.
        requestParam.addParameter("loaction", location);
        // Only page 1 is ever requested; no paging value is passed in.
        requestParam.addParameter("pageNum", 1);
        requestParam.addParameter("radius", radius);
        requestParam.addParameter("searchType", searchType);
        requestParam.addParameter("feeRange", feeRange);
        requestParam.addParameter("sortRule", sortRule);
        // The JSON reply is parsed into PoisBean, and the request is bound to the base model's
        // lifecycle owner.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/map/v1/nearby/search", requestParam, PoisBean.class);
    }

    @Override
    public Observable<NearByScanBean> getScanNearByData() {
        return NetworkManage.createGet().request(getLifecycleOwner(), "api/hdd/map/v1/nearby/search/config", NearByScanBean.class);
    }
}
