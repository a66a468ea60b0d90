/*
 * Holds one service area or toll station along a route, with its position, kind, distance from the
 * start, and formatted distance and time.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 路线沿途的收费站或服务区
 */
public class RouteAddressBean extends BaseBean {

    private String name;
    /**
     * Longitude first, then latitude, in one comma-separated text.
     */
    private String location; //"经度,纬度"
    /**
     * Kind codes: 0 is a service area, 10 a toll entrance, 11 a toll exit, 12 a toll station. Code
     * that shows these must handle all four.
     */
    private int type; //0 服务区 10 收费站入口 11 收费站出口 12 收费站
    private int distance; //距起点的距离（米）
    private String distanceStr; //预计里程（已格式化）
    private String timeStr; //预计行驶时间（已格式化）

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
