/*
 * Defines the route-planning screen's roles. The View displays results and also supplies the
 * vehicle and trip inputs (addresses, size, weight, axle label, rest time, driver type) that the
 * Model reads when it builds planning and start requests. The Presenter turns user actions into
 * Model calls and reports back through linePlanSucceed, linePlanError, startNavigation, naviError
 * and the popup and bottom-sheet callbacks.
 */
package com.evlavio.haodaoda.main.ui.navi.mvp.plan;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evlavio.haodaoda.common.base.mvp.IBaseView;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.AppRouteBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.map.bd.BDMapViewHelper;
import com.evlavio.haodaoda.main.bean.TripBeanV2;
import com.evlavio.haodaoda.main.bean.UserBean;

import io.reactivex.Observable;

import java.util.List;

public interface LinePlanContract {

    interface Model {

        //路线规划
        Observable<String> linePlan(View iBaseView, int type, List<AppRouteBean> appRoutes);

        //开始导航
        Observable<String> startNavigation(View iBaseView, UserBean userBean, String location, String routeId);

        //百度路线上报
        Observable<String> baiduRoute(String data);

        //开始导航弹窗
        Observable<AppConfigBean> startNavigationPopup(String currentCoordinate, String travelId, boolean flag);
    }

    interface View extends IBaseView {

        String getOilFee();

        List<AddressBean> getLineAddressList();

        CarInfo getCarInfo();

        void linePlanSucceed(TripBeanV2 tripBeanV2);

        /**
         * A value above zero makes the model send the driver type and rest time with plan and
         * start requests; zero or less leaves both out.
         */
        int getRestTime();

        int driverType();

        String getCarAxis();

        String getCarWidth();

        String getCarWeight();

        String getCarHeight();

        BDMapViewHelper getBDMapViewHelper();

        void refreshLineList(List<AddressBean> lineAddressList);

        void linePlanError(String errorMessage);

        void startNavigation(NaviBean naviBean);

        void naviError();

        void onStartSlide();

        void onDropSliding();

        void startNavigationPopup(AppConfigBean appConfigBean);

        void initBehaviorSucceed(BottomSheetBehavior bottomSheetBehavior);

    }

    interface Presenter {

        void linPlan(int type, List<AppRouteBean> appRoutes);

        void startNavigation(String location, String travelId, UserBean userBean);

        void selectEndTime(RelativeLayout endTime);

        void showRestTimePopup(RelativeLayout oilRestTime, AddressBean addressBean);

        void baiduRoute(String data);

        /**
         * The flag is an int here, while the model's popup call takes a boolean.
         */
        void startNavigationPopup(String currentCoordinate, String travelId, int flag);

        void initBehavior(FrameLayout bottomSheetRoot);

    }
}
