/*
 * Declares the route-search MVP roles. The view receives a parsed TripBean and then either a popup
 * or null. The presenter takes the raw route code and a location string. The model returns the
 * track as a raw string but the route plan already mapped to AppConfigBean.
 */
package com.evlavio.haodaoda.main.ui.linesearch.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.TripBean;

import io.reactivex.Observable;

public interface LineSearchContract {

    interface View extends IBaseView {
        void getTrackPoint(TripBean tripBean);
        void routePlan(AppConfigBean appConfigBean);

    }

    interface Presenter {
        void getTrackPoint(String routeCode);

        void routePlan(String location);

    }

    interface Model {
        Observable<String> getTrackPoint(String routeCode);

        Observable<AppConfigBean> routePlan(String location);

    }
}
