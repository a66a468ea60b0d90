/*
 * Holds one candidate route as a mutable value object. It carries the end points, identifiers,
 * time, distance and fee figures, plus nested lists for conditions and waypoints and extended road
 * data in a RouteExtBean. Every member is a private field behind a plain getter and setter that
 * returns or assigns the field with no checks, conversion or copying, so the class enforces no
 * rules of its own. Numeric figures and their display strings are separate fields, and nothing
 * links them, so whoever fills one must also fill the other.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.route.TracesBean;

import java.util.List;

/**
 * Extends BaseBean, so anything BaseBean adds applies here as well. No constructor is declared, so
 * the implicit no-argument one leaves every field null until a setter runs.
 */
public class RouteBeanV2 extends BaseBean {

    /**
     * Start and end are AddressBean references stored as given. The getter returns that same
     * object, so a change made through it is seen by everything holding this route.
     */
    private AddressBean startPoint;
    private AddressBean endPoint;
    /**
     * routeId and extRouteId are two independent string identifiers, and nothing here relates or
     * validates one against the other.
     */
    private String routeId;
    private String lineName;
    private String lineIcon;
    private String extRouteId;
    /**
     * The arrival time is kept as an unparsed string, so its format is whatever the setter
     * received.
     */
    private String estimateArriveTime;
    /**
     * Each Integer figure from here down may be null. Unboxing one, as in int t = getTotalTime(),
     * throws NullPointerException when it was never set.
     */
    private Integer totalTime;
    /**
     * The string is stored apart from its number. Calling setTotalTime(3600) leaves totalTimeStr
     * unchanged, so both must be set together to stay consistent. The same holds for the drive,
     * rest and every distance pair below.
     */
    private String totalTimeStr;
    private Integer driveTime;
    private String driveTimeStr;
    private Integer restTime;
    private String restTimeStr;
    /**
     * Nothing enforces that highDistance, gsDistance and otherDistance add up to totalDistance;
     * each is set on its own.
     */
    private Integer totalDistance;
    private String totalDistanceStr;
    private Integer highDistance;
    private String highDistanceStr;
    private Integer gsDistance;
    private String gsDistanceStr;
    private Integer otherDistance;
    private String otherDistanceStr;
    /**
     * totalFee is not computed from the three fee parts. With oilFee 100, highwayFee 50 and
     * otherFee 0, getTotalFee still returns whatever was last set, which need not be 150.
     */
    private Integer totalFee;
    private Integer oilFee;
    private Integer highwayFee;
    private Integer otherFee;
    /**
     * track is one opaque string that this class neither splits nor decodes.
     */
    private String track;
    /**
     * routeType is an unconstrained Integer, and no set of allowed values is checked here.
     */
    private Integer routeType;
    private Integer trafficLights;
    private Integer restrictionCount;
    /**
     * routeConditions and waypointList keep the caller's list reference and may be null or empty,
     * so code iterating them must handle both cases.
     */
    private List<TracesBean> routeConditions;
    private List<AddressBean> waypointList;
    /**
     * extInfo stays null unless a setter supplies it, so any access to its nested lists needs a
     * null check first.
     */
    private RouteExtBean extInfo;

    public AddressBean getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(AddressBean startPoint) {
        this.startPoint = startPoint;
    }

    public AddressBean getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(AddressBean endPoint) {
        this.endPoint = endPoint;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getLineIcon() {
        return lineIcon;
    }

    public void setLineIcon(String lineIcon) {
        this.lineIcon = lineIcon;
    }

    public String getExtRouteId() {
        return extRouteId;
    }

    public void setExtRouteId(String extRouteId) {
        this.extRouteId = extRouteId;
    }

    public String getEstimateArriveTime() {
        return estimateArriveTime;
    }

    public void setEstimateArriveTime(String estimateArriveTime) {
        this.estimateArriveTime = estimateArriveTime;
    }

    public Integer getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Integer totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalTimeStr() {
        return totalTimeStr;
    }

    public void setTotalTimeStr(String totalTimeStr) {
        this.totalTimeStr = totalTimeStr;
    }

    public Integer getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(Integer driveTime) {
        this.driveTime = driveTime;
    }

    public String getDriveTimeStr() {
        return driveTimeStr;
    }

    public void setDriveTimeStr(String driveTimeStr) {
        this.driveTimeStr = driveTimeStr;
    }

    public Integer getRestTime() {
        return restTime;
    }

    public void setRestTime(Integer restTime) {
        this.restTime = restTime;
    }

    public String getRestTimeStr() {
        return restTimeStr;
    }

    public void setRestTimeStr(String restTimeStr) {
        this.restTimeStr = restTimeStr;
    }

    public Integer getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(Integer totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getTotalDistanceStr() {
        return totalDistanceStr;
    }

    public void setTotalDistanceStr(String totalDistanceStr) {
        this.totalDistanceStr = totalDistanceStr;
    }

    public Integer getHighDistance() {
        return highDistance;
    }

    public void setHighDistance(Integer highDistance) {
        this.highDistance = highDistance;
    }

    public String getHighDistanceStr() {
        return highDistanceStr;
    }

    public void setHighDistanceStr(String highDistanceStr) {
        this.highDistanceStr = highDistanceStr;
    }

    public Integer getGsDistance() {
        return gsDistance;
    }

    public void setGsDistance(Integer gsDistance) {
        this.gsDistance = gsDistance;
    }

    public String getGsDistanceStr() {
        return gsDistanceStr;
    }

    public void setGsDistanceStr(String gsDistanceStr) {
        this.gsDistanceStr = gsDistanceStr;
    }

    public Integer getOtherDistance() {
        return otherDistance;
    }

    public void setOtherDistance(Integer otherDistance) {
        this.otherDistance = otherDistance;
    }

    public String getOtherDistanceStr() {
        return otherDistanceStr;
    }

    public void setOtherDistanceStr(String otherDistanceStr) {
        this.otherDistanceStr = otherDistanceStr;
    }

    public Integer getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Integer totalFee) {
        this.totalFee = totalFee;
    }

    public Integer getOilFee() {
        return oilFee;
    }

    public void setOilFee(Integer oilFee) {
        this.oilFee = oilFee;
    }

    public Integer getHighwayFee() {
        return highwayFee;
    }

    public void setHighwayFee(Integer highwayFee) {
        this.highwayFee = highwayFee;
    }

    public Integer getOtherFee() {
        return otherFee;
    }

    public void setOtherFee(Integer otherFee) {
        this.otherFee = otherFee;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public Integer getRouteType() {
        return routeType;
    }

    public void setRouteType(Integer routeType) {
        this.routeType = routeType;
    }

    public Integer getTrafficLights() {
        return trafficLights;
    }

    public void setTrafficLights(Integer trafficLights) {
        this.trafficLights = trafficLights;
    }

    public Integer getRestrictionCount() {
        return restrictionCount;
    }

    public void setRestrictionCount(Integer restrictionCount) {
        this.restrictionCount = restrictionCount;
    }

    public List<AddressBean> getWaypointList() {
        return waypointList;
    }

    public void setWaypointList(List<AddressBean> waypointList) {
        this.waypointList = waypointList;
    }

    public List<TracesBean> getRouteConditions() {
        return routeConditions;
    }

    public void setRouteConditions(List<TracesBean> routeConditions) {
        this.routeConditions = routeConditions;
    }

    public RouteExtBean getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(RouteExtBean extInfo) {
        this.extInfo = extInfo;
    }

}
