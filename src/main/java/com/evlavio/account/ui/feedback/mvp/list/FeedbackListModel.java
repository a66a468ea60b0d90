/*
 * Supplies the feedback question list by posting a JSON request to the feedback list path and
 * reading the response as a list of FeedBackBean.
 */
package com.evlavio.account.ui.feedback.mvp.list;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.account.bean.FeedBackBean;
import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;

import io.reactivex.Observable;

import java.util.List;

public class FeedbackListModel extends BaseModel implements FeedBackListContract.Model {
    public FeedbackListModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<FeedBackBean>> getFeedBackList() {
        // The lifecycle owner given to the constructor goes with the request, and each element of
        // the result is parsed as FeedBackBean.
        return NetworkManage.createPostJson()
                .requestList(getLifecycleOwner(), "api/hdd/collection/v1/feedbackQuestion/list", FeedBackBean.class);
    }
}
