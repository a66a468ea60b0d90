/*
 * Defines the contract for the link screen: the presenter sends a track collection request through
 * the model and tells the view when it succeeds.
 */
package com.evlavio.haodaoda.main.ui.scheme.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

public interface SchemeContract {

    interface View extends IBaseView {

        void addTrackCollection();
    }

    interface Model {
        Observable<String> addTrackCollection(String travelId);
    }

    interface Presenter {

        void addTrackCollection(String id);
    }
}
