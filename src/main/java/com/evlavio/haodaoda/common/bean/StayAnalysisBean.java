/*
 * Holds one place where the vehicle stopped: its address, its position, and how long it stayed as
 * text for display.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 车辆的一个停留点
 */
public class StayAnalysisBean extends BaseBean {

    private String address;
    /**
     * Longitude before latitude, comma-separated, as in the route beans.
     */
    private String coordinate; //"经度,纬度"
    private String timeStr; //停留时间（已格式化）

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
