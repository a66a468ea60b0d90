/*
 * A toll station's name and its position as one "longitude,latitude" string.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 收费站
 */
public class StationBean extends BaseBean {

    private String name;
    private String coordinate; //"经度,纬度"

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
}
