/*
 * Top level of the province, city and district tree, holding its cities as children. toString
 * returns the label, so widgets that print items show the province name.
 */
package com.evlavio.haodaoda.main.bean.experience;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 省
 */
public class ProvinceCodeBean extends BaseBean {

    private String label;
    private List<CityCodeBean> children;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<CityCodeBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityCodeBean> children) {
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
