/*
 * Part of the stand-in for the Baidu navigation SDK (not a real SDK class): init state, CUID
 * and the navigation MapView. The MapView is made with the running application's context (the
 * context given to init when that cannot be had), and made again if the application changes.
 */
package com.baidu.navisdk.adapter;

import android.content.Context;

import com.baidu.mapapi.map.MapView;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

import java.util.UUID;

class NaviManager implements IBaiduNaviManager, IBNMapManager {

    private final String cuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
    private Context context;
    private boolean inited;
    private MapView mapView;

    @Override
    public void init(Context context, BNaviInitConfig config) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        INaviInitListener listener = config == null ? null : config.getNaviInitListener();
        if (listener != null) {
            listener.initStart();
            listener.onAuthResult(0, "success");
        }
        inited = true;
        if (listener != null) {
            listener.initSuccess();
        }
    }

    @Override
    public boolean isInited() {
        return inited;
    }

    @Override
    public void enableOutLog(boolean enable) {
    }

    @Override
    public String getCUID() {
        return cuid;
    }

    @Override
    public String getSDKVersion() {
        return "stand-in";
    }

    @Override
    public void setVdrEnable(boolean enable) {
    }

    @Override
    public MapView getMapView() {
        Context app = applicationContext();
        Context ctx = app != null ? app : context;
        if (ctx == null) {
            return null;
        }
        if (mapView == null || mapView.getContext() != ctx) {
            mapView = new MapView(ctx);
        }
        return mapView;
    }

    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
