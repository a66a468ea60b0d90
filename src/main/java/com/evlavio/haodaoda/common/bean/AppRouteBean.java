/*
 * Describes one route computed by the navigation SDK, as plain data sent with a route-planning
 * request: its length, time, tolls, routing preference and track.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 导航SDK算出的一条路线，随路线规划请求上传
 */
public class AppRouteBean extends BaseBean {

    /**
     * Length is in metres as a double, while duration is in whole seconds. A route of 12500.0 and
     * 900 is 12.5 km in 15 minutes.
     */
    private double distance; //路线长度（米）
    private int duration; //预计用时（秒）
    private int tolls; //过路费
    private String strategy; //算路偏好
    /**
     * Each point is one text with longitude first, then latitude, joined by a comma.
     */
    private List<String> track; //轨迹点，每个为"经度,纬度"

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTolls() {
        return tolls;
    }

    public void setTolls(int tolls) {
        this.tolls = tolls;
    }

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public List<String> getTrack() {
        return track;
    }

    public void setTrack(List<String> track) {
        this.track = track;
    }
}
