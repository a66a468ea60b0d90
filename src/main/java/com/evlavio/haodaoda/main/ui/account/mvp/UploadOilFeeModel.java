/*
 * Network requests behind the fuel expense screen, using the same user center and vehicle
 * endpoints as the toll screen. Bills are posted as JSON with incomeCostType 1 and the billType
 * passed in by the caller.
 */
package com.evlavio.haodaoda.main.ui.account.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

public class UploadOilFeeModel extends BaseModel implements UploadOilFeeContract.Model {

    public UploadOilFeeModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Joins unitPrice, liters and mileage into extraInfo, comma-separated and in that order; for
     * example, 7.5, 40 and 12000 give 7.5,40,12000. Mileage is also sent as its own key. A null
     * among them would appear as the text null, though the presenter rejects empty values first.
     */
    @Override
    public Observable<String> addUserBill(int billType, String billAmount, String unitPrice, String liters, Long billTime, String loction, String vehicleId, String imageUrl, String remarks, String mileage) {
        RequestParam param = new RequestParam();
        param.addParameter("incomeCostType", "1");
        param.addParameter("billType", billType);
        // A null billTime is left out of the request rather than sent as null.
        if (billTime != null) {
            param.addParameter("billTime", billTime);
        }
        param.addParameter("billAmount", billAmount);
        param.addParameter("remarks", remarks);
        param.addParameter("extraInfo", unitPrice + "," + liters + "," + mileage);
        param.addParameter("mileage", mileage);
        param.addParameter("location", loction);
        param.addParameter("vehicleId", vehicleId);
        param.addParameter("imageUrl", imageUrl);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/userCenter/v1/addUserBill", param);
    }

    /**
     * Returns raw JSON text, which UploadOilFeePresenter parses.
     */
    @Override
    public Observable<String> getDefaultCar() {
        RequestParam param = new RequestParam();
        param.addParameter("", "");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/default/get", param);
    }


    @Override
    public Observable<List<CarInfo>> getCarList() {
        return NetworkManage.createPostJson().requestList(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/list", CarInfo.class);
    }
}
