/*
 * One page of experience lines as a single list; a null itemList means the page carried no list.
 */
package com.evlavio.haodaoda.main.bean.experience;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 经验路线库的一页
 */
public class LineLibBean extends BaseBean {

    private List<ExperienceLineBean> itemList;

    public List<ExperienceLineBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ExperienceLineBean> itemList) {
        this.itemList = itemList;
    }
}
