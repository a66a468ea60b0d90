/*
 * Groups a description, a boolean flag and a list of OverItemBean entries as plain BaseBean fields
 * with accessors; NaviBean holds one of these through its overEffectRe field.
 */
package com.evlavio.haodaoda.common.bean.navi;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

public class OverBean extends BaseBean {

    private String description;
    /**
     * Stored and returned by reference, so a caller's later edits to the list are visible here; it
     * stays null until set.
     */
    private List<OverItemBean> effectItemList;
    private boolean veteranDriver;

    public boolean isVeteranDriver() {
        return veteranDriver;
    }

    public void setVeteranDriver(boolean veteranDriver) {
        this.veteranDriver = veteranDriver;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<OverItemBean> getEffectItemList() {
        return effectItemList;
    }

    public void setEffectItemList(List<OverItemBean> effectItemList) {
        this.effectItemList = effectItemList;
    }
}
