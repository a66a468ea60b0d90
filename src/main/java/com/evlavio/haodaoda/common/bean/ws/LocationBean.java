/*
 * The position report sent during navigation: heading, coordinates, fix time, speed, road name, an
 * int cuid, and the remaining distance and time as text. The constructor sets all of these and the
 * class has no getters. baiduCuid is the one field set later, through its own setter.
 */
package com.evlavio.haodaoda.common.bean.ws;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 导航中上报的位置（UP_LOCATION 的 data）
 */
public class LocationBean extends BaseBean {

    private double direction;
    private double latitude;
    private double longitude;
    private long locationTime;      //定位时间
    private double speed;
    private String roadName;
    private int cuid;
    private String distance;        //剩余距离
    private String time;            //剩余时间
    private String baiduCuid;

    public LocationBean(double direction, double latitude, double longitude, long locationTime, double speed,
                        String roadName, int cuid, String distance, String time) {
        this.direction = direction;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationTime = locationTime;
        this.speed = speed;
        this.roadName = roadName;
        this.cuid = cuid;
        this.distance = distance;
        this.time = time;
    }

    public void setBaiduCuid(String baiduCuid) {
        this.baiduCuid = baiduCuid;
    }
}
