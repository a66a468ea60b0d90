package com.evlavio.haodaoda.main.ui.home.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.upgrade.VersionBean;

import io.reactivex.Observable;

/**
 * Declares the home screen's MVP roles. The model returns raw response strings as Observables, the
 * presenter starts the version lookup and the track collection, and the view receives the parsed
 * VersionBean.
 */
public interface HomeContract {

    interface View extends IBaseView {
        void getVersionName(VersionBean versionBean);
    }

    interface Presenter {

        void getVersionName();
        void addTrackCollection(String travelId);

    }

    interface Model {
        Observable<String> getVersionName();
        Observable<String> addTrackCollection(String travelId);

    }
}
