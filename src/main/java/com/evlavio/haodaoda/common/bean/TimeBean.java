package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 日期选择轮中的一天
 */
public class TimeBean extends BaseBean {

    private String time; //日期 yyyy-MM-dd

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The wheel shows an item by its text, so the day is shown as its date.
     */
    @Override
    public String toString() {
        return time;
    }
}
