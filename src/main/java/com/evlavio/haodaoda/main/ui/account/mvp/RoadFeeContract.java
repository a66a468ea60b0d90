/*
 * Contract for recording a toll road expense. The presenter loads the user's default car and car
 * list, checks the entered stations and amount, and asks the model to post the bill. The model's
 * getDefaultCar returns raw JSON text that the presenter parses into CarInfo. The model's
 * addUserBill takes no billType, because that value only decides which checks the presenter runs.
 */
package com.evlavio.haodaoda.main.ui.account.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.main.bean.StationBean;

import io.reactivex.Observable;

import java.util.List;

public interface RoadFeeContract {

    interface Presenter {
        void getDefaultCar();

        void getCarList();

        void addUserBill(int billType, String amount, Long time, StationBean entrance, StationBean highwayLeave, String vehicleId, String remarks, String location);
    }

    interface Model {

        Observable<String> getDefaultCar();

        Observable<List<CarInfo>> getCarList();

        Observable<String> addUserBill(String amount, Long time, StationBean entrance, StationBean highwayLeave, String vehicleId, String remarks, String location);
    }


    interface View extends IBaseView {
        void defaultCar(CarInfo result);

        void carList(List<CarInfo> result);

        void addUserBill();
    }
}
