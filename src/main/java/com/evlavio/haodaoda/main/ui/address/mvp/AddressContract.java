/*
 * Declares the three roles of the address screen. The presenter runs the keyword search, city
 * picking, loading collect types, adding a collect entry and the restricted-area query. It reports
 * results through the View callbacks. The Model returns each server call as an Observable of the
 * raw response string, which the presenter then parses.
 */
package com.evlavio.haodaoda.main.ui.address.mvp;

import android.widget.EditText;
import android.widget.TextView;

import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.CollectType;
import com.evlavio.haodaoda.common.bean.forbid.ForbidData;
import com.evlavio.haodaoda.common.widget.search.WeakHandler;

import io.reactivex.Observable;

import java.util.List;

public interface AddressContract {


  interface View extends IBaseView {

    void searchSucceedResult(List<AddressBean> value);

    void searchNoResult();

    /**
     * Read by the presenter as the city scope for every keyword suggestion request.
     */
    String selectCity();

    void collectTypeList(List<CollectType> collectTypeList);

    void addCollect();

    void restrictArea(List<ForbidData> forbidDatas);
  }

  interface Presenter {
    /**
     * Subscribes to text changes of the given field; results come back through searchSucceedResult
     * or searchNoResult.
     */
    void keywordsPoiSearch(WeakHandler mHandler, EditText mEdSearch);

    void cityPicker(TextView tvLocalCity);

    void getCollectType();

    void addCollect(AddressBean addressBean);

    void restrictArea(int clientType, String latlng, String vehicleId);
  }

  interface Model {
    Observable<String> getCollectType();

    Observable<String> addCollect(AddressBean addressBean);

    Observable<String> restrictArea(int clientType, String latlng, String vehicleId);
  }
}
