/*
 * Carries the data of one navigation trip as plain fields with matching getters and setters, on
 * top of BaseBean. Most values, including counts, distances, fees, times and coordinates, are kept
 * as strings and never parsed here, so callers that need numbers must convert them and handle null
 * or malformed text themselves. Nested data comes through one OverBean and a list of AddressBean
 * waypoints, both held by reference. No method checks or links fields to each other, so any
 * combination of values can be set.
 */
package com.evlavio.haodaoda.common.bean.navi;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.bean.AddressBean;

import java.util.List;

public class NaviBean extends BaseBean {

    /**
     * Kept as text like the other duration and count fields; an unset value is null, not zero.
     */
    private String actualDuration;
    private String avoidCongestionCount;
    private String avoidRstrictionCount;
    /**
     * Primitive flag that defaults to false, so a bean never given a value reads as no route
     * change.
     */
    private boolean changeRoute;
    /**
     * Primitive long, so an unset value reads as 0 rather than null; callers cannot tell unset
     * from an explicit 0.
     */
    private long changeRouteTime;
    private String cross;
    private String economizeFuelConsumption;
    private String economizeTolls;
    private String endAdcode;
    /**
     * Each coordinate is a single string; this class does no splitting or range checking of its
     * parts.
     */
    private String endCoordinate;
    /**
     * Values ending in Str are held as text; no date parsing or formatting happens in this class.
     */
    private String estimateArriveTimeStr;
    private String extRouteId;
    /**
     * Defaults to false, and finishDesc is a separate string that nothing here keeps in step with
     * this flag.
     */
    private boolean finish;
    private String finishDesc;
    private String highwayFee;
    private String manualSwitchVoice;
    private String oilFee;
    private String operExceptionMsg;
    private String optimizeRouteCount;
    /**
     * Null until setOverEffectRe is called, so callers of getOverEffectRe must check before
     * reading its description or item list.
     */
    private OverBean overEffectRe;
    private String planDuration;
    /**
     * Plan start and end times are independent strings; nothing checks that the start comes before
     * the end.
     */
    private String planEndTime;
    private String planStartTime;
    private String preferenceDesc;
    /**
     * An int that defaults to 0, while preferenceDesc is separate text; the two are set
     * independently.
     */
    private int preferenceType;
    /**
     * Primitive long defaulting to 0, unlike the string-typed planDuration and actualDuration.
     */
    private long recommendTotalTime;
    private String startAdcode;
    private String startCoordinate;
    private String supplementVoice;
    private String tip;
    /**
     * An int defaulting to 0 that sits beside the tip text; neither setter touches the other
     * field.
     */
    private int tipTime;
    private String totalDistance;
    private String totalFee;
    /**
     * Stored as one opaque string and returned unchanged by getTrack.
     */
    private String track;
    private String travelId;
    /**
     * The list passed to setUserWaypointList is stored as is, and getUserWaypointList returns that
     * same object, so adding or removing waypoints through either reference changes what this bean
     * holds.
     */
    private List<AddressBean> userWaypointList;
    private String vehicleId;
    private String vehicleNo;
    private String voice;
    private String waypointArriveTimeStr;
    private int yawRestrict;
    /**
     * Boxed Integer, unlike the other int fields, so a missing value stays null; unboxing
     * getPlateColor into an int without a null check throws NullPointerException.
     */
    private Integer plateColor;

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public OverBean getOverEffectRe() {
        return overEffectRe;
    }

