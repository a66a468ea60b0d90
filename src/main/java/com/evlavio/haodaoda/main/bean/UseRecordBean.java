/*
 * Holds one entry of a driving history list: start and end descriptions and times, distance,
 * duration, fuel consumption and a travel identifier, each behind a plain getter and setter.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 开车历史记录列表数据返回类
 */

public class UseRecordBean extends BaseBean {
    /**
     * Every field, including distance, duration and the times, is a String. Values are stored
     * exactly as supplied, so sorting or arithmetic on them needs parsing by the caller, and unset
     * fields are null.
     */
    private String distance;
    private String duration;
    private String endDesc;
    private String endTime;
    private String fuelConsumption;
    private String startDesc;
    private String startTime;
    /**
     * travelId is the only identifier here, and nothing checks it for null or uniqueness.
     */
    private String travelId;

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

    public String getEndDesc() {
        return endDesc;
    }

    public void setEndDesc(String endDesc) {
        this.endDesc = endDesc;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFuelConsumption() {
        return fuelConsumption;
    }

    public void setFuelConsumption(String fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public String getStartDesc() {
        return startDesc;
    }

    public void setStartDesc(String startDesc) {
        this.startDesc = startDesc;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTravelId() {
        return travelId;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }
}
