/*
 * Builds the two network requests behind the feedback screen, each bound to the lifecycle owner
 * given at construction, and returns each response body as an Observable string.
 */
package com.evlavio.account.ui.feedback.mvp.feedback;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class FeedBackModel extends BaseModel implements FeedBackContract.Model {

    public FeedBackModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> addFeedBack(String description, String phone) {
        RequestParam requestParam = new RequestParam();
        // The keys description and tel are the names sent in the request body, and the phone has
        // already been validated by the presenter.
        requestParam.addParameter("description", description);
        requestParam.addParameter("tel", phone);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/collection/v1/feedbackQuestion/add", requestParam);
    }

    @Override
    public Observable<String> getAccountMsg() {
        return NetworkManage.createPostJson().request(getLifecycleOwner(),
                "api/hdd/account/v1/user/"+ AppCache.getUserId());
    }
}
