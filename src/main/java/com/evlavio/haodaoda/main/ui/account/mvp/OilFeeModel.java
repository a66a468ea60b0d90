/*
 * Builds the oil meter upload request as a JSON POST to the user center, tied to the lifecycle
 * owner that the presenter passes in.
 */
package com.evlavio.haodaoda.main.ui.account.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.main.bean.ImageBean;

import io.reactivex.Observable;

public class OilFeeModel extends BaseModel implements OilFeeContract.Model {

    public OilFeeModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    /**
     * Maps the arguments to request keys: oilMeter is the image URL, type is the direction, and
     * location is the remarks. The network layer parses the reply into an ImageBean.
     */
    @Override
    public Observable<ImageBean> uploadOilMeter(final int direction, String imgUrl, String remarks) {
        RequestParam param = new RequestParam();
        param.addParameter("oilMeter", imgUrl);
        param.addParameter("type", direction);
        param.addParameter("location", remarks);
        return  NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/userCenter/v1/uploadOilMeter", param, ImageBean.class);
    }
}
