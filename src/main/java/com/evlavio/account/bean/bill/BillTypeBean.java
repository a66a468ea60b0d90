/*
 * Describes one expense category for recording a bill: an int type code, its display name, an icon
 * URL and a flag for whether the travel-distance field is shown, all through plain accessors.
 */
package com.evlavio.account.bean.bill;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class BillTypeBean extends BaseBean {

    /**
     * needTravel
     * 路程表显示标识
     */
    private boolean needTravel;
    /**
     * billTypeName
     * 记一笔开支类型名称
     */
    private String billTypeName;
    /**
     * billTypeImageUrl
     * 图标
     */
    private String billTypeImageUrl;
    /**
     * 记一笔开支类型
     */
    private int billType;

    /**
     * Defaults to false, so the travel-distance field stays hidden unless the flag is set.
     */
    public boolean isNeedTravel() {
        return needTravel;
    }

    public void setNeedTravel(boolean needTravel) {
        this.needTravel = needTravel;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public String getBillTypeImageUrl() {
        return billTypeImageUrl;
    }

    public void setBillTypeImageUrl(String billTypeImageUrl) {
        this.billTypeImageUrl = billTypeImageUrl;
    }

    /**
     * Defaults to 0 when unset, so an unfilled bean reports type 0.
     */
    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }
}
