/*
 * Holds one row of a ranking list: its position, a display name, a user id, a route hash, upload
 * and use counts, an award amount and a flag for the current user. The class only stores and
 * returns these values.
 */
package com.evlavio.haodaoda.main.bean.experience;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class RankingListBean extends BaseBean {

    /**
     * Kept as an int, so a row reads 0 until its position is set.
     */
    private int no;
    /**
     * Counts and amounts are Strings, so sorting or adding them needs parsing by the caller.
     */
    private String uploadNum;
    private String name;
    private String awardAmount;
    private String useTimes;
    private String userId;
    private String routeHash;

    /**
     * Defaults to false, and nothing in this class derives it from userId, so whoever fills the
     * list must set it for the matching row.
     */
    private boolean  curUser;

    public String getRouteHash() {
        return routeHash;
    }

    public void setRouteHash(String routeHash) {
        this.routeHash = routeHash;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUploadNum() {
        return uploadNum;
    }

    public void setUploadNum(String uploadNum) {
        this.uploadNum = uploadNum;
    }

    public String getUseTimes() {
        return useTimes;
    }

    public void setUseTimes(String useTimes) {
        this.useTimes = useTimes;
    }

    public String getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(String awardAmount) {
        this.awardAmount = awardAmount;
    }

    public boolean isCurUser() {
        return curUser;
    }

    public void setCurUser(boolean curUser) {
        this.curUser = curUser;
    }
}
