/*
 * Holds one dispatch task row as received from the server. It has five string fields that are read
 * and written only through plain getters and setters. It extends BaseBean and does no validation
 * or conversion of its own.
 */
package com.evlavio.account.ui.task.model;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class TaskBean extends BaseBean {

    /**
     * Number, status and time are all kept as raw strings, so any parsing or formatting is left to
     * whoever displays them.
     */
    private String dispatchNo;
    private String dispatchStatus;
    private String dispatchTime;
    private String showDispatchLine;
    private String showDispatchLineText;

    public String getDispatchNo() {
        return dispatchNo;
    }

    public void setDispatchNo(String dispatchNo) {
        this.dispatchNo = dispatchNo;
    }

    public String getDispatchStatus() {
        return dispatchStatus;
    }

    public void setDispatchStatus(String dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public String getShowDispatchLine() {
        return showDispatchLine;
    }

    public void setShowDispatchLine(String showDispatchLine) {
        this.showDispatchLine = showDispatchLine;
    }

    public String getShowDispatchLineText() {
        return showDispatchLineText;
    }

    public void setShowDispatchLineText(String showDispatchLineText) {
        this.showDispatchLineText = showDispatchLineText;
    }
}
