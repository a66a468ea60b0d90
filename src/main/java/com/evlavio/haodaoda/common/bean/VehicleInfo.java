/*
 * Describes one vehicle on the move for display: plate and ids, start and end points as coordinate
 * text with city and place descriptions, current location, speed and heading, planned arrival,
 * distance and fee, and a list of stay analyses. Each field has a getter and setter that read or
 * replace it directly. The hasOrder and showFees flags sit alongside the data with no logic tying
 * them to the other fields.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 走车中的车辆
 */
public class VehicleInfo extends BaseBean {

    private String vehicleId; // 车辆id
    private String vehicleNo; // 车牌号
    private boolean hasOrder; // 是否有订单
    /**
     * Holds only one trip id, so earlier trips of the vehicle are not reachable through this
     * object.
     */
    private String travelId; //最新的行程单id
    /**
     * Coordinates are single strings; the class neither splits nor validates them, so their format
     * is set by whoever fills the bean.
     */
    private String startCoordinate; // 起点经纬度
    private String startCityName; //起点城市名字
    private String startDesc; // 起点描述
    private String endCoordinate;//终点经纬度
    private String endCityName; //终点城市名字
    private String endDesc; //终点地点描述
    private String currentLocation; // 车辆当前定位
    /**
     * Text, so "60" must be parsed before speeds are compared; an unset value is null, not 0.
     */
    private String speed;// 速度  单位为KM/H
    private String planArriveTime;//计划到埠时间
    /**
     * A float that defaults to 0 until set, so an unset heading looks the same as a heading of 0.
     */
    private float direction;//行驶方向
    /**
     * The getter returns this same list object, so edits by a caller change the bean; it is null
     * if never set.
     */
    private List<StayAnalysisBean> stayAnalysisSimpleRes;
    private boolean showFees;
    private String planDistance;//里程
    private String address;//差订单时行为地址
    /**
     * Planned fee and actual start time are strings here, whereas TripBean keeps its planned fee
     * as a double and its start time as a long, so values moved between the two beans need
     * conversion.
     */
    private String planTotalFee;
    private String actualStartTime;
    /**
     * Stored as given; nothing here formats or checks the number.
     */
    private String driverTelephone;//司机电话

    public String getDriverTelephone() {
        return driverTelephone;
    }

    public void setDriverTelephone(String driverTelephone) {
        this.driverTelephone = driverTelephone;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public String getStartCoordinate() {
        return startCoordinate;
    }

    public void setStartCoordinate(String startCoordinate) {
        this.startCoordinate = startCoordinate;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getStartDesc() {
        return startDesc;
    }

    public void setStartDesc(String startDesc) {
        this.startDesc = startDesc;
    }

    public String getEndCoordinate() {
        return endCoordinate;
    }

    public void setEndCoordinate(String endCoordinate) {
        this.endCoordinate = endCoordinate;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getEndDesc() {
        return endDesc;
    }

    public void setEndDesc(String endDesc) {
        this.endDesc = endDesc;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getPlanArriveTime() {
        return planArriveTime;
    }

    public void setPlanArriveTime(String planArriveTime) {
        this.planArriveTime = planArriveTime;
    }

    public String getPlanTotalFee() {
        return planTotalFee;
    }

    public String getPlanDistance() {
        return planDistance;
    }

    public void setPlanDistance(String planDistance) {
        this.planDistance = planDistance;
    }

    public void setPlanTotalFee(String planTotalFee) {
        this.planTotalFee = planTotalFee;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public boolean isHasOrder() {
        return hasOrder;
    }

    public void setHasOrder(boolean hasOrder) {
        this.hasOrder = hasOrder;
    }

    public String getTravelId() {
        return travelId;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public List<StayAnalysisBean> getStayAnalysisSimpleRes() {
        return stayAnalysisSimpleRes;
    }

    public void setStayAnalysisSimpleRes(List<StayAnalysisBean> stayAnalysisSimpleRes) {
        this.stayAnalysisSimpleRes = stayAnalysisSimpleRes;
    }

    public boolean isShowFees() {
        return showFees;
    }

    public void setShowFees(boolean showFees) {
        this.showFees = showFees;
    }
}
