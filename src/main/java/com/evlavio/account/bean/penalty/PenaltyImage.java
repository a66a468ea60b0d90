/*
 * Pairs an image id with its address for one extra image in a violation report record; both are
 * strings stored as given.
 */
package com.evlavio.account.bean.penalty;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 违章申报的一张其它图片
 */
public class PenaltyImage extends BaseBean {

    private String id;
    private String otherPenaltyFile; //图片地址

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOtherPenaltyFile() {
        return otherPenaltyFile;
    }

    public void setOtherPenaltyFile(String otherPenaltyFile) {
        this.otherPenaltyFile = otherPenaltyFile;
    }
}
