/*
 * Wraps a nearby-search result as a list of PoiBean entries; the setter stores the list it is
 * given.
 */
package com.evlavio.nearby.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.bean.poi.PoiBean;

import java.util.List;

/**
 * 周边搜索结果
 */
public class PoisBean extends BaseBean {

    private List<PoiBean> pois;

    public List<PoiBean> getPois() {
        return pois;
    }

    public void setPois(List<PoiBean> pois) {
        this.pois = pois;
    }
}
