/*
 * Presents the route-share list screen: it loads the list, looks up the route-plan popup and
 * fetches track points, handing parsed results to the view. The list and track-point requests wrap
 * a loading indicator that is dismissed on both success and failure. routePlan repeats the dialog
 * presenter's rule, using the cached AppConfigBean to decide whether the popup is hidden, always
 * shown or shown a limited number of times.
 */
package com.evlavio.account.ui.share.mvp;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.evlavio.account.bean.ShareLineBean;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.clipboard.ClipBoardUtil;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import java.util.List;

public class ShareLinePresenter extends BasePresenter<ShareLineModel, ShareLineContract.View>
        implements ShareLineContract.Presenter {


    @Override
    protected ShareLineModel createModule() {
        return new ShareLineModel(getLifecycleOwner());
    }


    @Override
    public void start() {

    }


    @Override
    public void routeShareList(int type, String content) {
        // The loading indicator is shown before subscribing and each callback dismisses it first,
        // so it is cleared whichever way the request finishes.
        showLoading();
        getModel().routeShareList(type, content).subscribe(response -> {
            dismissLoading();
            // An empty response skips parsing and the view is not called; errors only show a
            // toast.
            if (!TextUtils.isEmpty(response)) {
                List<ShareLineBean> tripList = JsonUtils.getList(response, ShareLineBean.class);
                getView().routeShareList(tripList);
            }
        }, e -> {
            dismissLoading();
            ToastUtils.show(e.getMessage());
        });
    }

    /**
     * 逻辑规则：
     * 当前cityCode的id与本地缓存id不一致时，表示新的一条内容
     * 否则显示次数减1次，前提是展示方式 displayType(0-不展示，1-每次都展示，2-前N次展示)
     */
    @Override
    public void routePlan(BDLocation locData) {
        String cityCode = "";
        if (locData != null) {
            // The location is sent as longitude,latitude, so 121.5 and 31.2 become "121.5,31.2";
            // without a location an empty string is sent.
            cityCode = locData.getLongitude() + "," + locData.getLatitude();
        }
        getModel().routePlan(cityCode).subscribe(bean -> {
            if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                AppConfigBean routePlan = AppCache.getRoutePlan(getContext());

                // Matching ids mean the cached popup is the same one, so its stored display type
                // and remaining count decide; a different id replaces the cache.
                if (routePlan != null && bean.getId().equals(routePlan.getId())) {
                    //有缓存时处理逻辑,显示次数减一的处理
                    int showTime;
                    switch (routePlan.getDisplayType()) {
                        case 0://0-不展示
                            getView().routePlan(null);
                            break;
                        case 1://1-每次都展示
                            getView().routePlan(bean);
                            break;
                        case 2://2-前N次展示
                            // A cached count of 2 gives 1 and the popup shows. A cached count of 0
                            // gives -1, the popup is skipped and the view gets null.
                            showTime = routePlan.getShowTime() - 1;
                            if (showTime >= 0) {
                                // The count written back comes from the cache, not the fresh bean,
                                // so a count sent by the server is not used while the id stays the
                                // same.
                                bean.setShowTime(routePlan.getShowTime() - 1);
                                //更新缓存内容
                                AppCache.saveRoutePlan(getContext(), bean);
                                getView().routePlan(bean);
                            } else {
                                getView().routePlan(null);
                            }
                            break;
                    }
                } else {
                    //本地无缓存时：直接保存，然后展示
                    bean.setShowTime(bean.getShowTime() - 1);
                    AppCache.saveRoutePlan(getContext(), bean);
                    getView().routePlan(bean);
                }
            } else {
                getView().routePlan(null);
            }
        }, e -> {
            ToastUtils.show(e.getMessage());
            getView().routePlan(null);
        });

    }


    @Override
    public void getTrackPoint(String routeCode) {
        showLoading();
        getModel().getTrackPoint(routeCode).subscribe(response -> {
            dismissLoading();
            if (!TextUtils.isEmpty(response)) {
                TripBean tripBean = JsonUtils.getObject(response, TripBean.class);
                getView().getTrackPoint(tripBean);
            }
        }, e -> {
            dismissLoading();
            // On failure the clipboard is cleared and the view gets no callback.
            ClipBoardUtil.clear();
        });
    }
}
