/*
 * Posts JSON through NetworkManage to three vehicle endpoints: the list request is parsed into
 * CarInfo objects by requestList, and the default-set and delete requests send only the car's id
 * and return the raw response string.
 */
package com.evlavio.haodaoda.main.ui.car.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.List;

public class CarListModel extends BaseModel implements CarListContract.Model {

    public CarListModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    @Override
    public Observable<List<CarInfo>> getCarList() {
        // Sends no parameters; requestList uses CarInfo.class to build the list from the reply.
        return NetworkManage.createPostJson().requestList(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/list", CarInfo.class);
    }

    @Override
    public Observable<String> setDefaultCar(CarInfo info) {
        RequestParam requestParam = new RequestParam();
        // The server key is "id", but its value is the vehicleId, the same one the update request
        // sends.
        requestParam.addParameter("id", info.getVehicleId());
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/default/set", requestParam);
    }

    @Override
    public Observable<String> deleteCar(CarInfo info) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("id", info.getVehicleId());
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/delete", requestParam);
    }

}
