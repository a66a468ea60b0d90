/*
 * Holds one point of a driving track: its coordinates, address, the time of the fix and the speed
 * at that moment.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 行车轨迹上的一个点
 */
public class TravelBean extends BaseBean {

    private double lat;
    private double lng;
    private String address;
    /**
     * The fix time is in milliseconds, kept as a long so large millisecond values fit. Speed is in
     * km/h, so 72.0 means 20 metres per second.
     */
    private long locTime; //定位时间（毫秒）
    private double speed; //速度（km/h）

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getLocTime() {
        return locTime;
    }

    public void setLocTime(long locTime) {
        this.locTime = locTime;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
