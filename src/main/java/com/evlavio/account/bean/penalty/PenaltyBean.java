/*
 * Carries one violation report for submission: the main image id, the ids of other images and a
 * description. Unlike LocalPenaltyBean, no list is created here, so it stays null until set.
 */
package com.evlavio.account.bean.penalty;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 提交的一条违章申报
 */
public class PenaltyBean extends BaseBean {

    private String penaltyFile; //交管违章图片id
    private List<String> otherPenaltyFiles; //其它图片id
    private String desc;

    public String getPenaltyFile() {
        return penaltyFile;
    }

    public void setPenaltyFile(String penaltyFile) {
        this.penaltyFile = penaltyFile;
    }

    public List<String> getOtherPenaltyFiles() {
        return otherPenaltyFiles;
    }

    public void setOtherPenaltyFiles(List<String> otherPenaltyFiles) {
        this.otherPenaltyFiles = otherPenaltyFiles;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
