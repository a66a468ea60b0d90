/*
 * Keeps one process-wide Baidu location client that repeatedly fixes the device position and
 * pushes each usable fix to the application object and an event bus. startLocation stores the
 * context, builds and registers the client on first use, then restarts it. stopLocation
 * unregisters and drops the client, so the next start builds a new one. The inner listener writes
 * every fix into bdLocation and retries on null or rejected fixes. It caches coordinates only for
 * the first fix or a fast-moving one, and reBdLocation holds that last cached fix.
 */
package com.evlavio.haodaoda.common.map.bd;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.just.agentweb.LogUtils;
import com.orhanobut.logger.Logger;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.map.GpsUtil;
import com.evlavio.haodaoda.common.utils.EventBusUtils;

/**
 * 功能：  百度地图定位
 */
public class BDMapLocationHelper {
    private LocationClient mLocationClient = null;
    public static BDLocation reBdLocation;
    private static volatile BDMapLocationHelper instance = null;
    private BDLocation bdLocation;
    private BDMapLocationHelper.MyLocationListener myLocationListener;
    private Context mContext;
    private GeoCoder geoCoder;
    private boolean isStartLocation;

    private BDMapLocationHelper() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the first check from each creating one.
     */
    public static BDMapLocationHelper getInstance() {
        if (instance == null) {
            synchronized (BDMapLocationHelper.class) {
                if (instance == null) {
                    instance = new BDMapLocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the client only when none exists, so repeated starts reuse it. Any setup exception is
     * dropped, and if construction itself fails the client stays null and startLocation starts
     * nothing.
     */
    private void initLocation() {
        if (mLocationClient == null) {
            try {
                // Consent is recorded before the client is constructed, the order the SDK
                // requires.
                LocationClient.setAgreePrivacy(true);
                mLocationClient = new LocationClient(mContext);
                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位
                option.setLocationNotify(true);
                option.setScanSpan(10000);//可选，设置发起定位请求的间隔，int类型，单位ms
                option.setNeedNewVersionRgc(true);//可选，设置是否需要最新版本的地址信息
                option.setIsNeedAddress(true);//可选，设置是否需要地址信息
                option.setIsNeedLocationPoiList(true);//可选，设置是否需要周边POI信息
                option.setIsNeedAltitude(true);//可选，设置是否需要海拔高度信息
                option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
                option.setWifiCacheTimeOut(5000);//可选，设置网络定位时能接受的最大离线定位有效期，int类型，单位ms
                option.setNeedNewVersionRgc(true);//可选，设置是否需要最新版本的地址信息
                option.setIgnoreKillProcess(true);//可选，设置停止定位时是否不杀死定位进程

                mLocationClient.setLocOption(option);//在调用定位request前，需设置LocationClientOption
                myLocationListener = new MyLocationListener();//创建定位监听
                mLocationClient.registerLocationListener(myLocationListener);//注册监听函数
                mLocationClient.requestLocation();//发起定位请求
            } catch (Exception e) {

            }
        }
        // Runs on every call, even when an existing client was reused.
        BaseApplication.i().setBdMapLocationHelper(this);
    }


    /**
     * The context is replaced on each call and is later read by the listener for caching and the
     * GPS check.
     */
    public void startLocation(Context context) {
        this.mContext = context;
        initLocation();
        if (mLocationClient != null) {
            // Stopping first turns a call on an already running client into a restart.
            mLocationClient.stop();
            mLocationClient.start();
            isStartLocation = true;
            Logger.e("切到前台，开启定位");
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
            isStartLocation = false;
            // Nulling forces initLocation to create a fresh client and listener on the next start.
            mLocationClient = null;
        }
    }

    public boolean isStartLocation() {
        return isStartLocation;
    }

    /**
     * 发生位移
     */
    public boolean isChangePosition() {
        boolean changePosition = false;
        // Only speed decides, strictly above 5: a speed of 5 gives false, 5.1 gives true. It reads
        // the latest fix stored by the listener.
        if (bdLocation.getSpeed() > 5) {
            return true;
        }
        return changePosition;
    }


    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stored before the validity check, so a null or rejected fix also replaces the field.
            BDMapLocationHelper.this.bdLocation = bdLocation;
            // A null fix or location type 62 is not published; another request is issued instead.
            if (bdLocation == null || bdLocation.getLocType() == 62) {
                if (mLocationClient != null) {
                    mLocationClient.requestLocation();
                }
                return;
            }
            BaseApplication.i().setLocalCity(bdLocation.getCity());
            BaseApplication.i().setLocation(bdLocation);
            LogUtils.e("onReceiveLocation", bdLocation.getCity());
            EventBusUtils.sendEvent("even_real_location", bdLocation);
            // Example: the first fix is always cached. A later fix at speed 3 is not, and
            // reBdLocation keeps the earlier fix.
            if (reBdLocation == null || isChangePosition()) {
                AppCache.saveLat(mContext, BDMapLocationHelper.this.bdLocation.getLatitude());
                AppCache.saveLon(mContext, BDMapLocationHelper.this.bdLocation.getLongitude());
                reBdLocation = bdLocation;
            }

            // With GPS off the saved fix is cleared, so the next valid fix is cached again
            // whatever its speed.
            if (!GpsUtil.isOPen(mContext)) {
                reBdLocation = null;
            }
        }


    }


    /**
     * Null before the first start and after stopLocation.
     */
    public LocationClient getmLocationClient() {
        return mLocationClient;
    }
}
