/*
 * Builds each add-penalty request as a JSON POST. Every method fills a fresh RequestParam with
 * named fields and sends it through NetworkManage with the model's lifecycle owner, returning the
 * response body as an Observable<String>. Nothing is parsed or handled here; the presenter
 * subscribes and decodes.
 */
package com.evlavio.account.ui.penalty.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.account.bean.penalty.PenaltyBean;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

public class AddPenaltyModel extends BaseModel implements AddPenaltyContract.Model{

    public AddPenaltyModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> getTravelDetailsForId(String id) {
        RequestParam param = new RequestParam();
        // The server key is travelId even though this method's argument is named id.
        param.addParameter("travelId", id);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/travelDetailInfo",param);
    }

    @Override
    public Observable<String> uploadOcrPenalty(String travelId, String uploadData) {
        RequestParam param = new RequestParam();
        param.addParameter("travelId", travelId);
        // uploadData is sent unchanged as one string; its content is built by the caller.
        param.addParameter("uploadData", uploadData);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "userCenter/app/penaltyReport/uploadOcrPenalty",param);
    }

    @Override
    public Observable<String> uploadOtherPenalty(String travelId, String uploadData) {
        RequestParam param = new RequestParam();
        param.addParameter("travelId", travelId);
        // Same keys as the OCR upload; only the endpoint path tells the two uploads apart.
        param.addParameter("uploadData", uploadData);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "userCenter/app/penaltyReport/uploadOtherPenalty",param);
    }

    @Override
    public Observable<String> addPenaltyReport(String travelId, List<PenaltyBean> penaltyReportImagesParamList) {
        RequestParam param = new RequestParam();
        param.addParameter("travelId", travelId);
        // The converted list goes in as a single parameter value rather than as separate fields,
        // under the same key name the presenter's local list uses.
        param.addParameter("penaltyReportImagesParamList", penaltyReportImagesParamList);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "userCenter/app/penaltyReport/addPenaltyReport",param);
    }
}
