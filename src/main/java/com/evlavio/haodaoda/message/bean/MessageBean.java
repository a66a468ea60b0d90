/*
 * Holds one message as four plain string fields with getters and setters: id, title, content and
 * messageTime. The time is kept as text and never parsed here, so its format is whatever the
 * setter received.
 */
package com.evlavio.haodaoda.message.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 一条消息
 */
public class MessageBean extends BaseBean {

    private String id;
    private String title;
    private String content;
    private String messageTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }
}
