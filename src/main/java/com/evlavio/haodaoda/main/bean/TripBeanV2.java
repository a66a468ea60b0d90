/*
 * Holds a trip result tied to a vehicle. It carries start and end coordinate strings, vehicle
 * axes, size and weight, a route preference, a default route and a list of RouteBeanV2 routes,
 * plus two flags and a tip message. Each member is a private field with a plain getter and setter
 * and no checks. The numeric fields use boxed types and may be null, whereas lockRoute and
 * hadExperienceRoute are primitives that default to false.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

public class TripBeanV2 extends BaseBean {

    private String vehicleId;
    /**
     * Coordinates are kept as single strings, and this class neither parses them nor checks their
     * format.
     */
    private String startCoordinate;
    private String endCoordinate;
    /**
     * axes, vehicleWidth, vehicleHeight and totalWeight are boxed, so unboxing one into a
     * primitive throws NullPointerException when it is unset. No unit or range is enforced here.
     */
    private Integer axes;
    private Double vehicleWidth;
    private Double vehicleHeight;
    private Double totalWeight;
    private Integer routePreferType;
    /**
     * defaultRoute is an Integer that is not checked against routeList, and it may be null.
     */
    private Integer defaultRoute;
    /**
     * routeList keeps the caller's reference, and getRouteList returns that same list, which may
     * be null.
     */
    private List<RouteBeanV2> routeList;
    private boolean lockRoute;
    private boolean hadExperienceRoute;
    private String noYearVipExperienceTip;


    public String getNoYearVipExperienceTip() {
        return noYearVipExperienceTip;
    }

    public void setNoYearVipExperienceTip(String noYearVipExperienceTip) {
        this.noYearVipExperienceTip = noYearVipExperienceTip;
    }

    public boolean isHadExperienceRoute() {
        return hadExperienceRoute;
    }

    public void setHadExperienceRoute(boolean hadExperienceRoute) {
        this.hadExperienceRoute = hadExperienceRoute;
    }

    public boolean isLockRoute() {
        return lockRoute;
    }

    public void setLockRoute(boolean lockRoute) {
        this.lockRoute = lockRoute;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getStartCoordinate() {
        return startCoordinate;
    }

    public void setStartCoordinate(String startCoordinate) {
        this.startCoordinate = startCoordinate;
    }

    public String getEndCoordinate() {
        return endCoordinate;
    }

    public void setEndCoordinate(String endCoordinate) {
        this.endCoordinate = endCoordinate;
    }

    public Integer getAxes() {
        return axes;
    }

    public void setAxes(Integer axes) {
        this.axes = axes;
    }

    public Double getVehicleWidth() {
        return vehicleWidth;
    }

    public void setVehicleWidth(Double vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    public Double getVehicleHeight() {
        return vehicleHeight;
    }

    public void setVehicleHeight(Double vehicleHeight) {
        this.vehicleHeight = vehicleHeight;
    }

    public Double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(Double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public Integer getRoutePreferType() {
        return routePreferType;
    }

    public void setRoutePreferType(Integer routePreferType) {
        this.routePreferType = routePreferType;
    }

    public Integer getDefaultRoute() {
        return defaultRoute;
    }

    public void setDefaultRoute(Integer defaultRoute) {
        this.defaultRoute = defaultRoute;
    }

    public List<RouteBeanV2> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<RouteBeanV2> routeList) {
        this.routeList = routeList;
    }

}
