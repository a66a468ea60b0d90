/*
 * Stand-in for the Baidu navigation SDK's BaiduNaviManagerFactory (the real engine is native
 * and needs Baidu's servers): one manager of each kind per process. Routes are straight legs
 * between the nodes (see NaviRoutePlanManager); the guide drives along them (see
 * NaviRouteGuideManager).
 */
package com.baidu.navisdk.adapter;

public class BaiduNaviManagerFactory {

    private static final NaviManager NAVI_MANAGER = new NaviManager();
    private static final NaviSettingManagers SETTING_MANAGERS = new NaviSettingManagers();
    private static final NaviRoutePlanManager ROUTE_PLAN_MANAGER = new NaviRoutePlanManager();
    private static final NaviRouteGuideManager ROUTE_GUIDE_MANAGER = new NaviRouteGuideManager(ROUTE_PLAN_MANAGER, NAVI_MANAGER);
    private static final IBNCruiserManager CRUISER_MANAGER = new IBNCruiserManager() {
        @Override
        public boolean isCruiserStarted() {
            return false;
        }

        @Override
        public void stopCruise() {
        }
    };
    private static final NaviTTSManager TTS_MANAGER = new NaviTTSManager();

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static IBNCommonSettingManager getCommonSettingManager() {
        return SETTING_MANAGERS;
    }

    public static IBNProfessionalNaviSettingManager getProfessionalNaviSettingManager() {
        return SETTING_MANAGERS;
    }

    public static IBNCruiserManager getCruiserManager() {
        return CRUISER_MANAGER;
    }

    public static IBNMapManager getMapManager() {
        return NAVI_MANAGER;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE_MANAGER;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS_MANAGER;
    }
}
