/*
 * Declares the view, presenter and model roles for the share dialog: the presenter turns a
 * location into a route-plan request and a route code into a track-point request, calls the model,
 * and passes the results back to the view.
 */
package com.evlavio.account.ui.share.mvp;

import com.baidu.location.BDLocation;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.TripBean;

import io.reactivex.Observable;

public interface ShareDialogContract {

    interface View extends IBaseView {
        /**
         * 获取百度地图的路线规划
         *
         * @param model
         */
        void routePlan(AppConfigBean model);

        /**
         * 轨迹回点
         *
         * @param model
         */
        void getTrackPoint(TripBean model);
    }

    interface Presenter {

        /**
         * gps获取城市编码查所有相关信息
         *
         * @param locData
         */
        void routePlan(BDLocation locData);

        /**
         * 获取轨迹点集合
         *
         * @param routeCode
         */
        void getTrackPoint(String routeCode);

    }

    /**
     * The model returns the route plan already typed as AppConfigBean but the track points as a
     * raw String, which the presenter parses itself.
     */
    interface Model {
        /**
         * gps获取城市编码查所有相关信息
         *
         * @param cityCode
         */
        Observable<AppConfigBean> routePlan(String cityCode);

        /**
         * 获取轨迹点集合
         *
         * @param routeCode
         */
        Observable<String> getTrackPoint(String routeCode);

    }
}
