/*
 * Declares the three roles of the nearby details screen. The presenter starts a place search or a
 * config load, and the model turns each into a network observable. The view supplies the radius,
 * sort and fee filters, then receives either places or a config.
 */
package com.evlavio.nearby.ui.details.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.poi.PoiBean;
import com.evlavio.nearby.bean.ChildNearByBean;
import com.evlavio.nearby.bean.NearByScanBean;
import com.evlavio.nearby.bean.PoisBean;
import com.evlavio.nearby.bean.ScanBean;

import io.reactivex.Observable;

import java.util.List;

public interface NearByDetailsContract {

    interface Presenter {
        void getNearByPoiList(String loaction, ChildNearByBean childNearByBean);

        void getScanNearByData(ChildNearByBean childNearByBean);
    }

    interface View extends IBaseView {
        String setRadius();

        String sortRule();

        String feeRange();

        void poiList(List<PoiBean> poiList);

        void scanNearByData(ScanBean scanBeans);
    }

    interface Model {
        /**
         * Takes the view's three filter strings plus the category's search type as an int. The
         * result arrives as one observable of the places wrapper.
         */
        Observable<PoisBean> getNearByPoiList(String location, String radius, int type, String feeRange, String sortRule);

        Observable<NearByScanBean> getScanNearByData();
    }
}
