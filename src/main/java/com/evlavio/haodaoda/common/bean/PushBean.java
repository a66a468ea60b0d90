/*
 * Holds the content of a push message. Only its category is kept, and that picks the page a tap
 * opens.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 推送消息内容
 */
public class PushBean extends BaseBean {

    private int item; //消息类别，决定点击后打开的页面

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }
}
