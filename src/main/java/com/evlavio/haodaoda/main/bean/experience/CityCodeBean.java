/*
 * One city in the province, city and district tree, holding its districts as children. toString
 * returns the label, so widgets that print items show the city name.
 */
package com.evlavio.haodaoda.main.bean.experience;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 市
 */
public class CityCodeBean extends BaseBean {

    private String label;
    private List<DistrictCodeBean> children;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<DistrictCodeBean> getChildren() {
        return children;
    }

    public void setChildren(List<DistrictCodeBean> children) {
        this.children = children;
    }

    /**
     * The wheel shows an item by its text.
     */
    @Override
    public String toString() {
        // Returns null while label is unset.
        return label;
    }
}
