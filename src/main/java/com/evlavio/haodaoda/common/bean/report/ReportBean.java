/*
 * Carries one submitted report as the server returns it, and is also the envelope for the two
 * lists of report types, so one instance may have only the record fields or only the type lists
 * filled. The record fields cover type name and icon, address, description, creation time, the
 * latest reply, comma-joined image addresses and a numeric progress with its display name. Three
 * encrypted fields travel with the record for claiming a reward; no code here reads or changes
 * them.
 */
package com.evlavio.haodaoda.common.bean.report;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 上报记录；上报类型列表也用它返回（locationTypes、roadTypes）
 */
public class ReportBean extends BaseBean {

    private String id;
    private String typeName;
    private String iconImageUrl;
    private String address;
    private String description;
    private String createTime;
    private String latestFeedback; //最新回复
    /**
     * Several addresses share this one string, so a reader splits it on commas; with String.split
     * an empty value gives one empty entry rather than none.
     */
    private String url; //图片地址，逗号分隔
    /**
     * Stored as an int without a range check, so the default 0 lies below the 1 to 5 range when
     * the value is never set.
     */
    private int processStatus; //处理状态 1-5
    private String processStatusName;
    private String mchId; //领取奖励用，已加密
    private String appId; //领取奖励用，已加密
    private String wxPackage; //领取奖励用，已加密
    private List<ReportTypeBean> locationTypes; //位置类上报类型
    private List<ReportTypeBean> roadTypes; //道路类上报类型

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLatestFeedback() {
        return latestFeedback;
    }

    public void setLatestFeedback(String latestFeedback) {
        this.latestFeedback = latestFeedback;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public String getProcessStatusName() {
        return processStatusName;
    }

    public void setProcessStatusName(String processStatusName) {
        this.processStatusName = processStatusName;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getWxPackage() {
        return wxPackage;
    }

    public void setWxPackage(String wxPackage) {
        this.wxPackage = wxPackage;
    }

    public List<ReportTypeBean> getLocationTypes() {
        return locationTypes;
    }

    public void setLocationTypes(List<ReportTypeBean> locationTypes) {
        this.locationTypes = locationTypes;
    }

    public List<ReportTypeBean> getRoadTypes() {
        return roadTypes;
    }

    public void setRoadTypes(List<ReportTypeBean> roadTypes) {
        this.roadTypes = roadTypes;
    }
}
