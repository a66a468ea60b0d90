/*
 * Data holder for one route option's summary: route id, a tag with its meaning, colour and type,
 * plus times, distance, fees, traffic lights and restriction count. All of these are strings
 * except tagType and chartRes. It only stores and returns values; no field is computed from
 * another.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class AdjustmentBean extends BaseBean {

    private String routeId;

    private String tag;

    private String tagMean;

    private String tagColor;

    private String driveTime;

    private String totalTimeStr;

    private String restTime;
    private String totalDistance;
    private String totalFee;
    private String oilFee;
    private String highwayFee;
    private String trafficLights;
    /**
     * tagType and chartRes are ints, so they read 0 until set, while every string field reads
     * null.
     */
    private int tagType;

    /**
     * The accessors for restrictionCount come before its field declaration. Java allows this, and
     * the property behaves like the others.
     */
    public String getRestrictionCount() {
        return restrictionCount;
    }

    public void setRestrictionCount(String restrictionCount) {
        this.restrictionCount = restrictionCount;
    }

    private String restrictionCount;




    private String estimateArriveTime;




    /**
     * totalTimeStr, restTime and driveTime are separate fields; setting one leaves the others
     * unchanged.
     */
    public String getTotalTimeStr() {
        return totalTimeStr;
    }

    public void setTotalTimeStr(String totalTimeStr) {
        this.totalTimeStr = totalTimeStr;
    }

    public String getRestTime() {
        return restTime;
    }

    public void setRestTime(String restTime) {
        this.restTime = restTime;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }


    public String getOilFee() {
        return oilFee;
    }

    public void setOilFee(String oilFee) {
        this.oilFee = oilFee;
    }

    public String getHighwayFee() {
        return highwayFee;
    }

    public void setHighwayFee(String highwayFee) {
        this.highwayFee = highwayFee;
    }

    public String getTrafficLights() {
        return trafficLights;
    }

    public void setTrafficLights(String trafficLights) {
        this.trafficLights = trafficLights;
    }

    /**
     * chartRes is stored as given; nothing in this class reads or checks it.
     */
    private int chartRes;



    public int getChartRes() {
        return chartRes;
    }

    public void setChartRes(int chartRes) {
        this.chartRes = chartRes;
    }

    public String getEstimateArriveTime() {
        return estimateArriveTime;
    }

    public void setEstimateArriveTime(String estimateArriveTime) {
        this.estimateArriveTime = estimateArriveTime;
    }

    public String getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(String driveTime) {
        this.driveTime = driveTime;
    }



    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public String getTagMean() {
        return tagMean;
    }

    public void setTagMean(String tagMean) {
        this.tagMean = tagMean;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    /**
     * totalFee is stored on its own, and this class does not keep it equal to oilFee plus
     * highwayFee.
     */
    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }


}
