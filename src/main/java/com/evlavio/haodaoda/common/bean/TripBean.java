/*
 * Holds one waybill as a plain data carrier: each private field has a matching getter and setter
 * that read or replace it directly, with no checks, conversions or derived values. Planned figures
 * (distance, duration, fee, start and end descriptions) sit beside actual ones (start and arrive
 * time, duration, fee), and a finish flag marks the end of the trip. Route details come as two
 * lists, the affected items and the vehicle trace points, alongside vehicle dimensions kept as
 * text.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.bean.navi.OverItemBean;

import java.util.List;

/**
 * 运单
 */
public class TripBean extends BaseBean {

    /**
     * Kept as text, so callers must parse it before doing arithmetic; for example "12500" stands
     * for 12.5 km.
     */
    private String distance; //路径长度 单位为米
    /**
     * Each listed code is a distinct power of two, so each takes its own bit; nothing here
     * combines or checks them, and any int is accepted, including 0 before the setter runs.
     */
    private int preferenceType; //偏好 1 最佳路线 2 少收费 4 高速优先 8 非高速优先 16 躲避拥堵 32 避免收费 256 少时间
    private String planDuration;//预计时长
    /**
     * A double, while planDuration is text; nothing here converts one into the other.
     */
    private double actualDuration; //实际时长
    private String finishDesc; //运单结束描述
    /**
     * A double in fen, so 12345.0 means 123.45 yuan; its type differs from actualTotalFee, which
     * is an int.
     */
    private double planTotalFee; //预计费用  单位是分
    /**
     * Stays 0 until set, so a 0 read before the trip ends looks the same as a real zero fee.
     */
    private int actualTotalFee; //实际费用 单位是分，运单结束时才有
    /**
     * These five counters default to 0 and change only through their setters; nothing here keeps
     * them consistent with each other or with the route.
     */
    private int optimizeRouteCount;//优化路线
    private int avoidCongestionCount;//避免拥堵
    private int economizeFuelConsumption;//经济油耗
    private int avoidRstrictionCount;//避免限行
    private int economizeTolls;//经济过路费
    /**
     * Defaults to false; no setter checks it, so actual values can be set before or after it.
     */
    private boolean finish; // 是否结束
    private String startDesc;//开始
    private String planEndDesc;//结束
    /**
     * The getter returns this same list object, so changes a caller makes to it show up in the
     * bean; it stays null if never set.
     */
    private List<OverItemBean> effectItemList;
    /**
     * Numeric, while actualArriveTime is text, so working out a trip length needs the arrive time
     * parsed first.
     */
    private long actualStartTime;//实际开始时间
    private String actualArriveTime;//实际结束时间
    private String travelId; //运单id
    private String vehicleId; // 车辆id
    /**
     * Shares the reference rule of effectItemList: callers get and change the very list held here.
     */
    private List<TravelBean> vehicleTraceRes; // 行车轨迹列表
    /**
     * All four dimensions are strings in the units their comments give, for example height "400"
     * is 4 m, so callers parse them before comparing.
     */
    private String axes;//车轴数（个）
    private String width;//车辆宽度（厘米）
    private String height;//车辆高度（厘米）
    private String weight;//车辆重量（千克）
    private String routeShareId;//路线分享ID
    public String getRouteShareId() {
        return routeShareId;
    }

    public void setRouteShareId(String routeShareId) {
        this.routeShareId = routeShareId;
    }

    public String getAxes() {
        return axes;
    }

    public void setAxes(String axes) {
        this.axes = axes;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getActualArriveTime() {
        return actualArriveTime;
    }

    public void setActualArriveTime(String actualArriveTime) {
        this.actualArriveTime = actualArriveTime;
    }

    public List<OverItemBean> getEffectItemList() {
        return effectItemList;
    }

    public void setEffectItemList(List<OverItemBean> effectItemList) {
        this.effectItemList = effectItemList;
    }

    public long getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(long actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public List<TravelBean> getVehicleTraceRes() {
        return vehicleTraceRes;
    }

    public void setVehicleTraceRes(List<TravelBean> vehicleTraceRes) {
        this.vehicleTraceRes = vehicleTraceRes;
    }

    public String getTravelId() {
        return travelId;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getPreferenceType() {
        return preferenceType;
    }

    public void setPreferenceType(int preferenceType) {
        this.preferenceType = preferenceType;
    }

    public String getPlanDuration() {
        return planDuration;
    }

    public void setPlanDuration(String planDuration) {
        this.planDuration = planDuration;
    }

    public double getActualDuration() {
        return actualDuration;
    }

    public void setActualDuration(double actualDuration) {
        this.actualDuration = actualDuration;
    }

    public String getFinishDesc() {
        return finishDesc;
    }

    public void setFinishDesc(String finishDesc) {
        this.finishDesc = finishDesc;
    }

    public double getPlanTotalFee() {
        return planTotalFee;
    }

    public void setPlanTotalFee(double planTotalFee) {
        this.planTotalFee = planTotalFee;
    }

    public int getActualTotalFee() {
        return actualTotalFee;
    }

    public void setActualTotalFee(int actualTotalFee) {
        this.actualTotalFee = actualTotalFee;
    }

    public int getOptimizeRouteCount() {
        return optimizeRouteCount;
    }

    public void setOptimizeRouteCount(int optimizeRouteCount) {
        this.optimizeRouteCount = optimizeRouteCount;
    }

    public int getAvoidCongestionCount() {
        return avoidCongestionCount;
    }

    public void setAvoidCongestionCount(int avoidCongestionCount) {
        this.avoidCongestionCount = avoidCongestionCount;
    }

    public int getEconomizeFuelConsumption() {
        return economizeFuelConsumption;
    }

    public void setEconomizeFuelConsumption(int economizeFuelConsumption) {
        this.economizeFuelConsumption = economizeFuelConsumption;
    }

    public int getAvoidRstrictionCount() {
        return avoidRstrictionCount;
    }

    public void setAvoidRstrictionCount(int avoidRstrictionCount) {
        this.avoidRstrictionCount = avoidRstrictionCount;
    }

    public int getEconomizeTolls() {
        return economizeTolls;
    }

    public void setEconomizeTolls(int economizeTolls) {
        this.economizeTolls = economizeTolls;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public String getStartDesc() {
        return startDesc;
    }

    public void setStartDesc(String startDesc) {
        this.startDesc = startDesc;
    }

    public String getPlanEndDesc() {
        return planEndDesc;
    }

    public void setPlanEndDesc(String planEndDesc) {
        this.planEndDesc = planEndDesc;
    }
}
