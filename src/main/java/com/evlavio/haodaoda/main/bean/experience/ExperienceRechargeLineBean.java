/*
 * Holds one purchased route entry: a buy time, a cost and a route time, the route hash, and the
 * start and end points, each as an adcode plus a description. All fields are Strings with plain
 * getters and setters and no checks.
 */
package com.evlavio.haodaoda.main.bean.experience;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class ExperienceRechargeLineBean extends BaseBean {

    /**
     * Times and cost are kept as Strings, so no date or number format is enforced here, and each
     * field stays null until its setter runs.
     */
    private String buyTime;
    private String cost;
    private String routeTime;
    private String routeHash;
    private String startAdcode;
    private String startDesc;
    private String endAdcode;
    private String endDesc;

    /**
     * Getters return the stored reference and setters overwrite it without checks, so null or
     * empty values pass through unchanged.
     */
    public String getRouteHash() {
        return routeHash;
    }

    public void setRouteHash(String routeHash) {
        this.routeHash = routeHash;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getRouteTime() {
        return routeTime;
    }

    public void setRouteTime(String routeTime) {
        this.routeTime = routeTime;
    }

    public String getStartAdcode() {
        return startAdcode;
    }

    public void setStartAdcode(String startAdcode) {
        this.startAdcode = startAdcode;
    }

    public String getStartDesc() {
        return startDesc;
    }

    public void setStartDesc(String startDesc) {
        this.startDesc = startDesc;
    }

    public String getEndAdcode() {
        return endAdcode;
    }

    public void setEndAdcode(String endAdcode) {
        this.endAdcode = endAdcode;
    }

    public String getEndDesc() {
        return endDesc;
    }

    public void setEndDesc(String endDesc) {
        this.endDesc = endDesc;
    }
}
