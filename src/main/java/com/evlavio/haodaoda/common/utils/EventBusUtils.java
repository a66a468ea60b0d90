package com.evlavio.haodaoda.common.utils;

import com.evlavio.haodaoda.common.bean.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts Event messages on the default EventBus.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // Registering twice throws in EventBus, so a second call is ignored.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(String action) {
        sendEvent(new Event(action));
    }

    public static void sendEvent(String action, Object data) {
        sendEvent(new Event(action, data));
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
