/*
 * Describes one route shared with the user: its share code, a name, start and end text, and the
 * customer order and task numbers tied to it. Every field is a string stored as given, with no
 * validation or formatting.
 */
package com.evlavio.account.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 分享给我的路线
 */
public class ShareLineBean extends BaseBean {

    /**
     * Nothing here checks that the code is non-empty or unique.
     */
    private String code; //路线分享码
    private String name;
    private String start;
    private String end;
    private String customerOrderNo; //客户单号
    private String taskNo; //任务单号

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getCustomerOrderNo() {
        return customerOrderNo;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        this.customerOrderNo = customerOrderNo;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }
}
