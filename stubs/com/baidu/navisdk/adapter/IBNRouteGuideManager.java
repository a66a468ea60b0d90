/*
 * Stand-in for the Baidu navigation SDK's IBNRouteGuideManager. onCreate returns the guide page
 * (the navigation MapView with the app's added views at the bottom) and starts guiding along
 * the last planned route: every second of main-looper time it moves one second of driving at
 * the planned speed and reports onLocationChange, onSpeedUpdate and onRemainInfoUpdate to the
 * IBNaviListener; at the end onRemainInfoUpdate(0, 0), onArriveDestination and onNaviGuideEnd.
 * A new plan restarts the guide on the new route. continueNavi reports MapStateMode.NAVING;
 * onDestroy stops the guide. The other lifecycle calls do nothing.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;

public interface IBNRouteGuideManager {

    interface NaviAddViewCallback {
        View getAddedView();
    }

    View onCreate(Activity activity, BNGuideConfig config);

    void onStart();

    void onResume();

    void onForeground();

    void onStop();

    void onBackground();

    void onDestroy(boolean isQuitNavi);

    void setNaviListener(IBNaviListener listener);

    void setNaviViewListener(IBNaviViewListener listener);

    void fullView(boolean full);

    void continueNavi();
}
