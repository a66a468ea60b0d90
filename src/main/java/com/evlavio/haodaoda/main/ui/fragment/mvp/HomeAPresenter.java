/*
 * Drives the home screen: start fires the message check, statistics and config requests, and only
 * for a logged-in user the default-car and user-statistics requests. Each method subscribes to one
 * HomeAModel Observable, turns the result into what the view expects (JSON parsing, decryption,
 * empty-list defaults) and calls the view. Failures show a toast with the throwable's message, and
 * continueNavigation also reports to the view's onError. Popup handling shares state with
 * AppCache, where the last shown ad and its remaining show count are read and rewritten on each
 * popup response.
 */
package com.evlavio.haodaoda.main.ui.fragment.mvp;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.evlavio.haodaoda.common.base.mvp.BasePresenter;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.forbid.ForbidData;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.utils.JsonUtils;
import com.evlavio.haodaoda.common.utils.SecurityUtil;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.main.bean.HomeConfigBean;
import com.evlavio.haodaoda.main.bean.StatiDataBean;

import java.util.ArrayList;
import java.util.List;

public class HomeAPresenter extends BasePresenter<HomeAModel, HomeAContract.View> implements HomeAContract.Presenter {

    @Override
    protected HomeAModel createModule() {
        // The model gets this presenter's lifecycle owner, so both sides use the same owner for
        // requests.
        return new HomeAModel(getLifecycleOwner());
    }

    @Override
    public void start() {
        isReadMsg();
        getHomeStatistics();
        // A null location makes the config request send an empty location string.
        getHomeConfig(null);
        // The login check runs on the view synchronously before these two requests start.
        if (getView().isLogin()) {
            getDefaultCar();
            getUserStatisticsData();
        }
    }

