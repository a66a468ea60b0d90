/*
 * Builds the penalty-details requests as JSON POSTs. Each method fills a new RequestParam and
 * sends it through NetworkManage with the model's lifecycle owner, returning the raw response
 * string. The trip lookup and both uploads send the same keys to the same endpoints as
 * AddPenaltyModel; only modifyPenaltyReport is specific to this screen.
 */
package com.evlavio.account.ui.penalty.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

public class PenaltyDetailsModel extends BaseModel implements PenaltyDetailsContract.Model{

    public PenaltyDetailsModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> getTravelDetailsForId(String id) {
        RequestParam param = new RequestParam();
        // The server key is travelId even though the argument is named id.
        param.addParameter("travelId", id);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "routeplan/api/net/route/travelDetailInfo",param);
    }

    @Override
    public Observable<String> uploadOcrPenalty(String travelId, String uploadData) {
        RequestParam param = new RequestParam();
        param.addParameter("travelId", travelId);
        // Both upload endpoints take travelId plus one uploadData string; only the path tells the
        // OCR upload from the other one.
        param.addParameter("uploadData", uploadData);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "userCenter/app/penaltyReport/uploadOcrPenalty",param);
    }

    @Override
    public Observable<String> uploadOtherPenalty(String travelId, String uploadData) {
        RequestParam param = new RequestParam();
        param.addParameter("travelId", travelId);
        param.addParameter("uploadData", uploadData);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "userCenter/app/penaltyReport/uploadOtherPenalty",param);
    }

    @Override
    public Observable<String> modifyPenaltyReport(String travelId, String id, String penaltyFile, List<String> otherPenaltyFiles, String desc) {
        // All five fields are sent flat in one body; the presenter fills travelId and id from the
        // record's getTravelId and getId.
        RequestParam param = new RequestParam();
        param.addParameter("travelId", travelId);
        param.addParameter("id", id);
        param.addParameter("penaltyFile", penaltyFile);
        param.addParameter("otherPenaltyFiles", otherPenaltyFiles);
        param.addParameter("desc", desc);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "userCenter/app/penaltyReport/modifyPenaltyReport",param);
    }
}
