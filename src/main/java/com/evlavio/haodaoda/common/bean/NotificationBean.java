/*
 * Tracks a display count and the last display time as a long; both start at zero, and neither
 * setter updates the other, so callers change them together.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class NotificationBean extends BaseBean {
    private int displayCount;//弹窗次数
    private long lastDisplayTime;//上次弹窗时间

    public int getDisplayCount() {
        return displayCount;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public long getLastDisplayTime() {
        return lastDisplayTime;
    }

    public void setLastDisplayTime(long lastDisplayTime) {
        this.lastDisplayTime = lastDisplayTime;
    }
}
