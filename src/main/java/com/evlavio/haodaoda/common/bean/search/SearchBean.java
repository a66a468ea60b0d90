/*
 * One category offered for searching along the route, with a display name, an icon and an int
 * searchType. This class defines no values for searchType, so its meaning is fixed by the code
 * that sends or reads it.
 */
package com.evlavio.haodaoda.common.bean.search;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 沿途搜索的类别
 */
public class SearchBean extends BaseBean {

    private String name;
    private String icon;
    private int searchType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
