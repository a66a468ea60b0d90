/*
 * Runs a trip-planning screen. It keeps an ordered list of stops, with the start first and the
 * destination last, in a list the user can reorder by dragging. Drop-down popups let the user pick
 * the arrival time, driver mode, rest time or a waypoint's stay time. Requests for plans, cars,
 * restricted areas and route plans go through the model, and the parsed results go back to the
 * view. The arrival time, driver mode and rest time live in three fields shared by the drag
 * handler, the time popup and the accessors, and the view is told each time the drag handler or
 * popup changes them. initRecyclerView creates the adapter and list, so it must run before
 * anything that uses them.
 */
package com.evlavio.haodaoda.main.ui.navi.mvp.trip;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.forbid.ForbidData;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.DateUtils;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.utils.SecurityUtil;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.ValidUtils;
import com.evlavio.haodaoda.main.bean.TripBean;
import com.evlavio.haodaoda.main.ui.navi.adapter.AddressAdapter;
import com.evlavio.haodaoda.main.view.RestTimePopup;
import com.evlavio.haodaoda.main.view.TripTimePopup;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TripPresenter extends BasePresenter<TripMsgModel, TripMsgContract.View>
        implements TripMsgContract.Presenter {

    /**
     * Kept so that an open popup is dismissed before a new one replaces it.
     */
    private TripTimePopup tripTimePopup;
    private RestTimePopup restTimePopup;
    /**
     * Starts at 1 and goes back to 1 when a stop is dragged into the destination slot.
     */
    int driverType = 1;
    /**
     * Raw arrival time from the popup. It stays null until one is chosen, and dragging a stop into
     * the last slot clears it again.
     */
    String endTime;
    /**
     * Starts at 0 and is set to -1 when a stop is dragged into the last slot.
     */
    int restTime;

    @Override
    protected TripMsgModel createModule() {
        return new TripMsgModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    /**
     * The adapter and list are created together, and the same list object goes to both the adapter
     * and the view.
     */
    AddressAdapter addressAdapter;
    List<AddressBean> list;

    @Override
    public void initRecyclerView(SwipeRecyclerView swipeRecyclerView, AddressBean startAddress, AddressBean endAddress) {
        // Always starts with exactly two entries, start then destination, even when further stops
        // exist elsewhere.
        list = new ArrayList<>();
        list.add(startAddress);
        list.add(endAddress);
        swipeRecyclerView.setLongPressDragEnabled(true); // 拖拽排序，默认关闭。
        // Passes the tapped stop and its position straight to the view.
        addressAdapter = new AddressAdapter(getContext(), list, (resultBean, index) -> {
            getView().addressItemSelect(resultBean, index);
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Divider is light grey, screen width minus 10 px wide and 1 px high.
        swipeRecyclerView.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#F5F5F5"), PxUtils.getScreenWidth(getContext()) - 10, 1));
        swipeRecyclerView.setLayoutManager(manager);
        getView().addressBeanList(list);
        swipeRecyclerView.setAdapter(addressAdapter);
        swipeRecyclerView.setOnItemStateChangedListener((viewHolder, actionState) -> {
            switch (actionState) {
                case ItemTouchHelper.ACTION_STATE_DRAG:
                    break;
                case ItemTouchHelper.ACTION_STATE_SWIPE:
                    break;
                // When a drag or swipe settles, the list is sent to the view again and fully
                // rebound, so every row redraws for its new position.
                case ItemTouchHelper.ACTION_STATE_IDLE:
                    getView().addressBeanList(list);
                    addressAdapter.notifyDataSetChanged();
                    break;
            }
        });
        swipeRecyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override // 当Item被拖拽的时候。
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // 更换数据源中的数据Item的位置
                int fromItemViewType = srcHolder.getItemViewType();
                int toItemViewType = targetHolder.getItemViewType();
                // A move between rows of different view types is refused, so those rows keep their
                // places.
                if (fromItemViewType != toItemViewType) {
                    return false;
                }
                // Dropping onto the last position makes that stop the new destination. The old
                // arrival time, driver mode and rest time no longer apply, so they are reset and
                // sent to the view, and every stop's expected arrival is cleared. With three
                // stops, a drag onto position 2 triggers this.
                if (toPosition == getView().getAddressBeanList().size() - 1) {
                    restTime = -1;
                    driverType = 1;
                    endTime = null;
                    getView().endTime(endTime);
                    getView().restTime(restTime);
                    getView().driverType(driverType);
                    for (int i = 0; i < getView().getAddressBeanList().size(); i++) {
                        AddressBean bean = getView().getAddressBeanList().get(i);
                        bean.setExpectArriveTimeStr("");
                        bean.setExpectArriveTime("");
                        getView().getAddressBeanList().set(i, bean);
                    }
                }
                // Swaps only the two given positions; a long drag arrives as a series of these
                // adjacent moves.
                Collections.swap(getView().getAddressBeanList(), fromPosition, toPosition);
                addressAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;// 返回true，表示数据交换成功，ItemView可以交换位置。
            }

            @Override // 当Item被滑动删除掉的时候。
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                swipeRecyclerView.startSwipe(srcHolder);

                // The row's position is read and used to remove its item from the adapter's data.
                int adapterPosition = srcHolder.getAdapterPosition();
                // 从数据源移除该Item对应的数据，并刷新Adapter。
                addressAdapter.getData().remove(adapterPosition);
                addressAdapter.notifyItemRemoved(adapterPosition);
                // Rebinds every row from the removed position onward, because each of those rows
                // now sits one place earlier.
                addressAdapter.notifyItemRangeChanged(adapterPosition, addressAdapter.getItemCount());
            }
        });
    }

    @Override
    public void selectEndTime(RelativeLayout relativeLayout, boolean isShowRestTime, boolean isShowDriver, int showIndex, boolean isTrueCar) {
        // The popup is built and shown after a 100 ms delay on the main looper.
        new Handler().postDelayed(() -> {
            if (tripTimePopup != null && tripTimePopup.isShowing()) {
                tripTimePopup.dismiss();
                tripTimePopup = null;
            }
            // Created with the current end time, driver mode and rest time, so it opens on the
            // last choices.
            tripTimePopup = new TripTimePopup(
                    getContext(),
                    isShowRestTime,
                    isShowDriver,
                    showIndex,
                    endTime,
                    driverType,
                    restTime);
            tripTimePopup.setOnSelectShopCallBack(new TripTimePopup.onSelectShopCallBack() {
                @Override
                public void onSelectDriverModelCallback(int driverTypes, int rest) {
                    driverType = driverTypes;
                    restTime = rest;
                    getView().driverType(driverTypes);
                    getView().restTime(rest);
                }

                @Override
                public void onSelectEndCallback(String startTime, String endTimes) {
                    endTime = endTimes;
                    getView().endTime(endTime);
                }

                @Override
                public void onCloseCallBack() {
                    // On close the chosen time is written onto the last stop. When no time was
                    // chosen, both fields are cleared, with an empty display string and a null raw
                    // time.
                    String date = "";
                    if (!TextUtils.isEmpty(endTime))
                        date = DateUtils.timeFormat5(endTime);
                    // Reassigns the field to the view's list, so later edits go to that list.
                    list = getView().getAddressBeanList();
                    AddressBean address = list.get(list.size() - 1);
                    address.setExpectArriveTime(endTime);
                    address.setExpectArriveTimeStr(date);
                    list.set(list.size() - 1, address);
                    getView().addressBeanList(list);
                    getView().onCloseCallBack(isTrueCar);
                }

                @Override
                public void onSelectDoubleDriver() {

                }
            });
            tripTimePopup.showAsDropDown(relativeLayout);
        }, 100);
    }

    @Override
    public void drawMarker(List<AddressBean> data, RelativeLayout map_tip) {
        // The tip bar's current height goes to the map helper together with the stops.
        int height = map_tip.getHeight();
        getView().getBDMapViewHelper().setTripMsgMarkers(data, height);
    }

    @Override
    public void showRestTimePopup(RelativeLayout map_tip, AddressBean addressBean) {
        if (restTimePopup != null && restTimePopup.isShowing()) {
            restTimePopup.dismiss();
            restTimePopup = null;
        }
        restTimePopup = new RestTimePopup(getContext(), addressBean);
        restTimePopup.setOnSelectShopCallBack(new RestTimePopup.onSelectShopCallBack() {
            @Override
            public void onSelectStayTimeCallback(AddressBean addressBeans) {
                List<AddressBean> addressBeanList = getView().getAddressBeanList();
                // The returned stop is inserted just before the destination only when the edited
                // stop's index is 0. In all other cases nothing is inserted and the list is only
                // refreshed.
                if (addressBean.getIndex() == 0) {
                    addressBeanList.add(addressBeanList.size() - 1, addressBeans);
                }
                addressAdapter.notifyDataSetHasChanged();
                getView().addressBeanList(addressBeanList);
            }

            @Override
            public void onStepNavigationCallBack(AddressBean addressBeans) {
                // Keeps the first stop plus the chosen one and drops every other stop, then
                // reopens the time popup with rest time and driver choice hidden.
                AddressBean addressBeans1 = addressAdapter.getData().get(0);
                list.clear();
                list.add(addressBeans1);
                list.add(addressBeans);
                getView().addressBeanList(list);
                selectEndTime(map_tip, false, false, 0, false);
                addressAdapter.notifyDataSetHasChanged();
            }

            @Override
            public void onCancelStepNavigationCallBack() {
                // Cancelling also reopens the time popup, with the same hidden options.
                selectEndTime(map_tip, false, false, 0, false);
            }
        });
        restTimePopup.showAsDropDown(map_tip);
    }

    @Override
    public void prePlan(String startTimeSelect, String endTimeSelect, String airportCode, String lineId) {
        ((TripMsgModel) getModel())
                .prePlan(startTimeSelect, endTimeSelect, airportCode, lineId)
                .subscribe(success -> {
                    // Invalid responses are dropped and the view is not called.
                    if (ValidUtils.isValid(success)) {
                        TripBean trip = JsonUtils.getObject(success, TripBean.class);
                        getView().prePlanSucceed(trip);
                    }
                }, throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void getDefaultCar() {
        ((TripMsgModel) getModel())
                .getDefaultCar()
                .subscribe(success -> {
                    // An empty response reaches the view as null, which means no default car.
                    if (TextUtils.isEmpty(success)) {
                        getView().defaultCar(null);
                    } else {
                        CarInfo carInfo = JsonUtils.getObject(success, CarInfo.class);
                        getView().defaultCar(carInfo);
                    }
                }, throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void toCheckParams(RelativeLayout relativeLayout, List<AddressBean> addressBeans, String value) {
        List<AddressBean> addressBeanList = addressBeans;
        // With fewer than two stops, a toast is shown and the check stops.
        if (addressBeanList.size() < 2) {
            ToastUtils.show("请填写出发地、目的地");
            return;
        }
        addressBeanList.get(addressBeanList.size() - 1).getExpectArriveTime();
        // Only the middle stops are checked. The first one with no stay time gets a toast with its
        // position and opens the stay-time popup; for example, with four stops and stop 2 blank,
        // the toast says 2.
        if (addressBeanList.size() > 2) {
            for (int i = 0; i < addressBeanList.size(); i++) {
                if (i != 0 && i != addressBeanList.size() - 1) {
                    AddressBean addressBean = addressBeanList.get(i);
                    if (TextUtils.isEmpty(addressBean.getStayTime())) {
                        ToastUtils.show("请选择途径点" + i + "停留时间");
                        showRestTimePopup(relativeLayout, addressBean);
                        return;
                    }
                }
            }
        }
        // Reached only when every waypoint has a stay time.
        getView().checkParamsSucceed();
    }

    @Override
    public AddressAdapter getAddressAdapter() {
        return addressAdapter;
    }

    @Override
    public void restrictArea(int intValue, List<AddressBean> list, String carModelId) {
        ((TripMsgModel) getModel())
                .restrictArea(intValue, list, carModelId)
                .subscribe(success -> {
                    // An empty response gives the view an empty list; otherwise the text is
                    // decrypted and then parsed.
                    List<ForbidData> forbidDataList = new ArrayList<>();
                    if (!TextUtils.isEmpty(success)) {
                        String json = SecurityUtil.decrypt(success);
                        forbidDataList = JsonUtils.getList(json, ForbidData.class);
                    }
                    getView().restrictArea(forbidDataList);
                }, throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void getCarInfoForId(String carId) {
        ((TripMsgModel) getModel())
                .getCarInfoForId(carId)
                .subscribe(success -> {
                    getView().getCarInfoForId(success);
                }, throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void routePlan(BDLocation bdLocation) {
        // Sends an empty string when there is no location, otherwise longitude then latitude
        // joined by a comma.
        String dd = "";
        if (bdLocation != null) {
            dd = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        }
        ((TripMsgModel) getModel())
                .routePlan(dd)
                .subscribe(success -> {
                    // A missing response or id tells the view there is no config.
                    if (success == null || TextUtils.isEmpty(success.getId())) {
                        getView().routePlan(null);
                        return;
                    }
                    AppConfigBean adModel = AppCache.getRoutePlan(getContext());
                    // When the id matches the cached config, the switch forwards it on type 1. On
                    // type 2 it lowers the stored show count and forwards only while the count
                    // stays at 0 or above: a count of 1 becomes 0 and is shown, a count of 0
                    // becomes -1 and is not. A config not shown lets planning go on without it.
                    if (success.getId().equals(adModel.getId())) {
                        switch (adModel.getDisplayType()) {
                            case 0:
                                getView().routePlan(null);
                                break;
                            case 1:
                                getView().routePlan(success);
                                break;
                            case 2:
                                int showTime = adModel.getShowTime() - 1;
                                if (showTime >= 0) {
                                    success.setShowTime(showTime);
                                    AppCache.saveRoutePlan(getContext(), success);
                                    getView().routePlan(success);
                                } else {
                                    getView().routePlan(null);
                                }
                                break;
                        }
                    } else {
                        // A config whose id differs from the cached one is always shown. Its own
                        // count is lowered first and then saved; for example, 3 is stored as 2.
                        success.setShowTime(success.getShowTime() - 1);
                        AppCache.saveRoutePlan(getContext(), success);
                        getView().routePlan(success);
                    }
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage());
                    // Failures also pass null, so the view can go on without a config.
                    getView().routePlan(null);
                });
    }

    public int getDriverType() {
        return driverType;
    }

    /**
     * Changes the field without telling the view, unlike the popup callbacks.
     */
    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Sets the time the next popup opens with, without telling the view.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getRestTime() {
        return restTime;
    }

    /**
     * Sets the value the next popup opens with, without telling the view.
     */
    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }
}
