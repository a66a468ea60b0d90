/*
 * Drives the route-planning screen: it asks the model for a trial route, navigation-popup data and
 * a navigation start, and turns the results into view callbacks or toasts. It also builds two
 * popups, one to pick the arrival time at the final address and one to add a stay point, and both
 * write back into the address list the view owns. Each popup field holds at most one instance,
 * because an open popup is dismissed before a new one is built. It also wires a bottom-sheet
 * behaviour to the address list panel and reports slide progress to the view.
 */
package com.evlavio.haodaoda.main.ui.navi.mvp.plan;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.AppRouteBean;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.utils.DateUtils;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.main.bean.TripBeanV2;
import com.evlavio.haodaoda.main.bean.UserBean;
import com.evlavio.haodaoda.main.view.RestTimePopup;
import com.evlavio.haodaoda.main.view.TripTimePopup;

import java.util.List;

public class LinePlanPresenter extends BasePresenter<LinePlanModel, LinePlanContract.View> implements LinePlanContract.Presenter {
    private TripTimePopup tripTimePopup;
    private RestTimePopup restTimePopup;
    /**
     * Holds the last time picked in the trip-time popup so the close callback can read it. It is
     * cleared whenever a new popup is built, so closing without a pick changes nothing.
     */
    String endTime;

    @Override
    public void start(){

    }


    @Override
    protected LinePlanModel createModule() {
        // The model is tied to the presenter's lifecycle owner, the same owner the model's
        // requests are bound to.
        return new LinePlanModel(getLifecycleOwner());
    }

    /**
     * 路线试算
     *
     * @param clientType 终端标识
     * @param list       地址
     */
    @Override
    public void linPlan(int clientType, List<AppRouteBean> list) {
        // The loading indicator is dismissed in both the success and the error branch. An empty
        // response string still dismisses it, but it skips linePlanSucceed, so the view gets no
        // result at all.
        showLongLoading();
        getModel().linePlan(getView(), clientType, list).subscribe(tripBeanV2Dto -> {
            dismissLongLoading();
            if (!TextUtils.isEmpty(tripBeanV2Dto)) {
                TripBeanV2 planBean = JsonUtils.getObject(tripBeanV2Dto, TripBeanV2.class);
                getView().linePlanSucceed(planBean);
            }
        }, throwable -> {
            dismissLongLoading();
            getView().linePlanError(throwable.getMessage());
        });
    }

