/*
 * Part of the stand-in for the Baidu navigation SDK (not a real SDK class): the common and
 * professional setting managers. Settings are accepted; the truck info and the real road
 * condition switch are kept (the latter is read back).
 */
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.struct.BNTruckInfo;

class NaviSettingManagers implements IBNCommonSettingManager, IBNProfessionalNaviSettingManager {

    private BNTruckInfo truckInfo;
    private boolean realRoadCondition;

    @Override
    public void setForceSwitch(boolean open) {
    }

    @Override
    public void setTruckLimitSwitch(boolean open) {
    }

    @Override
    public void setTruckWeightLimitSwitch(boolean open) {
    }

    @Override
    public void setYawingUseUserData(int use) {
    }

    /**
     * The truck info is stored but never read in this stub. It does not shape the straight-line
     * plan the way a truck profile shapes the SDK's road planning.
     */
    @Override
    public void setTruckInfo(BNTruckInfo truckInfo) {
        this.truckInfo = truckInfo;
    }

    @Override
    public void enableBottomBarOpen(boolean enable) {
    }

    @Override
    public void setUgcButtonEnable(boolean enable) {
    }

    @Override
    public void setVoiceButtonVisible(boolean visible) {
    }

    @Override
    public void setZoomButtonVisible(boolean visible) {
    }

    @Override
    public void setShowMainAuxiliaryOrBridge(boolean show) {
    }

    @Override
    public void setRealRoadCondition(boolean open) {
        realRoadCondition = open;
    }

    @Override
    public boolean isRealRoadConditionOpen(int naviMode) {
        return realRoadCondition;
    }

    @Override
    public void setAutoScale(boolean autoScale, int naviMode) {
    }

    @Override
    public void setDayNightMode(int mode, int naviMode) {
    }

    @Override
    public void setGuideViewMode(int mode, int naviMode) {
    }

    @Override
    public void setFullViewMode(int mode, int naviMode) {
    }

    @Override
    public void setVoiceMode(int mode, int naviMode) {
    }

    @Override
    public void setRefreshButtonVisible(boolean visible) {
    }

    @Override
    public void setRoadNameEnable(boolean enable) {
    }

    @Override
    public void setRoadConditionButtonVisible(boolean visible) {
    }

    @Override
    public void setIsAutoQuitWhenArrived(boolean autoQuit) {
    }

    @Override
    public void setHighwayEnable(boolean enable) {
    }

    @Override
    public void setMeasurementEnable(boolean enable) {
    }

    @Override
    public void setLaneLineEnable(boolean enable) {
    }

    @Override
    public void setAvoidanceReminderVisible(boolean visible) {
    }

    @Override
    public void setYawSoundEnable(boolean enable) {
    }

    @Override
    public void setRoadConditionUgcEnable(boolean fullViewButton, boolean cameraIcon) {
    }

    @Override
    public void setBottomMoreBtnEnable(boolean enable) {
    }

    @Override
    public void setAvoidanceNotificationVisible(boolean visible) {
    }
}
