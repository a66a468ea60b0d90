/*
 * One step in a report's progress display: a label and an int flag where 1 marks it done, and the
 * default 0 is not the done value.
 */
package com.evlavio.haodaoda.common.bean.report;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 处理进度中的一个节点
 */
public class ProcessStatus extends BaseBean {

    private String label;
    private int isComplete; //1 已完成

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }
}
