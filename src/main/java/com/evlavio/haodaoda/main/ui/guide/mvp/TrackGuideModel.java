/*
 * Builds the network requests behind the track-guide screen. Each method packs its arguments into
 * a RequestParam under fixed keys and posts them as JSON through NetworkManage. Each request is
 * bound to the lifecycle owner passed to the constructor. The response comes back as an Observable
 * string for the presenter to subscribe to.
 */
package com.evlavio.haodaoda.main.ui.guide.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

public class TrackGuideModel extends BaseModel implements TrackGuideContract.Model {

  /**
   * The owner handed to super is read back by getLifecycleOwner() in each request below.
   */
  public TrackGuideModel(LifecycleOwner lifecycleOwner) {
    super(lifecycleOwner);
  }

  @Override
  public Observable<String> trackGuide(String currentCoordinate,String travelId,Integer type) {
    RequestParam param = new RequestParam();
    param.addParameter("travelId",travelId);
    param.addParameter("currentCoordinate",currentCoordinate);
    param.addParameter("type",type);
    return NetworkManage.createPostJson().
        request(getLifecycleOwner(),
            "routeplan/api/net/route/v2/trackGuide",
            param);
  }

  @Override
  public Observable<String> guideNavigation(String currentCoordinate, String routeId,String vehicleId,String routeShareId) {
    RequestParam param = new RequestParam();
    param.addParameter("currentCoordinate",currentCoordinate);
    param.addParameter("routeId",routeId);
    param.addParameter("vehicleId",vehicleId);
    param.addParameter("routeShareId",routeShareId);
    return NetworkManage.createPostJson().
        request(getLifecycleOwner(),
            "routeplan/api/net/route/v2/trackNavigation",
            param);
  }

  @Override
  public Observable<String> getCarInfoForId(String id) {
    RequestParam param = new RequestParam();
    // The interface calls this argument carId, but it is sent under the key id.
    param.addParameter("id",id);
    return NetworkManage.createPostJson().
        request(getLifecycleOwner(),
            "api/hdd/vehicle/v2/user/vehicle/detail/byid",
            param);
  }
}
