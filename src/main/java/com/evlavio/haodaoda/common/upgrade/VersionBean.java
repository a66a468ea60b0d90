/*
 * Version-check data: the newest version name, its description and download address, the force
 * flag, the global config, and updateState, which CheckVersion computes.
 */
package com.evlavio.haodaoda.common.upgrade;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 描述：检查版本实体类
 */
public class VersionBean extends BaseBean {

    /**
     * Holds an UpdateState index. CheckVersion.getVersion overwrites it on every comparison, and
     * the check methods then read it to choose an optional or forced update.
     */
    private int updateState; // 升级状态

    private String applicationVersion; // 版本号

    private String applicationUpgradeDesc; // 版本描述

    /**
     * Passed to AppUpdater when the user taps commit in UpgradeDialog.
     */
    private String downloadUrl; // 新包下载地址

    /**
     * When true, a newer version is marked MUST_UPDATA instead of CAN_UPDATA.
     */
    private boolean applicationForceUpgrade;// 是否强制升级

    private AppConfigBean globalConfig;

    public int getUpdateState() {
        return updateState;
    }

    public void setUpdateState(int updateState) {
        this.updateState = updateState;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public String getApplicationUpgradeDesc() {
        return applicationUpgradeDesc;
    }

    public void setApplicationUpgradeDesc(String applicationUpgradeDesc) {
        this.applicationUpgradeDesc = applicationUpgradeDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isApplicationForceUpgrade() {
        return applicationForceUpgrade;
    }

    public void setApplicationForceUpgrade(boolean applicationForceUpgrade) {
        this.applicationForceUpgrade = applicationForceUpgrade;
    }

    public AppConfigBean getGlobalConfig() {
        return globalConfig;
    }

    public void setGlobalConfig(AppConfigBean globalConfig) {
        this.globalConfig = globalConfig;
    }
}
