/*
 * Holds one route record as plain fields with getter and setter pairs and no logic of its own:
 * start and end each have an adcode and a description, alongside a hash, cost, grade, award
 * amount, counts and a status with its text. Every value except status is kept as a String, so any
 * parsing or number formatting is left to the code that reads or fills it.
 */
package com.evlavio.haodaoda.main.bean.experience;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class ExperienceLineBean extends BaseBean {

    private String gradeLevel;
    private String rejectReason;
    private String routeCost;
    private String startAdcode;
    private String endDesc;
    private String awardAmount;
    /**
     * The only primitive field, so it reads 0 until set, while every String field here starts as
     * null.
     */
    private int status;
    /**
     * The same field name appears in the other beans of this package, but nothing in this class
     * links or checks them.
     */
    private String routeHash;
    private String endAdcode;
    private String startDesc;
    private String praiseNum;
    private String useTimes;
    /**
     * Stored apart from status, and the setters do not keep the two in step, so a caller that
     * changes one must set the other itself.
     */
    private String statusDesc;
    private String declineNum;

    public String getRouteCost() {
        return routeCost;
    }

    public void setRouteCost(String routeCost) {
        this.routeCost = routeCost;
    }

    public String getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(String awardAmount) {
        this.awardAmount = awardAmount;
    }

    public String getDeclineNum() {
        return declineNum;
    }

    public void setDeclineNum(String declineNum) {
        this.declineNum = declineNum;
    }

    public String getEndAdcode() {
        return endAdcode;
    }

    public void setEndAdcode(String endAdcode) {
        this.endAdcode = endAdcode;
    }

    public String getEndDesc() {
        return endDesc;
    }

    public void setEndDesc(String endDesc) {
        this.endDesc = endDesc;
    }

    public String getGradeLevel() {
        return gradeLevel;
    }

    public void setGradeLevel(String gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getRouteHash() {
        return routeHash;
    }

    public void setRouteHash(String routeHash) {
        this.routeHash = routeHash;
    }

    public String getStartAdcode() {
        return startAdcode;
    }

    public void setStartAdcode(String startAdcode) {
        this.startAdcode = startAdcode;
    }

    public String getStartDesc() {
        return startDesc;
    }

    public void setStartDesc(String startDesc) {
        this.startDesc = startDesc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }


    /**
     * Returns the stored String as is, with no parsing, and gives null if the setter was never
     * called.
     */
    public String getUseTimes() {
        return useTimes;
    }

    public void setUseTimes(String useTimes) {
        this.useTimes = useTimes;
    }
}
