/*
 * A ranking with a title, which may contain HTML and so needs rendering as HTML, and its list of
 * entries.
 */
package com.evlavio.haodaoda.main.bean.experience;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 排行榜
 */
public class RankingBean extends BaseBean {

    private String title; //可含html
    private List<RankingListBean> itemList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RankingListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<RankingListBean> itemList) {
        this.itemList = itemList;
    }
}
