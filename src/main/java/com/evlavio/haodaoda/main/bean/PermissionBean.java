/*
 * Carries a message, a tip message and four flags about permission prompts and expiry and
 * authentication state, each with a getter and a setter.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class PermissionBean extends BaseBean {
    private String message;
    private String tipMessage;
    /**
     * The explicit false matches Java's default, so every flag here starts false and both strings
     * start null.
     */
    private boolean showPermission=false; //是否显示权限提示

    public boolean isShowPermission() {
        return showPermission;
    }

    public void setShowPermission(boolean showPermission) {
        this.showPermission = showPermission;
    }

    public boolean isHaveExpired() {
        return haveExpired;
    }

    public void setHaveExpired(boolean haveExpired) {
        this.haveExpired = haveExpired;
    }

    public boolean isHaveUserAuth() {
        return haveUserAuth;
    }

    public void setHaveUserAuth(boolean haveUserAuth) {
        this.haveUserAuth = haveUserAuth;
    }

    public boolean isHaveVehicleAuth() {
        return haveVehicleAuth;
    }

    public void setHaveVehicleAuth(boolean haveVehicleAuth) {
        this.haveVehicleAuth = haveVehicleAuth;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTipMessage() {
        return tipMessage;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    /**
     * These three fields are declared after the accessors that use them, and that order has no
     * effect.
     */
    private boolean haveExpired; //是否已过期
    private boolean haveUserAuth; //是否已用户认证
    private boolean haveVehicleAuth; //是否已车辆认证

}
