/*
 * Represents one income or expense entry: a type code with label and icon, its direction, amount
 * text, time, vehicle number, extra info, remarks and attached image addresses.
 */
package com.evlavio.account.bean.bill;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 一条收支明细
 */
public class BillDetailsBean extends BaseBean {

    private String id;
    /**
     * Only codes 4 and 6 are named; other values pass through unchanged, and the default 0 matches
     * neither.
     */
    private int billType; //4 加油 6 过路费
    private String billTypeName;
    private String billTypeImageUrl;
    /**
     * Only 1 means expense; every other value, including the default 0, counts as income, so an
     * unset entry reads as income.
     */
    private int incomeCostType; //1 支出 其它 收入
    /**
     * The amount is preformatted text, so totals need parsing.
     */
    private String billAmountStr;
    private String billTime;
    private String vehicleNo;
    private String extraInfo; //附加信息
    private String remarks;
    /**
     * Several addresses share one string; splitting "a.jpg,b.jpg" on "," yields two, and a null or
     * empty value has to be handled before splitting.
     */
    private String imageUrl; //图片地址，逗号分隔

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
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

    public int getIncomeCostType() {
        return incomeCostType;
    }

    public void setIncomeCostType(int incomeCostType) {
        this.incomeCostType = incomeCostType;
    }

    public String getBillAmountStr() {
        return billAmountStr;
    }

    public void setBillAmountStr(String billAmountStr) {
        this.billAmountStr = billAmountStr;
    }

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
