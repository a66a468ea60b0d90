/*
 * Describes one nearby-search category: its name, its icon and a numeric searchType. customSearch
 * marks whether the category offers filter conditions on price, distance and sorting. The class
 * only holds data and has no logic.
 */
package com.evlavio.nearby.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 周边的一个搜索类别
 */
public class ChildNearByBean extends BaseBean {

    private String name;
    private String icon;
    private int searchType;
    private boolean customSearch; //是否带筛选条件（价格、距离、排序）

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

    public boolean isCustomSearch() {
        return customSearch;
    }

    public void setCustomSearch(boolean customSearch) {
        this.customSearch = customSearch;
    }
}
