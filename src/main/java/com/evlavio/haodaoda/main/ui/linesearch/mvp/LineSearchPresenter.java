/*
 * Checks the route code, fetches its track points and hands the parsed TripBean to the view, then
 * decides whether the route-plan popup from the server should be shown. The decision compares the
 * server's popup with the one stored by AppCache. A new popup is saved with its show count lowered
 * by one and then shown; the same popup follows the cached displayType. When nothing should be
 * shown, or the request fails, the view gets null so it can move on to the next screen.
 */
package com.evlavio.haodaoda.main.ui.linesearch.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.clipboard.ClipBoardUtil;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

public class LineSearchPresenter extends BasePresenter<LineSearchModel, LineSearchContract.View> implements LineSearchContract.Presenter {
    @Override
    protected LineSearchModel createModule() {
        return new LineSearchModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void getTrackPoint(String routeCode) {
        // An empty or null code is rejected with a toast before any request or loading indicator
        // starts.
        if (TextUtils.isEmpty(routeCode)) {
            ToastUtils.show("路线链接/编码 不能为空");
            return;
        }
        showLoading();
        getModel().getTrackPoint(routeCode)
                .subscribe(s -> {
                    dismissLoading();
                    if (!TextUtils.isEmpty(s)) {
                        TripBean tripBean = JsonUtils.getObject(s, TripBean.class);
                        getView().getTrackPoint(tripBean);
                    }
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage());
                    dismissLoading();
                    ClipBoardUtil.clear();
                });
    }


    @Override
    public void routePlan(String location) {
        getModel().routePlan(location).subscribe(appConfigBean -> {
            // A response with no id counts as no popup, and the view gets null.
            if (appConfigBean != null && !TextUtils.isEmpty(appConfigBean.getId())) {
                AppConfigBean localRoutePlan = AppCache.getRoutePlan(getContext());
                // Same popup as the cached one: follow its display rules
                if (localRoutePlan != null && appConfigBean.getId().equals(localRoutePlan.getId())) {
                    // displayType 0 shows nothing here, 1 shows the popup every time, and 2 shows
                    // it only while the cached count allows; without the popup the view gets null.
                    switch (localRoutePlan.getDisplayType()) {
                        // A displayType other than 0, 1 or 2 matches no case, so the view is not
                        // called.
                        case 0:
                            getView().routePlan(null);
                            break;
                        case 1:
                            getView().routePlan(appConfigBean);
                            break;
                        case 2:
                            // Example: a cached showTime of 1 passes this check, so 0 is saved and
                            // the popup is shown. On the next lookup the cached 0 gives -1, which
                            // fails, so the view gets null from then on.
                            if (localRoutePlan.getShowTime() - 1 >= 0) {
                                appConfigBean.setShowTime(localRoutePlan.getShowTime() - 1);
                                AppCache.saveRoutePlan(getContext(), appConfigBean);
                                getView().routePlan(appConfigBean);
                            } else {
                                getView().routePlan(null);
                            }
                            break;
                    }
                } else {
                    // A new popup is shown at once and saved with one showing used up; for
                    // example, a showTime of 3 is stored as 2.
                    appConfigBean.setShowTime(appConfigBean.getShowTime() - 1);
                    AppCache.saveRoutePlan(getContext(), appConfigBean);
                    getView().routePlan(appConfigBean);
                }
            } else {
                getView().routePlan(null);
            }
        }, throwable -> {

            ToastUtils.show(throwable.getMessage());
            getView().routePlan(null);
        });
    }
}
