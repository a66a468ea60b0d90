/*
 * Has the same four fields as NearByBean: a name, a ChildNearByBean list, and ScanBean option sets
 * stored as hotel and delicious. The accessors read and write them directly, with no validation or
 * defensive copies, and anything never set stays null.
 */
package com.evlavio.nearby.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

public class NearByScanBean extends BaseBean {

    private String name;
    private List<ChildNearByBean> items;
    private ScanBean hotel;
    private ScanBean delicious;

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

}
