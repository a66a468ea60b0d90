/*
 * Pairs a traffic status code with the stretch of track it covers. The int is stored without a
 * range check, so values outside 0 to 4 pass through.
 */
package com.evlavio.haodaoda.common.bean.route;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 路况中的一段
 */
public class TracesBean extends BaseBean {

    private int status; //路况 0-4
    private String track; //"经度,纬度;经度,纬度;..."

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }
}
