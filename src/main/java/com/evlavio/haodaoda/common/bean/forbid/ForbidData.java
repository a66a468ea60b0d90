/*
 * Holds a location string and a list of ForbidBean entries as plain BaseBean fields with getters
 * and setters; nothing is validated, so either value may be null until set.
 */
package com.evlavio.haodaoda.common.bean.forbid;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

public class ForbidData extends BaseBean {

    private String originalLocation;
    /**
     * The setter keeps the caller's list reference, so later edits to that list show through the
     * getter.
     */
    private List<ForbidBean> restrictAreaInfoReV2List;

    public List<ForbidBean> getRestrictAreaInfoReV2List() {
        return restrictAreaInfoReV2List;
    }

    public void setRestrictAreaInfoReV2List(List<ForbidBean> restrictAreaInfoReV2List) {
        this.restrictAreaInfoReV2List = restrictAreaInfoReV2List;
    }

    public String getOriginalLocation() {
        return originalLocation;
    }

    public void setOriginalLocation(String originalLocation) {
        this.originalLocation = originalLocation;
    }
}
