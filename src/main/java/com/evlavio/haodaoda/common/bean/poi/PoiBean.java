/*
 * Describes one nearby point of interest: its name, address, coordinate pair, a distance already
 * formatted for display, a list of PhotoBean and an optional nested merchant record. The nested
 * BizExtBean is static, so it can be built without a PoiBean, and holds only the per-person cost.
 */
package com.evlavio.haodaoda.common.bean.poi;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 周边的一个兴趣点
 */
public class PoiBean extends BaseBean {

    private String name;
    private String address;
    private String location; //"经度,纬度"
    /**
     * Kept as display text, so computing with it first means parsing the number out of the string.
     */
    private String distanceFormat; //距离（已格式化）
    private List<PhotoBean> photos;
    private BizExtBean bizExt; //商户信息，可能为空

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

    public List<PhotoBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoBean> photos) {
        this.photos = photos;
    }

    public BizExtBean getBizExt() {
        return bizExt;
    }

    public void setBizExt(BizExtBean bizExt) {
        this.bizExt = bizExt;
    }

    /**
     * 商户信息
     */
    public static class BizExtBean extends BaseBean {

        /**
         * A string rather than a number, so an empty or non-numeric value passes through
         * unchecked.
         */
        private String cost; //人均消费（元）

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }
    }
}
