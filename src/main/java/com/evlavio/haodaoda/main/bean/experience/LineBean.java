/*
 * Carries the summary of one planned route: fees, distances split by road class, duration, counts
 * of lights and cameras, the start and end descriptions, a route hash, a list of track strings, a
 * total amount and a lock flag. The class only stores and returns these values. Most measures are
 * Strings, and only amount and lockRoute are primitives.
 */
package com.evlavio.haodaoda.main.bean.experience;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

public class LineBean extends BaseBean {

    private String oilFee;//约耗油
    private String highwayFee;//总过路过桥费用
    private String trafficLights;//走过红绿灯数量
    private String speedCameraNum;//走过的超速摄像头建设信息
    private String lowestSpeedLimit;//最低允许行驶速度
    private String oneLaneDistance;//走过的一级道路和四车道以及三车道信息
    private String distance;//总距离
    private String duration;//行驶时间
    private String routeHash;
    /**
     * The setter keeps the list reference it is given, not a copy, so later changes to that list
     * show through getTrackList, and the field is null until set.
     */
    private List<String> trackList;
    /**
     * Unlike the other fees this total is a double, so it defaults to 0.0 rather than null and can
     * be summed without parsing.
     */
    private double amount;//油费合计
    private String startDesc;
    private String endDesc;
    /**
     * Defaults to false until setLockRoute is called.
     */
    private boolean lockRoute;

    /**
     * These three split the distance by road class, as the line comments say, and like distance
     * they are stored as text with no unit fixed here.
     */
    private String highDistance;//高速信息
    private String gshDis;//普通公路信息
    private String xDis;//县道县间信息

    public String getHighDistance() {
        return highDistance;
    }

    public void setHighDistance(String highDistance) {
        this.highDistance = highDistance;
    }

    public String getGshDis() {
        return gshDis;
    }

    public void setGshDis(String gshDis) {
        this.gshDis = gshDis;
    }

    /**
     * The accessor names keep the field's lowercase x right after get and set, so code that binds
     * properties by name has to use this exact spelling.
     */
    public String getxDis() {
        return xDis;
    }

    public void setxDis(String xDis) {
        this.xDis = xDis;
    }

    public String getOilFee() {
        return oilFee;
    }

    public void setOilFee(String oilFee) {
        this.oilFee = oilFee;
    }

    public String getHighwayFee() {
        return highwayFee;
    }

    public void setHighwayFee(String highwayFee) {
        this.highwayFee = highwayFee;
    }

    public String getTrafficLights() {
        return trafficLights;
    }

    public void setTrafficLights(String trafficLights) {
        this.trafficLights = trafficLights;
    }

    public String getSpeedCameraNum() {
        return speedCameraNum;
    }

    public void setSpeedCameraNum(String speedCameraNum) {
        this.speedCameraNum = speedCameraNum;
    }

    public String getLowestSpeedLimit() {
        return lowestSpeedLimit;
    }

    public void setLowestSpeedLimit(String lowestSpeedLimit) {
        this.lowestSpeedLimit = lowestSpeedLimit;
    }

    public String getOneLaneDistance() {
        return oneLaneDistance;
    }

    public void setOneLaneDistance(String oneLaneDistance) {
        this.oneLaneDistance = oneLaneDistance;
    }

    public String getStartDesc() {
        return startDesc;
    }

    public void setStartDesc(String startDesc) {
        this.startDesc = startDesc;
    }

    public String getEndDesc() {
        return endDesc;
    }

    public void setEndDesc(String endDesc) {
        this.endDesc = endDesc;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }



    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public List<String> getTrackList() {
        return trackList;
    }

    public void setTrackList(List<String> trackList) {
        this.trackList = trackList;
    }

    public boolean isLockRoute() {
        return lockRoute;
    }

    public void setLockRoute(boolean lockRoute) {
        this.lockRoute = lockRoute;
    }

    public String getRouteHash() {
        return routeHash;
    }

    public void setRouteHash(String routeHash) {
        this.routeHash = routeHash;
    }

    /**
     * Returns 0.0 when the amount was never set, which callers cannot tell apart from a real zero
     * total.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
