/*
 * Holds one gas station along a route for display: its name, address, small logo, position,
 * distance from the start, and a fuel grade with its pump price.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 路线沿途的加油站
 */
public class GasStationBean extends BaseBean {

    private String gasName;
    private String gasAddress;
    private String gasLogoSmall; //加油站图标
    /**
     * Position is one text, longitude first and then latitude, separated by a comma. It must be
     * split and parsed before it can be used on a map.
     */
    private String coordinate; //"经度,纬度"
    /**
     * Distance is in metres from the route's start, as a whole number.
     */
    private int distance; //距起点的距离（米）
    private String oilNo; //油号
    /**
     * The price is kept as text as received, not as a number, so it must be parsed before any
     * arithmetic.
     */
    private String priceGun; //油枪价

    public String getGasName() {
        return gasName;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    public String getGasAddress() {
        return gasAddress;
    }

    public void setGasAddress(String gasAddress) {
        this.gasAddress = gasAddress;
    }

    public String getGasLogoSmall() {
        return gasLogoSmall;
    }

    public void setGasLogoSmall(String gasLogoSmall) {
        this.gasLogoSmall = gasLogoSmall;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getOilNo() {
        return oilNo;
    }

    public void setOilNo(String oilNo) {
        this.oilNo = oilNo;
    }

    public String getPriceGun() {
        return priceGun;
    }

    public void setPriceGun(String priceGun) {
        this.priceGun = priceGun;
    }
}
