/*
 * One result of a search along the route: name, address, a longitude,latitude string and a
 * distance already formatted as text. It has the same four fields and getters as the first four of
 * PoiBean, without photos or merchant data.
 */
package com.evlavio.haodaoda.common.bean.search;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 沿途搜索的结果
 */
public class SearchItemBean extends BaseBean {

    private String name;
    private String address;
    private String location; //"经度,纬度"
    private String distanceFormat; //距离（已格式化）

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDistanceFormat() {
        return distanceFormat;
    }

    public void setDistanceFormat(String distanceFormat) {
        this.distanceFormat = distanceFormat;
    }
}
