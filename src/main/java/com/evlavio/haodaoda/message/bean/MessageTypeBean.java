/*
 * Describes one message category: a type code where 0 marks system messages and any other value
 * marks user messages, a display name, an icon URL, and a flag for whether unread messages exist.
 */
package com.evlavio.haodaoda.message.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 消息分类
 */
public class MessageTypeBean extends BaseBean {

    private int type; //0 系统消息 其它 用户消息
    private String name;
    private String url; //图标
    private boolean red; //是否有未读

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isRed() {
        return red;
    }

    public void setRed(boolean red) {
        this.red = red;
    }
}
