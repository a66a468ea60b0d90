/*
 * Builds and posts the network requests for the travel query screen. Each method fills a
 * RequestParam, sends it through NetworkManage.createPostJson().request on one endpoint path, and
 * returns the response as an Observable<String>. Every request is tied to the lifecycle owner
 * given at construction, which the presenter supplies.
 */
package com.evlavio.haodaoda.main.ui.travel.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class TravelQueryModel extends BaseModel implements TravelQueryContract.Model {

    /**
     * The owner is handed to BaseModel and read back through getLifecycleOwner for every request.
     */
    public TravelQueryModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Sends only travelId; the presenter parses the reply into a TripBean.
     */
    @Override
    public Observable<String> getTravelDetailsForId(String travelId) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("travelId",travelId);
        return NetworkManage
                .createPostJson()
                .request(getLifecycleOwner(), "routeplan/api/net/route/travelDetailInfo",
                        requestParam);
    }

    /**
     * Posts to the account sharing endpoint; the reply is parsed into a ShareBean.
     */
    @Override
    public Observable<String> getShareTripMsg(String travelId, Integer type) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("type",3);
        requestParam.addParameter("travelId",travelId);
        return NetworkManage
                .createPostJson()
                .request(getLifecycleOwner(), "api/hdd/account/v1/sharing",
                        requestParam);
    }

    /**
     * Posts the trip id to the collection endpoint; the presenter does not parse the reply.
     */
    @Override
    public Observable<String> addTrackCollection(String travelId, Integer type) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("travelId",travelId);
        return NetworkManage
                .createPostJson()
                .request(getLifecycleOwner(), "api/hdd/trackCollection/v1/add",
                        requestParam);
    }

    /**
     * The id is sent under the key id; the reply is parsed into a TripBean like the detail call.
     */
    @Override
    public Observable<String> getTrackPointsForId(String id) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("id",id);
        return NetworkManage
                .createPostJson()
                .request(getLifecycleOwner(), "api/hdd/trackCollection/v1/getTrackPoints",
                        requestParam);
    }

    /**
     * The same routId value is sent under both routeShareId and travelId, next to the caller's
     * coordinate string and vehicle id.
     */
    @Override
    public Observable<String> trackGuideNav(String currentCoordinate, String routId, String vehicle) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("currentCoordinate",currentCoordinate);
        requestParam.addParameter("routeShareId",routId);
        requestParam.addParameter("travelId",routId);
        requestParam.addParameter("type",3);
        requestParam.addParameter("vehicleId",vehicle);
        return NetworkManage
                .createPostJson()
                .request(getLifecycleOwner(), "/routeplan/api/net/route/v2/trackGuideNav",
                        requestParam);
    }

    /**
     * Asks for the user's default vehicle; the presenter turns an empty reply into a null CarInfo.
     */
    @Override
    public Observable<String> getDefaultCar() {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("","");
        return NetworkManage
                .createPostJson()
                .request(getLifecycleOwner(), "api/hdd/vehicle/v2/user/vehicle/default/get",
                        requestParam);
    }


}
