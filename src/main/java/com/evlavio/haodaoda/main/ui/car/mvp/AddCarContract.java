/*
 * MVP contract for the add and edit car screen: the Model returns raw response strings for add,
 * update and fetch-by-id, the Presenter checks input and calls them, and the View gets success or
 * a parsed CarInfo.
 */
package com.evlavio.haodaoda.main.ui.car.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.CarInfo;

import io.reactivex.Observable;

public interface AddCarContract {

    interface Model {

        Observable<String> addCarCommit(CarInfo info);


        Observable<String> updateCarCommit(CarInfo info);


        Observable<String> getCarInfoForId(String id);


    }


    interface View extends IBaseView {

        /**
         * The presenter calls this after both a successful add and a successful update.
         */
        void addCarSucceed();

        void getCarInfoForId(CarInfo info);


    }


    interface Presenter {

        void addCarCommit(CarInfo info);

        void updateCarCommit(CarInfo info);

        void getCarInfoForId(String id);
    }
}
