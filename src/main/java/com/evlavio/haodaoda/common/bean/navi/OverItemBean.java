/*
 * Holds one entry of the list an OverBean carries: a description, a value, a display type and a
 * suffix, all plain fields with accessors and no logic.
 */
package com.evlavio.haodaoda.common.bean.navi;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class OverItemBean extends BaseBean {

    private String description;
    /**
     * Text, not a number, so it passes through unchanged; showType, by contrast, is a primitive
     * int and reads 0 when never set.
     */
    private String numValue;
    private int showType;
    private String suffix;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNumValue() {
        return numValue;
    }

    public void setNumValue(String numValue) {
        this.numValue = numValue;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
