/*
 * Carries four statistics values through getter and setter pairs with no logic. Only the frequency
 * is numeric; the other three are strings, so any arithmetic on them needs parsing by the caller.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 数据埋点信息
 */

public class StatiDataBean extends BaseBean{

    /**
     * As a primitive int this field reads 0 when never set, so callers cannot tell an unset value
     * from an explicit 0.
     */
    private int locReportFrequency;     // 定位上传频率
    private String avoidRestrictionCount;   // 避开限行次数
    private String economizeFuelConsumption;    // 节省燃油费用
    private String economizeTolls;      // 节省通行费用

    public int getLocReportFrequency() {
        return locReportFrequency;
    }

    public void setLocReportFrequency(int locReportFrequency) {
        this.locReportFrequency = locReportFrequency;
    }

    public String getAvoidRestrictionCount() {
        return avoidRestrictionCount;
    }

    public void setAvoidRestrictionCount(String avoidRestrictionCount) {
        this.avoidRestrictionCount = avoidRestrictionCount;
    }

    public String getEconomizeFuelConsumption() {
        return economizeFuelConsumption;
    }

    public void setEconomizeFuelConsumption(String economizeFuelConsumption) {
        this.economizeFuelConsumption = economizeFuelConsumption;
    }

    public String getEconomizeTolls() {
        return economizeTolls;
    }

    public void setEconomizeTolls(String economizeTolls) {
        this.economizeTolls = economizeTolls;
    }
}
