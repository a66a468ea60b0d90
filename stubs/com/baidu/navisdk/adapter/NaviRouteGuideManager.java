/*
 * Part of the stand-in for the Baidu navigation SDK (not a real SDK class): the route guide
 * described in IBNRouteGuideManager.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNaviLocation;

class NaviRouteGuideManager implements IBNRouteGuideManager {

    private static final long TICK_MILLIS = 1000;

    private final NaviRoutePlanManager planManager;
    private final NaviManager naviManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IBNaviListener naviListener;
    private IBNaviViewListener naviViewListener;
    private NaviRoute route;
    private double travelled;
    private boolean guiding;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    NaviRouteGuideManager(NaviRoutePlanManager planManager, NaviManager naviManager) {
        this.planManager = planManager;
        this.naviManager = naviManager;
    }

    @Override
    public View onCreate(Activity activity, BNGuideConfig config) {
        // The page holds only the map and the app's added views, with none of the SDK guide page's
        // own buttons, so naviViewListener never receives a click.
        FrameLayout page = new FrameLayout(activity);
        MapView mapView = naviManager.getMapView();
        if (mapView != null) {
            detach(mapView);
            page.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        LinearLayout bottom = new LinearLayout(activity);
        bottom.setOrientation(LinearLayout.VERTICAL);
        if (config != null) {
            for (NaviAddViewCallback callback : config.getAddedViews()) {
                View added = callback == null ? null : callback.getAddedView();
                if (added != null) {
                    detach(added);
                    bottom.addView(added, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }
        page.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        route = null;
        guiding = true;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MILLIS);
        return page;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void step() {
        if (!guiding) {
            return;
        }
        NaviRoute planned = planManager.currentRoute();
        if (planned == null) {
            handler.postDelayed(tick, TICK_MILLIS);
            return;
        }
        if (planned != route) {
            route = planned;
            travelled = 0;
        }
        // The position is simulated, unlike the SDK's guide, which follows the vehicle along
        // planned roads. Each one-second tick moves it SPEED_MPS metres (about 16.7 m) along
        // straight legs, and onSpeedUpdate reports a speed limit of 0.
        travelled = Math.min(route.length, travelled + NaviRoute.SPEED_MPS * TICK_MILLIS / 1000.0);
        boolean arrived = travelled >= route.length;
        IBNaviListener listener = naviListener;
        if (listener != null) {
            LatLng point = route.pointAt(travelled);
            BNaviLocation location = new BNaviLocation();
            location.latitude = point.latitude;
            location.longitude = point.longitude;
            location.speed = NaviRoute.SPEED_KMH;
            location.direction = route.bearingAt(travelled);
            location.accuracy = 5;
            location.time = System.currentTimeMillis();
            listener.onLocationChange(location);
            listener.onSpeedUpdate(NaviRoute.SPEED_KMH, 0);
            double remain = route.length - travelled;
            listener.onRemainInfoUpdate((int) Math.round(remain), (int) Math.round(remain / NaviRoute.SPEED_MPS));
        }
        if (arrived) {
            guiding = false;
            if (listener != null) {
                listener.onArriveDestination();
                listener.onNaviGuideEnd();
            }
            return;
        }
        handler.postDelayed(tick, TICK_MILLIS);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onDestroy(boolean isQuitNavi) {
        guiding = false;
        handler.removeCallbacks(tick);
        naviListener = null;
        naviViewListener = null;
    }

    @Override
    public void setNaviListener(IBNaviListener listener) {
        this.naviListener = listener;
    }

    @Override
    public void setNaviViewListener(IBNaviViewListener listener) {
        this.naviViewListener = listener;
    }

    @Override
    public void fullView(boolean full) {
    }

    @Override
    public void continueNavi() {
        if (naviListener != null) {
            naviListener.onMapStateChange(IBNaviListener.MapStateMode.NAVING);
        }
    }
}
