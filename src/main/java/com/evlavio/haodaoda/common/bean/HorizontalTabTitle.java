/*
 * Holds only the title text of one tab in the top tab bar.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 顶部导航栏一个标签的标题
 */
public class HorizontalTabTitle extends BaseBean {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
