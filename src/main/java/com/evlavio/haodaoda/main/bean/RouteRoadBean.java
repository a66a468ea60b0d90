/*
 * One road category on a route: a display name and icon, a numeric type, a preformatted distance
 * and the track polylines drawn for it.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 路线上的一类道路
 */
public class RouteRoadBean extends BaseBean {

    private String typeName;
    private String distanceStr; //里程（已格式化）
    private String icon;
    private int type;
    /**
     * "116.40,39.90;116.41,39.91" is one segment of two points: split on ';' for points, then on
     * ',' for longitude and latitude.
     */
    private List<String> tracks; //每段为 "经度,纬度;经度,纬度;..."

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getTracks() {
        return tracks;
    }

    public void setTracks(List<String> tracks) {
        this.tracks = tracks;
    }
}