    @Override
    public void isReadMsg() {
        getModel().isReadMsg()
                .subscribe(aBoolean ->
                        getView().isReadMsg(aBoolean), throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void getHomePopupInfo(String clipboardContent) {
        // Nothing is shown and the cache is untouched when the bean is null or has an empty id.
        getModel().getHomePopupInfo(clipboardContent)
                .subscribe(bean -> {
                    if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                        //判断是否继续导航 或者 有广告
                        if (bean.getDisplayType() == 3) {
                            //有继续导航路线
                            bean.setUnFinishedNavi(true);
                            getView().homePopupInfo(bean);
                        } else {
                            //判断广告是否展示过
                            AppConfigBean adListModel = AppCache.getAdListModel(getContext());
                            bean.setUnFinishedNavi(false);
                            if (adListModel.getId().equals(bean.getId())) {
                                //id相同 根据缓存的 displayType 判断展示逻辑
                                switch (adListModel.getDisplayType()) {
                                    case 0:
                                        //表示禁止
                                        break;
                                    case 1:
                                        //每次都弹
                                        getView().homePopupInfo(bean);
                                        break;
                                    case 2:
                                        // The count comes from the cache, not from the server:
                                        // cached 2 saves 1 and shows, then 1 saves 0 and shows,
                                        // then 0 gives -1 so nothing is shown and the cache keeps
                                        // 0.
                                        if (adListModel.getShowTime() - 1 >= 0) {
                                            //剩余展示次数减一
                                            bean.setShowTime(adListModel.getShowTime() - 1);
                                            AppCache.saveAdListModel(getContext(), bean);
                                            getView().homePopupInfo(bean);
                                        }
                                        break;
                                }
                            } else {
                                //id不同 表示是新的广告 直接减一次展示次数
                                bean.setShowTime(bean.getShowTime() - 1);
                                AppCache.saveAdListModel(getContext(), bean);
                                getView().homePopupInfo(bean);
                            }
                        }
                    }
                }, throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void getHomeStatistics() {
        getModel().getHomeStatistics()
                .subscribe(s -> getView().homeStatistics(s),
                        throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void getDefaultCar() {
        getModel().getDefaultCar()
                .subscribe(s -> {
                    // An empty body is passed on as a null car instead of being parsed.
                    if (TextUtils.isEmpty(s)) {
                        getView().defaultCar(null);
                    } else {
                        CarInfo carInfo = JsonUtils.getObject(s, CarInfo.class);
                        getView().defaultCar(carInfo);
                    }
                }, throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void continueNavigation(NaviBean naviBean, AddressBean currentPoint) {
        // Only the travel id is taken from naviBean, and naviBean must be non-null.
        getModel().continueNavigation(naviBean.getTravelId(), currentPoint)
                .subscribe(rout -> {
                    getView().continueNavigation(rout);
                }, throwable -> {
                    ToastUtils.show(throwable.getMessage());
                    getView().onError(getClass(), throwable.getMessage());
                });
    }

    @Override
    public void cancelContinueNavigation(NaviBean naviBean, AddressBean currentPoint) {
        // The loading indicator is dismissed on both success and failure; the returned bean is
        // ignored.
        showLoading();
        getModel().cancelContinueNavigation(naviBean.getTravelId(), currentPoint)
                .subscribe(travel -> {
                    dismissLoading();
                }, throwable -> {
                    dismissLoading();
                    ToastUtils.show(throwable.getMessage());
                });
    }

    @Override
    public void restrictArea(int clientType, String currentLocationAddress, CarInfo defaultCar) {
        // With no default car the vehicle id is null, so the model leaves it out of the request.
        String vehicleId = defaultCar != null ? defaultCar.getVehicleId() : null;
        getModel().restrictArea(clientType, currentLocationAddress, vehicleId)
                .subscribe(json -> {
                    // The list starts empty so an empty response still reaches the view as an
                    // empty list, never null.
                    List<ForbidData> datas = new ArrayList<>();
                    if (!TextUtils.isEmpty(json)) {
                        // The body is decrypted first and only the decrypted text is parsed as a
                        // ForbidData list.
                        String data = SecurityUtil.decrypt(json);
                        datas = JsonUtils.getList(data, ForbidData.class);
                    }
                    getView().restrictArea(datas);
                }, throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void getCarInfoForId(String VehicleId) {
        getModel().getCarInfoForId(VehicleId)
                .subscribe(carInfo -> {
                    // Reuses the default-car callback, so the view treats a looked-up car the same
                    // as the default one.
                    getView().defaultCar(carInfo);
                }, throwable -> ToastUtils.show(throwable.getMessage()));

    }

    @Override
    public void getUserStatisticsData() {
        getModel().getUserStatisticsData()
                .subscribe(statiDataBean -> {
                    //缓存心跳频率
                    AppCache.setHeartBeatRate(getContext(), statiDataBean.getLocReportFrequency());

                    getView().getUserStatisticsData(statiDataBean);
                }, throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void baiduRoute(String data) {
        // Success does nothing; only a failure is visible, as a toast.
        getModel().baiduRoute(data)
                .subscribe(s -> {
                }, throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void getHomeConfig(BDLocation bdLocation) {
        // Builds "longitude,latitude", for example 113.2 and 23.1 give "113.2,23.1", or an empty
        // string when no location is given.
        String mLocality = bdLocation != null ? bdLocation.getLongitude() + "," +
                bdLocation.getLatitude() : "";

        getModel().getHomeConfig(mLocality)
                .subscribe(s -> {
                    List<AppConfigBean> homeBanner = new ArrayList<>();
                    List<AppConfigBean> homeLeftOne = new ArrayList<>();
                    List<AppConfigBean> homeLeftTwo = new ArrayList<>();
                    List<AppConfigBean> homeLeftThree = new ArrayList<>();
                    List<AppConfigBean> homeRight = new ArrayList<>();
                    List<AppConfigBean> homeBarTools = new ArrayList<>();
                    // An empty body still calls the view, with six empty lists.
                    if (TextUtils.isEmpty(s)) {
                        getView().getHomeConfig(homeBanner, homeLeftOne, homeLeftTwo,
                                homeLeftThree, homeRight, homeBarTools);
                    } else {
                        HomeConfigBean configBean = JsonUtils.getObject(s, HomeConfigBean.class);
                        // Each section falls back to its own empty list, so one missing section
                        // does not clear the others.
                        homeBanner = configBean.getHomeBanner() != null ? configBean.getHomeBanner() :
                                homeBanner;
                        homeLeftOne = configBean.getHomeLeftOne() != null ? configBean.getHomeLeftOne() :
                                homeLeftOne;
                        homeLeftTwo = configBean.getHomeLeftTwo() != null ? configBean.getHomeLeftTwo() :
                                homeLeftTwo;
                        homeLeftThree = configBean.getHomeLeftThree() != null ? configBean.getHomeLeftThree() :
                                homeLeftThree;
                        homeRight = configBean.getHomeRight() != null ? configBean.getHomeRight() :
                                homeRight;
                        homeBarTools = configBean.getHomeBarTools() != null ? configBean.getHomeBarTools() :
                                homeBarTools;
                        getView().getHomeConfig(homeBanner, homeLeftOne, homeLeftTwo,
                                homeLeftThree, homeRight, homeBarTools);
                    }
                }, throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @Override
    public void inviteUserMember() {
        getModel().inviteUserMember()
                .subscribe(s -> {
                    // The response is only printed; the view is not told.
                    System.out.println(s);
                }, throwable -> ToastUtils.show(throwable.getMessage()));
    }
}
