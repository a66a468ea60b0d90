/*
 * Declares the three roles of the trip screen: Model returns an Observable per request, Presenter
 * runs the requests, and View gets each outcome through one callback per operation, covering the
 * trip list, deleting a trip, the bind-status check, uploading a route and fetching the upload
 * rule.
 */
package com.evlavio.account.ui.trip.mvp;

import com.evlavio.account.bean.BindStatusBean;
import com.evlavio.account.bean.TripInfo;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface TripContract {

    interface View extends IBaseView {

        void tripList(List<TripInfo> bean);

        void deleteTripSucceed();

        void checkUserBindStatus(BindStatusBean bindStatusBean);

        /**
         * TripPresenter passes true when the upload request succeeds and false when it fails.
         */
        void upLoadLine(boolean b);

        void upLoadRule(String strMsg);

    }

    interface Model {

        Observable<List<TripInfo>> getTripList();

        Observable<String> deleteTrip(String uid);

        Observable<String> checkUserBindStatus(String userId, String vehicleId);

        Observable<String> upLoadLine(String experience);

        Observable<String> upLoadRule();

    }

    interface Presenter {

        void getTripList();

        void deleteTrip(String uid);

        void checkUserBindStatus(String vehicleId);

        void upLoadLine(String uid);

        void upLoadRule();

    }

}
