/*
 * Defines the contract for the trip-information screen. The View supplies the map helper and the
 * current address list and receives results. The Model exposes each backend call as an RxJava
 * Observable. The Presenter is the entry point the screen calls for car lookup, restricted areas,
 * route planning, popups and parameter checks.
 */
package com.evlavio.haodaoda.main.ui.navi.mvp.trip;

import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.forbid.ForbidData;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.main.bean.TripBean;
import com.evlavio.haodaoda.main.ui.navi.adapter.AddressAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.Observable;

import java.util.List;

public interface TripMsgContract {

    interface View extends IBaseView {
        BDMapViewHelper getBDMapViewHelper();

        void defaultCar(CarInfo carInfo);

        void getCarInfoForId(CarInfo carInfo);

        void addressItemSelect(AddressBean addressBean, int position);

        void routePlan(AppConfigBean bean);

        void onCloseCallBack(boolean isShowDate);

        void endTime(String endTime);

        void driverType(int driverType);

        void restTime(int restTime);

        /**
         * The view owns the address list, so a presenter reads it from here rather than keeping
         * its own copy.
         */
        List<AddressBean> getAddressBeanList();

        void addressBeanList(List<AddressBean> list);

        void restrictArea(List<ForbidData> restrictArea);

        void prePlanSucceed(TripBean tripBean);

        void checkParamsSucceed();
    }

    /**
     * prePlan, getDefaultCar and restrictArea emit raw response strings that the caller must
     * parse. routePlan and getCarInfoForId emit objects that are already parsed.
     */
    interface Model {
        Observable<String> prePlan(String vehicleId, String startProvince, String startLocation, String location);

        Observable<String> getDefaultCar();

        /**
         * The last argument is sent by the implementation below as the vehicle id.
         */
        Observable<String> restrictArea(int type, List<AddressBean> addressBeanList, String id);

        Observable<AppConfigBean> routePlan(String type);

        Observable<CarInfo> getCarInfoForId(String id);
    }

    interface Presenter {
        void initRecyclerView(SwipeRecyclerView mSRV, AddressBean startAddress, AddressBean endAddress);

        void getDefaultCar();

        void restrictArea(int type, List<AddressBean> addressBeanList, String id);

        void routePlan(BDLocation location);

        void selectEndTime(RelativeLayout pop_ll, boolean isTrip, boolean isShowDate, int massType, boolean showSwitch);

        void showRestTimePopup(RelativeLayout pop_ll, AddressBean addressBean);

        void prePlan(String vehicleId, String startProvince, String startLocation, String location);

        void getCarInfoForId(String id);

        /**
         * Takes the popup anchor layout as well as the address list and id.
         */
        void toCheckParams(RelativeLayout pop_ll, List<AddressBean> item, String id);

        AddressAdapter getAddressAdapter();

        void drawMarker(List<AddressBean> item, RelativeLayout pop_ll);
    }
}
