/*
 * Defines the three MVP roles for loading nearby categories: the model returns them as an
 * Observable, the presenter triggers the load, and the view receives the resulting list.
 */
package com.evlavio.nearby.ui.home.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.nearby.bean.NearByBean;

import io.reactivex.Observable;

import java.util.List;

public interface NearByContract {
    interface Model {
        Observable<List<NearByBean>> nearByItem();
    }

    interface View extends IBaseView {
        void nearByItem(List<NearByBean> nearByBean);
    }

    interface Presenter {
        void nearByItem();
    }
}
