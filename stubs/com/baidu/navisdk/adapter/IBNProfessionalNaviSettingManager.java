/*
 * Stand-in for the Baidu navigation SDK's professional navigation setting manager: guide page
 * settings (accepted; only the real road condition switch is read back).
 */
package com.baidu.navisdk.adapter;

public interface IBNProfessionalNaviSettingManager {

    void enableBottomBarOpen(boolean enable);

    void setUgcButtonEnable(boolean enable);

    void setVoiceButtonVisible(boolean visible);

    void setZoomButtonVisible(boolean visible);

    void setShowMainAuxiliaryOrBridge(boolean show);

    void setRealRoadCondition(boolean open);

    boolean isRealRoadConditionOpen(int naviMode);

    void setAutoScale(boolean autoScale, int naviMode);

    void setDayNightMode(int mode, int naviMode);

    void setGuideViewMode(int mode, int naviMode);

    void setFullViewMode(int mode, int naviMode);

    void setVoiceMode(int mode, int naviMode);

    void setRefreshButtonVisible(boolean visible);

    void setRoadNameEnable(boolean enable);

    void setRoadConditionButtonVisible(boolean visible);

    void setIsAutoQuitWhenArrived(boolean autoQuit);

    void setHighwayEnable(boolean enable);

    void setMeasurementEnable(boolean enable);

    void setLaneLineEnable(boolean enable);

    void setAvoidanceReminderVisible(boolean visible);

    void setYawSoundEnable(boolean enable);

    void setRoadConditionUgcEnable(boolean fullViewButton, boolean cameraIcon);

    void setBottomMoreBtnEnable(boolean enable);

    void setAvoidanceNotificationVisible(boolean visible);
}
