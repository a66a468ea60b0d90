/*
 * Presenter for the navigation screen that runs the WebSocket service and relays network results
 * to the view. startConnectWebSocket binds to the service and then starts it; the binding callback
 * hands the service to the view. stopConnectWebSocket clears the cached travel and vehicle ids,
 * stops the service, closes its connection and unbinds. The isConnected, intent and service fields
 * are shared between these steps. Most request methods show a loading indicator, subscribe to the
 * model's observable, parse a non-empty JSON string into a bean for the view, and toast the
 * throwable's message on failure.
 */
package com.evlavio.haodaoda.main.ui.navi.mvp.navi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.ShareBean;
import com.evlavio.haodaoda.common.bean.forbid.ForbidData;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.bean.ws.ParkingBean;
import com.evlavio.haodaoda.common.bean.ws.SocketBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.SecurityUtil;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.ws.WebSocketHandlerService;
import com.evlavio.haodaoda.main.bean.LineConfig;
import com.evlavio.haodaoda.main.bean.TripBean;
import com.evlavio.haodaoda.main.view.RestTimePopup;

import java.util.ArrayList;
import java.util.List;

public class NaviPresenter extends BasePresenter<NaviModel, NaviContract.View> implements NaviContract.Presenter {

    /**
     * Intent used for binding; created lazily in bindService and reused on every later bind.
     */
    private Intent bindIntent;
    /**
     * Non-null only between startConnectWebSocket and stopConnectWebSocket, so it doubles as the
     * marker that the service was started.
     */
    private Intent intent;
    /**
     * Null until onServiceConnected runs; stopConnectWebSocket checks it before closing the
     * connection.
     */
    private WebSocketHandlerService jWebSClientService;
    private WebSocketHandlerService.WebSocketClientBinder binder;

    /**
     * Set from the return value of bindService, before the callback arrives; it guards against
     * binding twice and against unbinding when not bound.
     */
    private boolean isConnected = false;
    // 服务连接状态
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isConnected = true;
            binder = (WebSocketHandlerService.WebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            // The view receives the service even when getService returned null; only the flag is
            // corrected afterwards.
            getView().getSocketServer(jWebSClientService);
            if (jWebSClientService == null) {
                isConnected = false;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the flag lets the next bindService call bind again.
            isConnected = false;
        }
    };

    @Override
    protected NaviModel createModule() {
        return new NaviModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    @Override
    public void startConnectWebSocket() {
        // Binding happens first so the service reference reaches the view through the connection
        // callback once the service is up.
        bindService();
        intent = new Intent(getContext(), WebSocketHandlerService.class);
        // From Android 8.0 a service started while the app may be in the background must be
        // started with startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getContext().startForegroundService(intent);
        } else {
            getContext().startService(intent);
        }
    }

    @Override
    public void stopConnectWebSocket() {
        // Empty strings overwrite the cached ids so the ended trip and vehicle are not reused.
        AppCache.setTravelId(getContext(), "");
        AppCache.setVehicleId(getContext(), "");
        // Stopping runs only once per start; a second call skips it and only reaches
        // unbindService, which is itself guarded.
        if (intent != null) {
            getContext().stopService(intent);
            if (jWebSClientService != null)
                jWebSClientService.closeConnect();
            intent = null;
        }
        unbindService();
    }

    @Override
    public void getSocketServer(WebSocketHandlerService service) {
        getView().getSocketServer(service);
    }

