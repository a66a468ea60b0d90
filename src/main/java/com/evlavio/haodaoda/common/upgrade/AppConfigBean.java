/*
 * Plain holder for two global flags, a location check and a camera permission, carried in
 * VersionBean's globalConfig. Its methods only read and write these flags.
 */
package com.evlavio.haodaoda.common.upgrade;

/**
 * Describe : 版本检测全局参数
 */
public class AppConfigBean {
    /**
     * checkGps    检测定位
     */
    private boolean checkGps;
    /**
     * permissionPhoto  相机权限
     */
    private boolean permissionPhoto;


    public boolean isCheckGps() {
        return checkGps;
    }

    public void setCheckGps(boolean checkGps) {
        this.checkGps = checkGps;
    }

    public boolean isPermissionPhoto() {
        return permissionPhoto;
    }

    public void setPermissionPhoto(boolean permissionPhoto) {
        this.permissionPhoto = permissionPhoto;
    }
}
