/*
 * Groups the route demo roles. The Model returns the raw response text, the Presenter takes the
 * two ids, and the View receives the parsed RouteVirtualBean.
 */
package com.evlavio.account.ui.guide.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.route.RouteVirtualBean;

import io.reactivex.Observable;

public interface VirtualNavigationContract {
    interface View extends IBaseView {
        /**
         * 路线演示
         *
         * @param data
         */
        void routeVirtual(RouteVirtualBean data);
    }

    /**
     * Parsing is left to the presenter, so this returns the raw JSON text.
     */
    interface Model {
        /**
         * 路线演示
         *
         * @param uuId
         * @param vehicleId
         */
        Observable<String> routeVirtual(String uuId, String vehicleId);
    }

    interface Presenter {
        /**
         * 路线演示
         *
         * @param uuId
         * @param vehicleId
         */
        void routeVirtual(String uuId, String vehicleId);
    }
}
