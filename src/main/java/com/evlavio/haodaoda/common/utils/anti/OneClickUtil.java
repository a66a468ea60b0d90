package com.evlavio.haodaoda.common.utils.anti;

import android.os.SystemClock;

/**
 * Click record for one key: tells whether a click comes too soon after the last accepted one.
 */
public class OneClickUtil {

    /**
     * Clicks closer together than this, in ms, count as repeats.
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private String methodName;
    private long lastClickTime;

    public OneClickUtil(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * @return true when this click repeats the last accepted one too soon and should be ignored
     */
    public boolean check() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
