package com.evlavio.haodaoda.main.bean.experience;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 区县
 */
public class DistrictCodeBean extends BaseBean {

    private String label;
    private String value; //区划代码
    /**
     * 0 means the entry stands for the whole city, so only the city's label is shown for it.
     */
    private int type;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The wheel shows an item by its text.
     */
    @Override
    public String toString() {
        return label;
    }
}
