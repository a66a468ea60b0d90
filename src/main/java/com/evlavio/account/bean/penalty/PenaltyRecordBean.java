/*
 * Represents one submitted violation report as read back: the trip and vehicle, the main image as
 * id and address, extra images as PenaltyImage entries, the description, the audit result and any
 * payout. Fields are plain get/set properties and status codes stay raw ints.
 */
package com.evlavio.account.bean.penalty;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 违章申报记录
 */
public class PenaltyRecordBean extends BaseBean {

    private String id;
    private String travelId;
    private String vehicleNo;
    private String startName;
    private String endName;
    /**
     * The main image comes as two fields here, while each extra image packs its id and address
     * into one PenaltyImage.
     */
    private String penaltyId; //交管违章图片id
    private String penaltyFile; //交管违章图片地址
    private List<PenaltyImage> otherPenaltyFiles;
    private String desc;
    /**
     * The default 0 equals the first listed code, so an unset record reads as under review.
     */
    private int auditStatus; //0 审核中 1 审核通过 2 审核驳回
    /**
     * Belongs with code 2; nothing here clears it for other states.
     */
    private String auditRemark; //驳回原因
    /**
     * Only 3 is named; any other value, including the default 0, is not marked as paid out.
     */
    private int paymentStatus; //3 已赔付
    /**
     * Text, and independent of paymentStatus, so it can be set or empty whatever the status.
     */
    private String paymentAmount; //赔付金额（元）

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTravelId() {
        return travelId;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getPenaltyId() {
        return penaltyId;
    }

    public void setPenaltyId(String penaltyId) {
        this.penaltyId = penaltyId;
    }

    public String getPenaltyFile() {
        return penaltyFile;
    }

    public void setPenaltyFile(String penaltyFile) {
        this.penaltyFile = penaltyFile;
    }

    public List<PenaltyImage> getOtherPenaltyFiles() {
        return otherPenaltyFiles;
    }

    public void setOtherPenaltyFiles(List<PenaltyImage> otherPenaltyFiles) {
        this.otherPenaltyFiles = otherPenaltyFiles;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