    public void setOverEffectRe(OverBean overEffectRe) {
        this.overEffectRe = overEffectRe;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public String getActualDuration() {
        return actualDuration;
    }

    public void setActualDuration(String actualDuration) {
        this.actualDuration = actualDuration;
    }

    public String getAvoidCongestionCount() {
        return avoidCongestionCount;
    }

    public void setAvoidCongestionCount(String avoidCongestionCount) {
        this.avoidCongestionCount = avoidCongestionCount;
    }

    public String getEconomizeTolls() {
        return economizeTolls;
    }

    public void setEconomizeTolls(String economizeTolls) {
        this.economizeTolls = economizeTolls;
    }

    public String getFinishDesc() {
        return finishDesc;
    }

    public void setFinishDesc(String finishDesc) {
        this.finishDesc = finishDesc;
    }

    public String getOptimizeRouteCount() {
        return optimizeRouteCount;
    }

    public void setOptimizeRouteCount(String optimizeRouteCount) {
        this.optimizeRouteCount = optimizeRouteCount;
    }

    public String getPlanDuration() {
        return planDuration;
    }

    public void setPlanDuration(String planDuration) {
        this.planDuration = planDuration;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public String getPreferenceDesc() {
        return preferenceDesc;
    }

    public void setPreferenceDesc(String preferenceDesc) {
        this.preferenceDesc = preferenceDesc;
    }

    public int getPreferenceType() {
        return preferenceType;
    }

    public void setPreferenceType(int preferenceType) {
        this.preferenceType = preferenceType;
    }

    public long getChangeRouteTime() {
        return changeRouteTime;
    }

    public void setChangeRouteTime(long changeRouteTime) {
        this.changeRouteTime = changeRouteTime;
    }

    public boolean isChangeRoute() {
        return changeRoute;
    }

    public void setChangeRoute(boolean changeRoute) {
        this.changeRoute = changeRoute;
    }

    public long getRecommendTotalTime() {
        return recommendTotalTime;
    }

    public void setRecommendTotalTime(long recommendTotalTime) {
        this.recommendTotalTime = recommendTotalTime;
    }

    public String getCross() {
        return cross;
    }

    public void setCross(String cross) {
        this.cross = cross;
    }

    public String getEndAdcode() {
        return endAdcode;
    }

    public void setEndAdcode(String endAdcode) {
        this.endAdcode = endAdcode;
    }

    public String getEndCoordinate() {
        return endCoordinate;
    }

    public void setEndCoordinate(String endCoordinate) {
        this.endCoordinate = endCoordinate;
    }

    public String getEstimateArriveTimeStr() {
        return estimateArriveTimeStr;
    }

    public void setEstimateArriveTimeStr(String estimateArriveTimeStr) {
        this.estimateArriveTimeStr = estimateArriveTimeStr;
    }

    public String getExtRouteId() {
        return extRouteId;
    }

    public void setExtRouteId(String extRouteId) {
        this.extRouteId = extRouteId;
    }

    public String getStartAdcode() {
        return startAdcode;
    }

    public void setStartAdcode(String startAdcode) {
        this.startAdcode = startAdcode;
    }

    public String getStartCoordinate() {
        return startCoordinate;
    }

    public void setStartCoordinate(String startCoordinate) {
        this.startCoordinate = startCoordinate;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getTravelId() {
        return travelId;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public List<AddressBean> getUserWaypointList() {
        return userWaypointList;
    }

    public void setUserWaypointList(List<AddressBean> userWaypointList) {
        this.userWaypointList = userWaypointList;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getWaypointArriveTimeStr() {
        return waypointArriveTimeStr;
    }

    public void setWaypointArriveTimeStr(String waypointArriveTimeStr) {
        this.waypointArriveTimeStr = waypointArriveTimeStr;
    }

    public String getOperExceptionMsg() {
        return operExceptionMsg;
    }

    public void setOperExceptionMsg(String operExceptionMsg) {
        this.operExceptionMsg = operExceptionMsg;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getTipTime() {
        return tipTime;
    }

    public void setTipTime(int tipTime) {
        this.tipTime = tipTime;
    }

    public String getManualSwitchVoice() {
        return manualSwitchVoice;
    }

    public void setManualSwitchVoice(String manualSwitchVoice) {
        this.manualSwitchVoice = manualSwitchVoice;
    }

    public String getSupplementVoice() {
        return supplementVoice;
    }

    public void setSupplementVoice(String supplementVoice) {
        this.supplementVoice = supplementVoice;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public Integer getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(Integer plateColor) {
        this.plateColor = plateColor;
    }
}
