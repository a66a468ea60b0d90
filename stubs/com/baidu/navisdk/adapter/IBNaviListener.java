/*
 * Stand-in for the Baidu navigation SDK's IBNaviListener: guidance callbacks, all no-ops, for
 * the app to override. The stand-in guide calls onLocationChange, onSpeedUpdate,
 * onRemainInfoUpdate, onMapStateChange, onArriveDestination and onNaviGuideEnd.
 */
package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNavLineItem;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;

import java.util.List;

public class IBNaviListener {

    public enum DayNightMode {
        DAY, NIGHT
    }

    public enum MapStateMode {
        BROWSE, NAVING
    }

    /**
     * This stub's enum has no constants, so only null can be passed as an Action, unlike the SDK's
     * enum, which has values for these callbacks to report.
     */
    public enum Action {
    }

    public void onArriveDestination() {
    }

    public void onArrivedWayPoint(int index) {
    }

    public void onDayNightChanged(DayNightMode mode) {
    }

    public void onEnlargeMapUpdate(Action action, View view, String roadName, int remainDistance,
                                   String progress, Bitmap bitmap) {
    }

    public void onFastExitWayInfoUpdate(Action action, String name, int distance, String id) {
    }

    public void onGuideInfoUpdate(BNaviInfo naviInfo) {
    }

    public void onHeavyTraffic() {
    }

    public void onHighWayInfoUpdate(Action action, BNHighwayInfo info) {
    }

    public void onLaneInfoUpdate(Action action, List<BNavLineItem> laneItems) {
    }

    public void onLocationChange(BNaviLocation location) {
    }

    public void onMainSideBridgeUpdate(int type) {
    }

    public void onMapStateChange(MapStateMode mode) {
    }

    public void onNaviGuideEnd() {
    }

    public void onNotificationShow(String message) {
    }

    public void onOverSpeed(int speed, int speedLimit) {
    }

    public void onPreferChanged(int prefer) {
    }

    /** Remaining distance in metres and time in seconds. */
    public void onRemainInfoUpdate(int remainDistance, int remainTime) {
    }

    public void onRoadConditionInfoUpdate(double progress, List<BNRoadCondition> conditions) {
    }

    public void onRoadNameUpdate(String roadName) {
    }

    /** Speed in km/h. */
    public void onSpeedUpdate(int speed, int speedLimit) {
    }

    public void onStartYawing(String info) {
    }

    public void onYawingArriveViaPoint(int index) {
    }

    public void onYawingSuccess() {
    }
}
