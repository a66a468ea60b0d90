/*
 * Contract for the track screen only: the presenter takes a travel id, the model returns the raw
 * JSON as an Observable, and the view receives the parsed TripBean.
 */
package com.evlavio.account.ui.task.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.TripBean;

import io.reactivex.Observable;

public interface TaskTrackContract {
    interface View extends IBaseView {
        void driverTaskTrack(TripBean tripBean);
    }

    interface Presenter {
        void driverTaskTrack(String travelId);
    }

    interface Model {

        Observable<String> driverTaskTrack(String travelId);
    }
}
