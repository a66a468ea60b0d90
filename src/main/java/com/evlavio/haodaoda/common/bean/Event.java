package com.evlavio.haodaoda.common.bean;

/**
 * EventBus message: an action name that receivers compare with equals, and an optional payload
 * whose type depends on the action.
 */
public class Event {

    private String action;
    private Object data;

    public Event(String action) {
        this.action = action;
    }

    public Event(String action, Object data) {
        this.action = action;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }
}
