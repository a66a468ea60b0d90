/*
 * Drives the end-of-navigation screen by subscribing to the matching NaviOverModel call in each
 * method and forwarding the result to the view. Failures are shown as a toast of the error
 * message. The calls that show a loading indicator dismiss it on both the success and the error
 * path, so it does not stay up after a reply. Replies that carry JSON are parsed into beans with
 * JsonUtils before they reach the view.
 */
package com.evlavio.haodaoda.main.ui.navi.mvp.over;

import com.alibaba.android.arouter.utils.TextUtils;
import com.baidu.location.BDLocation;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class NaviOverPresenter extends BasePresenter<NaviOverModel, NaviOverContract.View> implements NaviOverContract.Presenter {


    @Override
    protected NaviOverModel createModule() {
        return new NaviOverModel(getLifecycleOwner());
    }

    @Override
    public void queryTravel(NaviBean naviBean) {
        getModel().queryTravel(naviBean).subscribe(travelBeans -> {
            // A null or empty list and a failed request both end in onEmpty, so the view shows its
            // empty state instead of an empty result list.
            if (travelBeans == null || travelBeans.size() == 0)
                getView().onEmpty(getView().getClass());
            else getView().queryTravel(travelBeans);
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
            getView().onEmpty(getView().getClass());
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void effectFeedback(int point, String content, String travelId) {
        // With no score (-1) and no text there is nothing to send, so the view is told feedback is
        // done without a network call. Text with no score still goes out, as score 0 after the
        // model's shift.
        if (point == -1 && TextUtils.isEmpty(content)) {
            getView().effectFeedback();
            return;
        }
        getModel().effectFeedback(point, content, travelId).subscribe(s -> getView().effectFeedback(), throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void getShareTripMsg(String tripId) {
        showLoading();
        getModel().getShareTripMsg(tripId).subscribe(s -> {
            dismissLoading();
            // An empty reply means there is no share data, and the view is not called at all.
            if (!TextUtils.isEmpty(s)) {
                ShareBean shareBean = JsonUtils.getObject(s,ShareBean.class);
                getView().getShareTripMsg(shareBean);
            }
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });

    }

    @Override
    public void addTrackCollection(String tripId) {
        showLoading();
        getModel().addTrackCollection(tripId).subscribe(s -> {
            dismissLoading();
            ToastUtils.show("添加成功");
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void overNaviMsg(String travelId, BDLocation bdLocation) {
        // Formats the fix as "longitude,latitude"; for example 116.4 and 39.9 become "116.4,39.9".
        // With no location an empty string is sent.
        String location = bdLocation != null ? bdLocation.getLongitude() + "," + bdLocation.getLatitude() : "";
        getModel().overNaviMsg(travelId, location).subscribe(s -> {
            if (!TextUtils.isEmpty(s)) {
                AppConfigBean appConfigBean = JsonUtils.getObject(s, AppConfigBean.class);
                getView().overNaviMsg(appConfigBean);
            }
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void upLoadLine(String travelId) {
        showLoading();
        getModel().upLoadLine(travelId).subscribe(s -> {
            dismissLoading();
            getView().upLoadLine(true);
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
            getView().upLoadLine(false);
        });
    }
}
