/*
 * Holds one saved track: its name, start and end, length and duration, and the ids needed to open
 * it again.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 收藏的轨迹
 */
public class TrackBean extends BaseBean {

    private String id;
    private String name;
    private String start;
    private String end;
    /**
     * Distance is in kilometres and duration in hours, both kept as text. They are shown as
     * received and must be parsed before any arithmetic.
     */
    private String distance; //公里
    private String duration; //小时
    /**
     * type picks which id opens the track. A value of 1 means travelId is used; any other value
     * means trackPointId.
     */
    private int type; //1 按运单id查看 其它 按轨迹点id查看
    private String travelId;
    private String trackPointId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTravelId() {
        return travelId;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public String getTrackPointId() {
        return trackPointId;
    }

    public void setTrackPointId(String trackPointId) {
        this.trackPointId = trackPointId;
    }
}
