/*
 * Describes one report type offered for selection, with code, name and icon. Once the user picks a
 * type, the same object also carries that report's details: travel id, whether navigation was
 * running, latitude and longitude, address text, the local screenshot path and the time.
 */
package com.evlavio.haodaoda.common.bean.report;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 上报类型，选定后也带着本次上报的位置、截图和时间
 */
public class ReportTypeBean extends BaseBean {

    /**
     * The type code is text here, unlike the int codes in ForbidBean.
     */
    private String type;
    private String name;
    private String url; //图标
    private String travelId;
    private boolean nav; //是否在导航中上报
    /**
     * Latitude and longitude are separate doubles here, unlike the comma-joined strings in other
     * beans, and both read 0.0 until set.
     */
    private double lat;
    private double lon;
    private String addressDsc; //位置描述
    private String imagePath; //地图截图的本地路径
    /**
     * Held as text; this class enforces no format.
     */
    private String reportTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTravelId() {
        return travelId;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public boolean isNav() {
        return nav;
    }

    public void setNav(boolean nav) {
        this.nav = nav;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getAddressDsc() {
        return addressDsc;
    }

    public void setAddressDsc(String addressDsc) {
        this.addressDsc = addressDsc;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }
}
