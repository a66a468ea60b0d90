/*
 * Data holder for one planned route: ids and line name; start, end and waypoint addresses; time,
 * distance and cost figures; turn instructions and gas stations; a track string; and whether a
 * recommendation exists, with its error text. Every method is a plain getter or setter, so values
 * come only from whoever fills the bean. Nothing is derived or checked here.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.GasStationBean;
import com.evlavio.haodaoda.common.bean.RoadItemBean;

import java.util.List;

public class RouteBean extends BaseBean {
    private String routeId;

    private String lineName;
    private  String extRouteId;
    private String estimateArriveTime;
    private AddressBean startPoint;
    private AddressBean endPoint;

    /**
     * totalTime is a long and totalTimeStr is a string, and they are held apart; setting one does
     * not update the other.
     */
    private long totalTime;
    /**
     * restTime and sleepTimeStr are separate fields, so a value set on one never appears in the
     * other.
     */
    private String restTime; //休息时间
    private String totalDistance;
    /**
     * totalFee is stored alone; nothing here ties it to oilFee and highwayFee.
     */
    private String totalFee;
    private String oilFee;
    private String highwayFee;
    private String trafficLights;
    private String restrictionCount;

    /**
     * routeType reads 0 until set, and this class gives no meaning to any of its values.
     */
    private int routeType;  //线路类型
    private List<RoadItemBean> instructionList;//路径列表
    private List<GasStationBean> gasStationList; //加油站列表
    private String totalTimeStr; //真实行驶时间
    private String sleepTimeStr; //休息时间
    private String driveTime; //建议行驶时间
    /**
     * haveCommend starts false. This class never changes noCommendMsg when the flag changes; the
     * message is only stored.
     */
    private boolean haveCommend; //是否有推荐路线
    private String noCommendMsg; //无推荐报错信息
    private String track; //路线track

    private List<AddressBean> waypointList; //路线途经点



    /**
     * Address getters and setters pass references straight through, so the caller and this bean
     * share the same AddressBean objects.
     */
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

    /**
     * List getters return the stored list, and setters keep the list they are given; a list that
     * was never set is null.
     */
    public List<GasStationBean> getGasStationList() {
        return gasStationList;
    }

    public void setGasStationList(List<GasStationBean> gasStationList) {
        this.gasStationList = gasStationList;
    }

    public String getTrafficLights() {
        return trafficLights;
    }

    public void setTrafficLights(String trafficLights) {
        this.trafficLights = trafficLights;
    }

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



    public String getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(String driveTime) {
        this.driveTime = driveTime;
    }

    public boolean isHaveCommend() {
        return haveCommend;
    }

    public void setHaveCommend(boolean haveCommend) {
        this.haveCommend = haveCommend;
    }

    public String getNoCommendMsg() {
        return noCommendMsg;
    }

    public void setNoCommendMsg(String noCommendMsg) {
        this.noCommendMsg = noCommendMsg;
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

    public String getRestrictionCount() {
        return restrictionCount;
    }

    public void setRestrictionCount(String restrictionCount) {
        this.restrictionCount = restrictionCount;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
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

    /**
     * track is kept as an opaque string, and this class does not parse it.
     */
    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public List<AddressBean> getWaypointList() {
        return waypointList;
    }

    public void setWaypointList(List<AddressBean> waypointList) {
        this.waypointList = waypointList;
    }

    public String getSleepTimeStr() {
        return sleepTimeStr;
    }

    public void setSleepTimeStr(String sleepTimeStr) {
        this.sleepTimeStr = sleepTimeStr;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public List<RoadItemBean> getInstructionList() {
        return instructionList;
    }

    public void setInstructionList(List<RoadItemBean> instructionList) {
        this.instructionList = instructionList;
    }


}
