/*
 * Holds one trip record: which vehicle travelled, from where to where, the actual start and
 * arrival times, and the vehicle's size and weight. Boolean flags drive what a trip entry offers:
 * whether the violation report entry appears, whether reporting is allowed and why not, and
 * whether route reporting is shown and already done.
 */
package com.evlavio.account.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 行程记录
 */
public class TripInfo extends BaseBean {

    private String travelId;
    private String vehicleId;
    private String vehicleNo;
    private String startName;
    private String endName;
    /**
     * Times are plain strings, so any ordering or comparison has to parse them first.
     */
    private String actualStartTime;
    private String actualArriveTime;
    private String icon;
    /**
     * Measurements are kept as text in the units noted beside them, so arithmetic needs parsing
     * and may meet empty or non-numeric values.
     */
    private String axes; //车轴数（个）
    private String width; //车宽（米）
    private String height; //车高（米）
    private String weight; //总重（吨）
    /**
     * showReport and canReport are separate: an entry can be shown yet not allowed, and then
     * reason holds the text to display. Every boolean here reads false until set.
     */
    private boolean showReport; //是否显示违章申报
    private boolean canReport; //是否可以申报违章
    private String reason; //不能申报的原因
    private boolean showUpExperience; //是否显示上报路线
    /**
     * This flag belongs with showUpExperience and the route upload, not with the violation report
     * flags above.
     */
    private boolean hadReport; //是否已上报路线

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

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public String getActualArriveTime() {
        return actualArriveTime;
    }

    public void setActualArriveTime(String actualArriveTime) {
        this.actualArriveTime = actualArriveTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public boolean isShowReport() {
        return showReport;
    }

    public void setShowReport(boolean showReport) {
        this.showReport = showReport;
    }

    public boolean isCanReport() {
        return canReport;
    }

    public void setCanReport(boolean canReport) {
        this.canReport = canReport;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isShowUpExperience() {
        return showUpExperience;
    }

    public void setShowUpExperience(boolean showUpExperience) {
        this.showUpExperience = showUpExperience;
    }

    public boolean isHadReport() {
        return hadReport;
    }

    public void setHadReport(boolean hadReport) {
        this.hadReport = hadReport;
    }
}
