/*
 * Supplies the nearby category list by issuing a GET to a fixed relative endpoint and parsing the
 * response as a list of NearByBean.
 */
package com.evlavio.nearby.ui.home.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.nearby.bean.NearByBean;

import io.reactivex.Observable;

import java.util.List;

public class NearByModel extends BaseModel implements NearByContract.Model {

    public NearByModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<NearByBean>> nearByItem() {
        // The lifecycle owner held by the base model is handed to the request helper, along with
        // the path and the element type used for parsing.
        return NetworkManage.createGet().requestList(getLifecycleOwner(), "api/hdd/map/v1/nearby/search/item", NearByBean.class);
    }
}
