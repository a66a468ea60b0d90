/*
 * Declares the MVP roles for a place-details screen: saving or removing an AddressBean as a
 * collected place, and loading the user's default car. Success reaches the view without data,
 * except for the car.
 */
package com.evlavio.account.ui.collect.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CarInfo;

import io.reactivex.Observable;

public interface DetailsContract {
    interface View extends IBaseView {
        void addCollectSucceed();
        void deleteCollectSucceed();
        /**
         * Receives null when the server returns an empty body, so implementations must handle a
         * missing car.
         */
        void getDefaultCar(CarInfo carInfo);
    }


    interface Presenter {
        void addCollect(AddressBean bean);

        void deleteCollect(AddressBean bean);

        void getDefaultCar();
    }


    interface Model {
        Observable<String> addCollect(AddressBean bean);

        Observable<String> deleteCollect(AddressBean bean);

        Observable<String> getDefaultCar();
    }
}
