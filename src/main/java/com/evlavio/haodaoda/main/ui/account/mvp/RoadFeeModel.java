/*
 * Network requests behind the toll expense screen: fetching the default vehicle as raw JSON,
 * fetching the vehicle list parsed into CarInfo, and posting a bill to the user center. All three
 * are JSON POSTs tied to the presenter's lifecycle owner.
 */
package com.evlavio.haodaoda.main.ui.account.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;
import com.evlavio.haodaoda.main.bean.StationBean;

import io.reactivex.Observable;

import java.util.List;

public class RoadFeeModel extends BaseModel implements RoadFeeContract.Model {

    public RoadFeeModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Returns the reply as a String, not a bean; RoadFeePresenter parses it and treats empty text
     * as no default car.
     */
    @Override
    public Observable<String> getDefaultCar() {
        RequestParam param = new RequestParam();
        param.addParameter("", "");
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/default/get", param);
    }

    /**
     * Sends no parameters; the network layer parses each element of the reply into CarInfo.
     */
    @Override
    public Observable<List<CarInfo>> getCarList() {
        return NetworkManage.createPostJson().requestList(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/list", CarInfo.class);
    }

    /**
     * The billType key is fixed at 6 here, and incomeCostType at 1. A missing entrance or exit
     * station is sent as empty name and coordinate fields, so these keys are always present. For
     * example, a single toll station bill fills entrance and entranceCoordinate but sends
     * highwayLeave and highwayLeaveCoordinate empty.
     */
    @Override
    public Observable<String> addUserBill(String amount, Long time, StationBean entrance, StationBean highwayLeave, String vehicleId, String remarks, String location) {
        RequestParam param = new RequestParam();
        param.addParameter("incomeCostType", "1");
        param.addParameter("billType", "6");
        if (entrance != null) {
            param.addParameter("entrance", entrance.getName());
            param.addParameter("entranceCoordinate", entrance.getCoordinate());
        } else {
            param.addParameter("entrance", "");
            param.addParameter("entranceCoordinate", "");
        }
        if (highwayLeave != null) {
            param.addParameter("highwayLeave", highwayLeave.getName());
            param.addParameter("highwayLeaveCoordinate", highwayLeave.getCoordinate());
        } else {
            param.addParameter("highwayLeave", "");
            param.addParameter("highwayLeaveCoordinate", "");
        }
        // A null time leaves out the billTime key entirely, rather than sending it as null.
        if (time != null) {
            param.addParameter("billTime", time);
        }
        // The remaining fields are added as given, with no checks here; the presenter has already
        // required a non-empty amount.
        param.addParameter("billAmount", amount);
        param.addParameter("vehicleId", vehicleId);
        param.addParameter("remarks", remarks);
        param.addParameter("location", location);
        return NetworkManage.createPostJson().request(getLifecycleOwner(), "api/hdd/userCenter/v1/addUserBill", param);
    }
}