    /**
     * 调用导航弹框
     *
     * @param clientType 终端标识
     * @param list       途径点
     */
    @Override
    public void startNavigationPopup(String clientType, String list, int selectSource) {
        // Only selectSource 3 sets the special-type flag passed to the model. Every other value
        // clears it.
        boolean isSpecialType = selectSource == 3;
        getModel().startNavigationPopup(clientType, list, isSpecialType).subscribe(data -> {

            // A null result or a result with an empty id is reported to the view as null, so the
            // view must handle a null argument.
            if (data != null && !TextUtils.isEmpty(data.getId())) {
                getView().startNavigationPopup(data);
            } else {
                getView().startNavigationPopup(null);
            }
        }, throwable -> {
            dismissLongLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    /**
     * 开始导航
     */
    @Override
    public void startNavigation(String clientType, String type, UserBean naviBean) {
        showLongLoading();
        getModel().startNavigation(getView(), naviBean, clientType, type)
                .subscribe(naviBeanDto -> {
                    dismissLongLoading();

                    // An empty response string hides the loading indicator and does nothing else,
                    // with no callback and no error.
                    if (!TextUtils.isEmpty(naviBeanDto)) {
                        NaviBean data = JsonUtils.getObject(naviBeanDto, NaviBean.class);
                        getView().startNavigation(data);
                    }
                }, throwable -> {
                    dismissLongLoading();
                    ToastUtils.show(throwable.getMessage());
                    // Besides the toast, the view is told through naviError so it can leave the
                    // navigating state.
                    getView().naviError();
                });
    }

    /**
     * 百度导航
     */
    @Override
    public void baiduRoute(String uri) {
        // The success result is discarded, so only failures are visible, as a toast.
        getModel().baiduRoute(uri)
                .subscribe(bean -> {
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage());
                });
    }

    /**
     * 弹出途径时间弹框
     *
     * @param pop_ll 布局
     */
    @Override
    public void selectEndTime(RelativeLayout pop_ll) {
        // Everything below runs 100 ms later on the looper of the calling thread, so the address
        // list is read at that moment, not when the method is called.
        new Handler().postDelayed(() -> {
            List<AddressBean> list = getView().getLineAddressList();

            if (tripTimePopup != null && tripTimePopup.isShowing()) {
                tripTimePopup.dismiss();
                tripTimePopup = null;
            }
            endTime = null;
            // The popup starts from the last address's expected arrival time, so the list must not
            // be empty. An empty list makes get(-1) throw.
            tripTimePopup = new TripTimePopup(getContext(), true, false, 0,
                    list.get(list.size() - 1).getExpectArriveTime(), getView().driverType(), getView().getRestTime());
            tripTimePopup.setOnSelectShopCallBack(new TripTimePopup.onSelectShopCallBack() {
                @Override
                public void onSelectEndCallback(String date, String time) {
                    endTime = time;
                }

                @Override
                public void onCloseCallBack() {
                    // When the popup is closed without a pick, endTime is still null and the list
                    // is left untouched.
                    if (TextUtils.isEmpty(endTime)) {
                        return;
                    }
                    // The last address object is changed in place. For example, picking time T
                    // sets expectArriveTime to T and estimateArriveTime to
                    // DateUtils.timeFormat5(T), and then the whole list is sent back to the view.
                    AddressBean addressBean = list.get(list.size() - 1);
                    addressBean.setExpectArriveTime(endTime);
                    addressBean.setEstimateArriveTime(DateUtils.timeFormat5(endTime));
                    list.set(list.size() - 1, addressBean);
                    getView().refreshLineList(list);
                }

                @Override
                public void onSelectDriverModelCallback(int type, int driverModel) {

                }

                @Override
                public void onSelectDoubleDriver() {

                }
            });
            tripTimePopup.showAsDropDown(pop_ll);
        }, 100);
    }

    /**
     * 弹出修改停留时间弹框
     *
     * @param pop_ll      布局
     * @param addressBean 位置
     */
    @Override
    public void showRestTimePopup(RelativeLayout pop_ll, AddressBean addressBean) {
        // Any open stay-time popup is dismissed first, so only one is showing at a time.
        if (restTimePopup != null && restTimePopup.isShowing()) {
            restTimePopup.dismiss();
            restTimePopup = null;
        }
        restTimePopup = new RestTimePopup(getContext(), addressBean);
        restTimePopup.closeStepNavi();
        restTimePopup.setOnSelectShopCallBack(new RestTimePopup.onSelectShopCallBack() {
            @Override
            public void onStepNavigationCallBack(AddressBean addressBean) {
            }

            @Override
            public void onCancelStepNavigationCallBack() {
            }

            @Override
            public void onSelectStayTimeCallback(AddressBean stayBean) {
                List<AddressBean> list = getView().getLineAddressList();
                // 新增的停留点插入到终点之前
                if (addressBean.getIndex() == 0) {
                    list.add(list.size() - 1, stayBean);
                }
                getView().refreshLineList(list);
            }
        });
        restTimePopup.showAsDropDown(pop_ll);
    }

    /**
     * 地址列表的折叠与展开
     *
     * @param lineEndFl 列表布局
     */
    @Override
    public void initBehavior(FrameLayout lineEndFl) {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(lineEndFl);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // A layout pass is posted on every slide event, so it runs after the current
                // callback returns.
                bottomSheet.post(() -> bottomSheet.requestLayout());
                // An offset of exactly 0 means the sheet is at its collapsed position. Any other
                // value, including negative offsets while hiding, counts as sliding.
                if (slideOffset == 0) {
                    getView().onDropSliding();
                } else {
                    getView().onStartSlide();
                }
            }
        });
        // The behaviour is handed to the view so the view can change the sheet state itself.
        getView().initBehaviorSucceed(behavior);
    }

}
