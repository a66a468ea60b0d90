/*
 * Drives the saved-track screen by subscribing to CollectTrackModel requests and forwarding the
 * outcomes to the view. Rename checks the name locally before making any request. List, rename and
 * delete run without a loading indicator, while share shows one and dismisses it on both outcomes.
 * Share details arrive as a JSON string and are parsed into a ShareBean.
 */
package com.evlavio.account.ui.collect.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class CollectTrackPresenter extends BasePresenter<CollectTrackModel, CollectTrackContract.View> implements CollectTrackContract.Presenter {


    @Override
    protected CollectTrackModel createModule() {
        return new CollectTrackModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }


    @Override
    public void getCollectTrackList() {
        getModel().getCollectTrackList()
                .subscribe(result -> {
                    // The list is passed on even when it is empty. Only an error leads to onEmpty,
                    // which here receives the Throwable.
                    getView().getCollectTrackList(result);
                }, error -> {
                    getView().onEmpty(error);
                });
    }

    @Override
    public void upDateTrackCollect(String id, String name) {
        // An empty or null name stops here with a prompt to enter a track name, so no request is
        // sent.
        if (TextUtils.isEmpty(name)){
            ToastUtils.show("请输入轨迹名称");
            return;
        }
        getModel().upDateTrackCollect(id,name)
                .subscribe(result -> {
                    getView().upDateTrackCollect();
                }, error -> {
                    // The Throwable itself is passed to the toast helper, not its message.
                    ToastUtils.show(error);
                });
    }

    @Override
    public void deleteTrackCollect(String id) {
        getModel().deleteTrackCollect(id)
                .subscribe(result -> {
                    getView().deleteTrackCollect();
                }, error -> {
                    ToastUtils.show(error);
                });
    }

    @Override
    public void getShareTripMsg(String travelId) {
        showLoading();
        getModel().getShareTripMsg(travelId)
                .subscribe(result -> {
                    dismissLoading();
                    // An empty response skips parsing and leaves the view uncalled. A non-empty
                    // one is parsed with JsonUtils into a ShareBean.
                    if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(result)) {
                        ShareBean shareBean = JsonUtils.getObject(result, ShareBean.class);
                        getView().getShareTripMsg(shareBean);
                    }
                }, error -> {
                    dismissLoading();
                    ToastUtils.show(error.getMessage());
                });
    }
}
