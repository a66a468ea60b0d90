/*
 * Holds the address of one photo of a point of interest; PoiBean keeps a list of these.
 */
package com.evlavio.haodaoda.common.bean.poi;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 兴趣点的一张照片
 */
public class PhotoBean extends BaseBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
