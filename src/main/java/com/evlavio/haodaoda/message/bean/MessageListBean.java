/*
 * Data holder for a message list: a message count plus separate lists of user messages and system
 * messages, exposed through plain getters and setters.
 */
package com.evlavio.haodaoda.message.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 消息列表
 **/
public class MessageListBean extends BaseBean {
    private int count;//消息条数
    /**
     * Both lists stay null until set, and the getters return the stored reference as it is.
     */
    private List<MessageBean> userMessageReList;//用户消息列表
    private List<MessageBean> systemMessageReList;//系统消息列表

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MessageBean> getUserMessageReList() {
        return userMessageReList;
    }

    public void setUserMessageReList(List<MessageBean> userMessageReList) {
        this.userMessageReList = userMessageReList;
    }

    public List<MessageBean> getSystemMessageReList() {
        return systemMessageReList;
    }

    public void setSystemMessageReList(List<MessageBean> systemMessageReList) {
        this.systemMessageReList = systemMessageReList;
    }
}
