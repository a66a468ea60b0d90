/*
 * Carries one address, used for saved places, search results and the points of a route. It holds
 * map coordinates, its place in the route list, the stay at a waypoint and arrival times. Its only
 * behaviour is compareTo, which orders addresses by distance along the route. Sorting a route's
 * list therefore puts a newly added waypoint between the points around it.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 地址：收藏地址、搜索结果，以及路线的起点、途经点和终点。
 * Addresses of one route sort by their distance from the route's start, so a station added as a
 * waypoint falls between the points it lies between.
 */
public class AddressBean extends BaseBean implements Comparable<AddressBean> {

    private String id;
    private String uid; //地图检索的地点id
    private String name;
    private String address;
    private String city;
    private double latitude;
    private double longitude;
    private String type; //收藏分类，见CollectType
    private int index; //在路线地址列表中的位置，0 为起点
    /**
     * Only the value 2 has a meaning given here: a waypoint taken from a gas station, service area
     * or toll station along the route.
     */
    private int waypointType; //2 从沿途加油站、服务区、收费站添加的途经点
    /**
     * Metres along the route from the start; the sort order rests on this value alone. Every point
     * of a route needs it filled in before sorting, or an unset point counts as 0 and moves to the
     * front beside the start.
     */
    private int distance; //沿路线距起点的距离（米），起点为0，终点为全程
    /**
     * Hours and minutes are kept apart from stayTime, which holds the formatted text. Setting one
     * does not update the others.
     */
    private int stayHour; //途经点停留小时数
    private int stayMinute; //途经点停留分钟数
    private String stayTime; //停留时间（已格式化）
    private String expectArriveTime; //期望到达时间，随路线规划上传
    private String expectArriveTimeStr; //期望到达时间（显示用）
    private String estimateArriveTime; //预计到达时间（显示用）

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getWaypointType() {
        return waypointType;
    }

    public void setWaypointType(int waypointType) {
        this.waypointType = waypointType;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getStayHour() {
        return stayHour;
    }

    public void setStayHour(int stayHour) {
        this.stayHour = stayHour;
    }

    public int getStayMinute() {
        return stayMinute;
    }

    public void setStayMinute(int stayMinute) {
        this.stayMinute = stayMinute;
    }

    public String getStayTime() {
        return stayTime;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    public String getExpectArriveTime() {
        return expectArriveTime;
    }

    public void setExpectArriveTime(String expectArriveTime) {
        this.expectArriveTime = expectArriveTime;
    }

    public String getExpectArriveTimeStr() {
        return expectArriveTimeStr;
    }

    public void setExpectArriveTimeStr(String expectArriveTimeStr) {
        this.expectArriveTimeStr = expectArriveTimeStr;
    }

    public String getEstimateArriveTime() {
        return estimateArriveTime;
    }

    public void setEstimateArriveTime(String estimateArriveTime) {
        this.estimateArriveTime = estimateArriveTime;
    }

    /**
     * Orders by distance, ascending: distances 0, 52000 and 8000 sort as 0, 8000, 52000.
     * Integer.compare avoids the overflow a subtraction could hit. Two points at equal distance
     * compare as 0, so a TreeSet or TreeMap would keep only one of them.
     */
    @Override
    public int compareTo(AddressBean o) {
        return Integer.compare(distance, o.distance);
    }
}
