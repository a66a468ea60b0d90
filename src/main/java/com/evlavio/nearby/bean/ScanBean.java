/*
 * Carries the three option lists (price, dist, sort) that NearByDetailsActivity hands to
 * NearByScanPopup. For each chosen KeyBean, the key becomes a query value and the value becomes
 * the filter box label.
 */
package com.evlavio.nearby.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

public class ScanBean extends BaseBean {

    private List<KeyBean> price;
    private List<KeyBean> dist;
    private List<KeyBean> sort;


    public List<KeyBean> getPrice() {
        return price;
    }

    public void setPrice(List<KeyBean> price) {
        this.price = price;
    }

    public List<KeyBean> getDist() {
        return dist;
    }

    public void setDist(List<KeyBean> dist) {
        this.dist = dist;
    }

    public List<KeyBean> getSort() {
        return sort;
    }

    public void setSort(List<KeyBean> sort) {
        this.sort = sort;
    }


}
