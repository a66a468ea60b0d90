/*
 * Holds one feedback entry: the text, when it was reported and its processing progress as
 * ProcessStatus entries; getters hand back the stored references unchanged.
 */
package com.evlavio.account.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.bean.report.ProcessStatus;

import java.util.List;

/**
 * 意见反馈记录
 */
public class FeedBackBean extends BaseBean {

    private String description;
    private String reportTime;
    /**
     * No list is created here, so it stays null until set and a caller walking the progress must
     * handle null.
     */
    private List<ProcessStatus> processStatusReList; //处理进度

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public List<ProcessStatus> getProcessStatusReList() {
        return processStatusReList;
    }

    public void setProcessStatusReList(List<ProcessStatus> processStatusReList) {
        this.processStatusReList = processStatusReList;
    }
}
