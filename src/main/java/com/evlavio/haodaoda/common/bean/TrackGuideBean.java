/*
 * Data holder for one route: start and end names, city names, adcodes and coordinates, route ids,
 * distance, drive time, highway fee, restriction count, traffic lights, a track string, the
 * vehicleId, and lists of waypoints and route conditions. Every value, numeric-looking ones
 * included, is kept as text and returned unchanged, so parsing belongs to callers. Unlike CarInfo,
 * no getter here converts anything.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.bean.route.TracesBean;

import java.util.List;

public class TrackGuideBean extends BaseBean {

    /**
     * Numeric-looking fields such as this one, highwayFee, restrictionCount, totalDistance and
     * trafficLights are Strings: empty, null or non-numeric text passes through untouched, and a
     * caller parsing them must handle all three.
     */
    private String driveTime;
    private String endAdcode;
    private String endCityName;
    /**
     * Start and end coordinates are each a single string, not a numeric pair; this class does not
     * split or check them.
     */
    private String endCoordinate;
    private String endName;
    private String extRouteId;
    private String highwayFee;
    private String restrictionCount;
    /**
     * Java serialization through BaseBean also writes both lists, so the list objects and their
     * elements must be serializable at runtime or writeObject throws NotSerializableException.
     */
    private List<TracesBean> routeConditions;
    /**
     * routeId and extRouteId are separate fields; neither is derived from the other.
     */
    private String routeId;
    private String startAdcode;
    private String startCityName;
    private String startCoordinate;
    private String startName;
    private String totalDistance;
    private String track;
    private String trafficLights;
    private String vehicleId;
    /**
     * AddressBean is not imported, so it resolves to the class of that name in this same package,
     * while TracesBean comes from the route subpackage.
     */
    private List<AddressBean> waypointList;

    public List<AddressBean> getWaypointList() {
        return waypointList;
    }

    public void setWaypointList(List<AddressBean> waypointList) {
        this.waypointList = waypointList;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getRestrictionCount() {
        return restrictionCount;
    }

    public void setRestrictionCount(String restrictionCount) {
        this.restrictionCount = restrictionCount;
    }

    public String getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(String driveTime) {
        this.driveTime = driveTime;
    }

    public String getEndAdcode() {
        return endAdcode;
    }

    public void setEndAdcode(String endAdcode) {
        this.endAdcode = endAdcode;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getEndCoordinate() {
        return endCoordinate;
    }

    public void setEndCoordinate(String endCoordinate) {
        this.endCoordinate = endCoordinate;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getExtRouteId() {
        return extRouteId;
    }

    public void setExtRouteId(String extRouteId) {
        this.extRouteId = extRouteId;
    }

    public String getHighwayFee() {
        return highwayFee;
    }

    public void setHighwayFee(String highwayFee) {
        this.highwayFee = highwayFee;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getStartAdcode() {
        return startAdcode;
    }

    public void setStartAdcode(String startAdcode) {
        this.startAdcode = startAdcode;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getStartCoordinate() {
        return startCoordinate;
    }

    public void setStartCoordinate(String startCoordinate) {
        this.startCoordinate = startCoordinate;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public String getTrafficLights() {
        return trafficLights;
    }

    public void setTrafficLights(String trafficLights) {
        this.trafficLights = trafficLights;
    }


    /**
     * Returns the stored list reference itself, so changes made through it show up in this bean;
     * null until set.
     */
    public List<TracesBean> getRouteConditions() {
        return routeConditions;
    }

    public void setRouteConditions(List<TracesBean> routeConditions) {
        this.routeConditions = routeConditions;
    }

}
