/*
 * Builds the address screen's server calls, each a JSON POST tied to the lifecycle owner and
 * returned as an Observable of the raw response. Parameters come straight from the arguments; no
 * response is parsed here.
 */
package com.evlavio.haodaoda.main.ui.address.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.evlavio.haodaoda.common.base.mvp.BaseModel;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.http.NetworkManage;
import com.evlavio.haodaoda.common.http.request.RequestParam;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AddressModel extends BaseModel implements AddressContract.Model {

  public AddressModel(LifecycleOwner lifecycleOwner) {
    super(lifecycleOwner);
  }

  @Override
  public Observable<String> getCollectType() {
    // Sends no parameters; the response is expected to be a JSON list of collect types.
    return NetworkManage.createPostJson().request(getLifecycleOwner(),"api/hdd/collection/v1/getAllCollectionType");
  }

  @Override
  public Observable<String> addCollect(AddressBean bean) {
    // All seven bean fields are sent as they are, including id and type, whatever values the
    // caller left in them.
    RequestParam param = new RequestParam();
    param.addParameter("latitude",bean.getLatitude());
    param.addParameter("longitude",bean.getLongitude());
    param.addParameter("name",bean.getName());
    param.addParameter("id",bean.getId());
    param.addParameter("type",bean.getType());
    param.addParameter("address",bean.getAddress());
    param.addParameter("city",bean.getCity());

    return NetworkManage.createPostJson().request(getLifecycleOwner(),"api/hdd/collection/v1/add",param);
  }

  @Override
  public Observable<String> restrictArea(int clientType, String latlng, String vehicleId) {
    RequestParam param = new RequestParam();
    // The endpoint takes location as a list, so the single latlng string is wrapped in a
    // one-element list.
    List<String> list = new ArrayList<>();
    list.add(latlng);
    // The search distance is fixed at 5000 for every call, and resource always names this screen,
    // whatever the caller passes.
    param.addParameter("distance", 5000);
    param.addParameter("clientType", clientType);
    param.addParameter("location", list);
    param.addParameter("vehicleId", vehicleId);
    param.addParameter("resource", "AddressActivity");
    return NetworkManage.createPostJson().request(getLifecycleOwner(),"api/hdd/route/v1/restrictArea/location/vehicle/v2",param);
  }
}
