/*
 * Contract for recording a fuel purchase. The presenter loads the default car and car list, then
 * submits a bill with amount, unit price, liters, time, location, vehicle, image and mileage.
 * Unlike the toll contract, billType is passed through to the model, and the view's success
 * callback is addUserBillSucceed.
 */
package com.evlavio.haodaoda.main.ui.account.mvp;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.CarInfo;

import io.reactivex.Observable;

import java.util.List;

public interface UploadOilFeeContract {

    interface Presenter {
        void getDefaultCar();

        void getCarList();

        void addUserBill(int billType, String billAmount, String unitPrice, String liters, Long billTime, String location, String vehicleId, String imageUrl, String remarks, String mileage);
    }

    interface Model {

        Observable<String> getDefaultCar();

        Observable<List<CarInfo>> getCarList();

        Observable<String> addUserBill(int billType, String billAmount, String unitPrice, String liters, Long billTime, String location, String vehicleId, String imageUrl, String remarks, String mileage);
    }


    interface View extends IBaseView {
        void defaultCar(CarInfo result);

        void carList(List<CarInfo> result);

        void addUserBillSucceed();
    }
}
