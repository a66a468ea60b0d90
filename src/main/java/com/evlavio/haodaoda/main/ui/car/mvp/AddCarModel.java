/*
 * Turns a CarInfo into a RequestParam and posts it as JSON through NetworkManage to one of three
 * vehicle endpoints, returning the raw response as an Observable<String> bound to the lifecycle
 * owner given at construction. No checks happen here; AddCarPresenter validates before calling add
 * or update.
 */
package com.evlavio.haodaoda.main.ui.car.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class AddCarModel extends BaseModel implements AddCarContract.Model {


    public AddCarModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Sends 15 fields exactly as the CarInfo getters return them, including the form's string
     * values for weights and sizes, which the presenter has already range-checked.
     */
    @Override
    public Observable<String> addCarCommit(CarInfo info) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("approveWeight", info.getApproveWeight());
        requestParam.addParameter("axes", info.getAxes());
        requestParam.addParameter("powerTypeName", info.getPowerTypeName());
        requestParam.addParameter("customFuelConsumption", info.getCustomFuelConsumption());
        requestParam.addParameter("drivingLicenceBack", info.getDrivingLicenceBack());
        requestParam.addParameter("drivingLicenceFront", info.getDrivingLicenceFront());
        requestParam.addParameter("emissionStandard", info.getEmissionStandard());
        requestParam.addParameter("plateColor", info.getPlateColor());
        requestParam.addParameter("totalWeight", info.getTotalWeight());
        requestParam.addParameter("vehicleHeight", info.getVehicleHeight());
        requestParam.addParameter("vehicleLength", info.getVehicleLength());
        requestParam.addParameter("vehicleNo", info.getVehicleNo());
        requestParam.addParameter("vehicleWidth", info.getVehicleWidth());
        requestParam.addParameter("vehicleClassification", info.getVehicleClassification());
        requestParam.addParameter("brand", info.getBrand());
        // The lifecycle owner from BaseModel is passed along with each request; the path is
        // relative to whatever base NetworkManage uses.
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/add", requestParam);
    }


    /**
     * Sends the same 15 fields as addCarCommit plus vehicleId, which tells the update endpoint
     * which car to change; a field added to one request body should be added to the other.
     */
    @Override
    public Observable<String> updateCarCommit(CarInfo info) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("approveWeight", info.getApproveWeight());
        requestParam.addParameter("axes", info.getAxes());
        requestParam.addParameter("powerTypeName", info.getPowerTypeName());
        requestParam.addParameter("customFuelConsumption", info.getCustomFuelConsumption());
        requestParam.addParameter("drivingLicenceBack", info.getDrivingLicenceBack());
        requestParam.addParameter("drivingLicenceFront", info.getDrivingLicenceFront());
        requestParam.addParameter("emissionStandard", info.getEmissionStandard());
        requestParam.addParameter("plateColor", info.getPlateColor());
        requestParam.addParameter("totalWeight", info.getTotalWeight());
        requestParam.addParameter("vehicleHeight", info.getVehicleHeight());
        requestParam.addParameter("vehicleLength", info.getVehicleLength());
        requestParam.addParameter("vehicleNo", info.getVehicleNo());
        requestParam.addParameter("vehicleWidth", info.getVehicleWidth());
        requestParam.addParameter("vehicleId", info.getVehicleId());
        requestParam.addParameter("vehicleClassification", info.getVehicleClassification());
        requestParam.addParameter("brand", info.getBrand());
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/update", requestParam);
    }

    /**
     * Sends only the id; the presenter parses the returned string into a CarInfo.
     */
    @Override
    public Observable<String> getCarInfoForId(String id) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("id", id);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/detail/byid", requestParam);
    }


}