    @Override
    public void yawNavigation(String lng, String lat, float angle, String travelId, String vehicleId) {
        // A long-loading indicator is used for route recalculation; if the result is empty it is
        // still dismissed, but the view is not called.
        showLongLoading();
        getModel().yawNavigation(lng, lat, angle, travelId, vehicleId)
                .subscribe(result -> {
                    dismissLongLoading();
                    if (!TextUtils.isEmpty(result)) {
                        NaviBean bean = JsonUtils.getObject(result, NaviBean.class);
                        getView().yawNavigation(bean);
                    }
                }, throwable -> {
                    dismissLongLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void refreshLine(String point, String angle) {
        showLongLoading();
        getModel().refreshLine(point, angle)
                .subscribe(result -> {
                    dismissLongLoading();
                    if (!TextUtils.isEmpty(result)) {
                        NaviBean bean = JsonUtils.getObject(result, NaviBean.class);
                        getView().refreshLine(bean);
                    }
                }, throwable -> {
                    dismissLongLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void overNavigation(String lng, String lat, int navType) {
        showLoading();
        // Unlike the other requests, a failure here is reported by calling the view with null
        // rather than by a toast, so the view's overNavigation must accept null.
        getModel().overNavigation(lng, lat, navType).subscribe(result -> {
            dismissLoading();
            if (!TextUtils.isEmpty(result)) {
                NaviBean bean = JsonUtils.getObject(result, NaviBean.class);
                getView().overNavigation(bean);
            }
        }, throwable -> {
            dismissLoading();
            getView().overNavigation(null);
        });
    }

    @Override
    public void dynamicFeedback(String id, boolean agree) {
        showLoading();
        getModel().dynamicFeedback(id, agree).subscribe(result -> {
            dismissLoading();
            if (!TextUtils.isEmpty(result)) {
                NaviBean bean = JsonUtils.getObject(result, NaviBean.class);
                getView().dynamicFeedback(bean);
            }
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void dynamicDetails(String id) {
        showLoading();
        getModel().dynamicDetails(id).subscribe(result -> {
            dismissLoading();
            if (!TextUtils.isEmpty(result)) {
                NaviBean bean = JsonUtils.getObject(result, NaviBean.class);
                getView().dynamicDetails(bean);
            }
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void searchItem() {
        showLoading();
        // The raw result is passed straight to the view without a JSON step.
        getModel().searchItem().subscribe(result -> {
            dismissLoading();
            getView().searchItem(result);
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void searchItemForType(int searchType, String word, String lng, String lat) {
        showLoading();
        getModel().searchItemForType(searchType, word, lng, lat).subscribe(result -> {
            dismissLoading();
            getView().searchItemForType(result);
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void getReportTypeBean() {
        showLoading();
        getModel().getReportTypeBean().subscribe(result -> {
            dismissLoading();
            getView().getReportTypeBean(result);
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void waypointSet(String lng, String lat, List<AddressBean> positions) {
        showLoading();
        getModel().waypointSet(lng, lat, positions).subscribe(result -> {
            dismissLoading();
            if (!TextUtils.isEmpty(result)) {
                NaviBean bean = JsonUtils.getObject(result, NaviBean.class);
                getView().waypointSet(bean);
            }
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void showRestTimePopup(FrameLayout layout, AddressBean bean, int posit) {
        // The popup is built around the tapped address; its callbacks edit the view's waypoint
        // list.
        RestTimePopup restTimePopup = new RestTimePopup(getContext(), bean);
        // The popup's step-navigation option is closed before it is shown.
        restTimePopup.closeStepNavi();
        restTimePopup.setOnSelectShopCallBack(new RestTimePopup.onSelectShopCallBack() {

            @Override
            public void onStepNavigationCallBack(AddressBean bean) {

            }

            @Override
            public void onSelectStayTimeCallback(AddressBean bean) {
                List<AddressBean> points = getView().wayPointList();
                // A posit of -1 appends and any other value replaces in place. With three
                // waypoints, -1 adds the bean at index 3, while 1 replaces the second. A posit
                // outside 0..size-1 makes set throw.
                if (posit == -1) {
                    points.add(points.size(), bean);
                } else {
                    points.set(posit, bean);
                }
                // The list from the view is changed in place and then handed back to start the
                // waypoint update.
                getView().startWayPointSetting(points);
            }

            @Override
            public void onCancelStepNavigationCallBack() {

            }
        });
        // The popup is shown anchored below the given layout.
        restTimePopup.showAsDropDown(layout);
    }

    @Override
    public void changeStrategy(String positionList) {
        showLoading();
        getModel().changeStrategy(positionList).subscribe(result -> {
            dismissLoading();
            if (!TextUtils.isEmpty(result)) {
                TripBean bean = JsonUtils.getObject(result, TripBean.class);
                getView().changeStrategy(bean);
            }
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void commitStrategy(String travelId, String vehicleId, int codeStrategy) {
        showLongLoading();
        getModel().commitStrategy(travelId, vehicleId, codeStrategy).subscribe(result -> {
            dismissLongLoading();
            if (!TextUtils.isEmpty(result)) {
                NaviBean bean = JsonUtils.getObject(result, NaviBean.class);
                getView().commitStrategy(bean);
            }
        }, throwable -> {
            dismissLongLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void parkingData(int parkType) {
        // No loading indicator and no empty-result check here; the result is always parsed and
        // passed on.
        getModel().parkingData(parkType).subscribe(result -> {
            SocketBean bean = JsonUtils.getObject(result, SocketBean.class);
            getView().parkingData(bean);
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void commitParkingData(ParkingBean bean) {
        // A successful commit needs no action; only failures are surfaced.
        getModel().commitParkingData(bean).subscribe(result -> {
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void restrictArea(int restrictCode, String lng, String lat) {
        getModel().restrictArea(restrictCode, lng, lat).subscribe(result -> {
            // Starting from an empty list means the view always gets a non-null list, even when
            // the response is empty.
            List<ForbidData> listResult = new ArrayList<>();
            if (!TextUtils.isEmpty(result)) {
                // The response is decrypted first and then parsed as a JSON list of ForbidData.
                listResult = JsonUtils.getList(SecurityUtil.decrypt(result), ForbidData.class);
            }
            getView().restrictArea(listResult);
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void baiduRoute(String fmSortCode) {
        // A successful result is not used; only failures reach the user.
        getModel().baiduRoute(fmSortCode).subscribe(result -> {
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void getFleetVehicles(String fleetId) {
        showLoading();
        getModel().getFleetVehicles(fleetId).subscribe(result -> {
            dismissLoading();
            getView().getFleetVehicles(result);
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void getShareTripMsg(String line) {
        showLoading();
        getModel().getShareTripMsg(line).subscribe(result -> {
            dismissLoading();
            if (!TextUtils.isEmpty(result)) {
                ShareBean bean = JsonUtils.getObject(result, ShareBean.class);
                getView().getShareTripMsg(bean);
            }
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void getFleetConcernVehicleInfo(String fleetId, List<String> vehicleIds) {
        showLoading();
        getModel().getFleetConcernVehicleInfo(fleetId, vehicleIds).subscribe(result -> {
            dismissLoading();
            getView().getFleetConcernVehicleInfo(result);
        }, throwable -> {
            dismissLoading();
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void setLineSettingConfig(boolean voiceConfig, boolean toll) {
        getModel().setLineSettingConfig(voiceConfig, toll).subscribe(result -> {
            // Saving the settings only logs on success; the view is not told.
            Logger.e("setLineSettingConfig");
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    @Override
    public void getLineSettingConfig() {
        // Runs without a loading indicator; an empty result leaves the view's settings unchanged.
        getModel().getLineSettingConfig().subscribe(result -> {
            if (!TextUtils.isEmpty(result)) {
                LineConfig config = JsonUtils.getObject(result, LineConfig.class);
                getView().getLineSettingConfig(config);
            }
        }, throwable -> {
            ToastUtils.show(throwable.getMessage());
        });
    }

    private void bindService() {
        // Lazily created so repeated bind attempts share one intent.
        if (bindIntent == null) {
            bindIntent = new Intent(getContext(), WebSocketHandlerService.class);
        }
        if (!isConnected) {
            // The flag takes bindService's return value, so a failed bind leaves it false and a
            // later call can retry.
            isConnected = getContext().bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void unbindService() {
        // Android throws IllegalArgumentException when unbinding a connection that is not bound,
        // so the flag gates the call and is cleared right after.
        if (isConnected) {
            getContext().unbindService(serviceConnection);
            isConnected = false;
        }
    }
}
