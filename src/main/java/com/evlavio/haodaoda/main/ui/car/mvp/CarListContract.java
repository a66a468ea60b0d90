/*
 * MVP contract for the car list screen: loading the list, setting a default car and deleting a
 * car, with view callbacks for each result.
 */
package com.evlavio.haodaoda.main.ui.car.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.CarInfo;

import io.reactivex.Observable;

import java.util.List;

public interface CarListContract {

    interface Model {

        Observable<List<CarInfo>> getCarList();


        Observable<String> setDefaultCar(CarInfo info);

        Observable<String> deleteCar(CarInfo info);
    }


    interface View extends IBaseView {

        void carList(List<CarInfo> list);

        void setDefaultCarSucceed();

        /**
         * Gets back the same CarInfo that was passed to deleteCar, so the view can remove that
         * entry.
         */
        void deleteCarSucceed(CarInfo info);

    }


    interface Presenter {

        void getCarList();

        void setDefaultCar(CarInfo info);

        void deleteCar(int position, CarInfo info);

    }
}
