/*
 * Runs the fuel expense screen. Submission checks amount, liters, unit price and mileage in that
 * order, showing a toast and stopping at the first empty one, then posts the bill while a loading
 * indicator is shown. The default car is fetched as JSON and parsed here, and the car list is
 * passed through with an extra empty notice. Location, vehicle, image, remarks and time are not
 * checked and may be empty or null.
 */
package com.evlavio.haodaoda.main.ui.account.mvp;

import android.text.TextUtils;

import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class UploadOilFeePresenter extends BasePresenter<UploadOilFeeModel, UploadOilFeeContract.View> implements UploadOilFeeContract.Presenter {

    @Override
    protected UploadOilFeeModel createModule() {
        return new UploadOilFeeModel(getLifecycleOwner());
    }


    /**
     * Checks only that values are not empty; they are not parsed as numbers, so any non-empty text
     * passes and is sent as entered.
     */
    @Override
    public void addUserBill(int billType, String billAmount, String unitPrice, String liters, Long billTime, String loction, String vehicleId, String imageUrl, String remarks, String mileage) {
        if (TextUtils.isEmpty(billAmount)) {
            ToastUtils.show("总金额不能为空");
            return;
        }
        if (TextUtils.isEmpty(liters)) {
            ToastUtils.show("总升数不能为空");
            return;
        }
        if (TextUtils.isEmpty(unitPrice)) {
            ToastUtils.show("油单价不能为空");
            return;
        }
        if (TextUtils.isEmpty(mileage)) {
            ToastUtils.show("行驶里程不能为空");
            return;
        }

        showLoading();
        getModel().addUserBill(billType, billAmount, unitPrice, liters, billTime, loction, vehicleId, imageUrl, remarks, mileage).subscribe(new Consumer<String>() {
            @Override
            public void accept(String result) throws Exception {
                dismissLoading();
                // Success is reported to the view without reading the server's result string.
                getView().addUserBillSucceed();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                dismissLoading();
                ToastUtils.show(t.getMessage());
            }
        });
    }

    /**
     * Unlike getCarList, shows no loading indicator, and failures only show a toast.
     */
    @Override
    public void getDefaultCar() {
        getModel().getDefaultCar().subscribe(new Consumer<String>() {
            @Override
            public void accept(String json) {
                // Empty or null JSON reaches the view as defaultCar(null).
                if (TextUtils.isEmpty(json)) {
                    getView().defaultCar(null);
                } else {
                    CarInfo result = JsonUtils.getObject(json, CarInfo.class);
                    getView().defaultCar(result);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                ToastUtils.show(t.getMessage());
            }
        });
    }

    @Override
    public void getCarList() {
        showLoading();
        getModel().getCarList().subscribe(new Consumer<List<CarInfo>>() {
            @Override
            public void accept(List<CarInfo> result) {
                dismissLoading();
                // An empty list calls onEmpty and then still calls carList; a null list skips
                // onEmpty.
                if (result != null && result.size() == 0) {
                    getView().onEmpty(UploadOilFeePresenter.this.getClass());
                }
                getView().carList(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                dismissLoading();
                // Failures go through onError with this presenter's class instead of a toast.
                getView().onError(UploadOilFeePresenter.this.getClass(), t.getMessage());
            }
        });
    }


    /**
     * Does nothing at start; the view triggers each request.
     */
    @Override
    public void start() {

    }
}
