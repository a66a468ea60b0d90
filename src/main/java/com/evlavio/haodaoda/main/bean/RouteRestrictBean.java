/*
 * One restriction category on a route: its tag name, a count and the ForbidBean entries in it.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.bean.forbid.ForbidBean;

import java.util.List;

/**
 * 路线上的一类限行
 */
public class RouteRestrictBean extends BaseBean {

    private String tagName;
    /**
     * Stored on its own, not derived from the size of restricts.
     */
    private int count;
    private List<ForbidBean> restricts;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ForbidBean> getRestricts() {
        return restricts;
    }

    public void setRestricts(List<ForbidBean> restricts) {
        this.restricts = restricts;
    }
}
