/*
 * Builds the network requests for adding a report and for loading the current user's account
 * record. Each is returned as an Observable of the raw response string, bound to the lifecycle
 * owner passed in at construction.
 */
package com.evlavio.account.ui.report.mvp.add;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

public class AddReportModel extends BaseModel implements AddReportContract.Model {

    public AddReportModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> addReport(boolean nav, String travelId, double latitude, double longitude, String type, String description, String address, List<String> files, String mobile) {
        RequestParam param = new RequestParam();
        param.addParameter("travelId", travelId);
        param.addParameter("description", description);
        param.addParameter("latitude", latitude);
        param.addParameter("longitude", longitude);
        param.addParameter("type", type);
        param.addParameter("address", address);
        // The files list is added as is, as a single parameter under the fileBase64 key; the model
        // does no encoding of its own.
        param.addParameter("fileBase64", files);
        param.addParameter("nav", nav);
        param.addParameter("mobile", mobile);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "userCenter/app/restrictReport/save", param);
    }

    @Override
    public Observable<String> getAccountMsg() {
        // The user id is read from AppCache at call time and appended to the path, so the request
        // targets whoever is logged in when getAccountMsg runs; no body parameters are sent.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/account/v1/user/" + AppCache.getUserId());
    }
}
