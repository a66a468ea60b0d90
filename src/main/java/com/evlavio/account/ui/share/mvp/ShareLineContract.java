package com.evlavio.account.ui.share.mvp;

import com.baidu.location.BDLocation;
import com.evlavio.account.bean.ShareLineBean;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.TripBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * MVP contract for the share-line screen. It adds the waybill list search to the same route-plan
 * and track-point calls used by the share dialog.
 */
public interface ShareLineContract {

    interface View extends IBaseView {
        /**
         * 获取运单列表
         *
         * @param model
         */
        void routeShareList(List<ShareLineBean> model);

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

    /**
     * Methods return nothing; results reach the View callbacks after the requests finish.
     */
    interface Presenter {
        /**
         * 获取运单列表
         *
         * @param type    查询类型
         * @param content 输入内容
         */
        void routeShareList(int type, String content);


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
     * routeShareList and getTrackPoint return raw String bodies. Only routePlan is requested with
     * a bean class.
     */
    interface Model {
        /**
         * 获取运单列表
         *
         * @param type    查询类型
         * @param content 输入内容
         */
        Observable<String> routeShareList(int type, String content);


        /**
         * 获取路线规划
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
