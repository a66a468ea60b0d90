/*
 * Wraps one page of tasks as a rows list of TaskBean, which stays null until set.
 */
package com.evlavio.account.ui.task.model;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 分页的任务列表
 */
public class RowsBean extends BaseBean {

    private List<TaskBean> rows;

    public List<TaskBean> getRows() {
        return rows;
    }

    public void setRows(List<TaskBean> rows) {
        this.rows = rows;
    }
}
