/*
 * Holds one named group of nearby entries: a list of ChildNearByBean items and two ScanBean
 * filter-option sets stored as hotel and delicious. The accessors only read and write the fields,
 * with no checks or copying, so any field may be null until it is set.
 */
package com.evlavio.nearby.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

public class NearByBean extends BaseBean {


    private String name;
    private List<ChildNearByBean> items;
    private ScanBean hotel;
    private ScanBean delicious;

    public ScanBean getHotel() {
        return hotel;
    }

    public void setHotel(ScanBean hotel) {
        this.hotel = hotel;
    }

    public ScanBean getDelicious() {
        return delicious;
    }

    public void setDelicious(ScanBean delicious) {
        this.delicious = delicious;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildNearByBean> getItems() {
        return items;
    }

    public void setItems(List<ChildNearByBean> items) {
        this.items = items;
    }

}
