/*
 * Holds six lists of AppConfigBean, one per home-screen slot, each with a getter and a setter.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.bean.AppConfigBean;

import java.util.List;

public class HomeConfigBean extends BaseBean {
    private List<AppConfigBean> homeBanner;
    private List<AppConfigBean> homeLeftOne;
    private List<AppConfigBean> homeLeftTwo;
    private List<AppConfigBean> homeLeftThree;
    private List<AppConfigBean> homeRight;
    private List<AppConfigBean> homeBarTools;

    /**
     * Getters return the stored list itself, so changes a caller makes to it are visible through
     * this bean. A list that was never set is null, not empty.
     */
    public List<AppConfigBean> getHomeBanner() {
        return homeBanner;
    }

    /**
     * Setters keep the reference passed in, so later changes to the caller's list also show up
     * here.
     */
    public void setHomeBanner(List<AppConfigBean> homeBanner) {
        this.homeBanner = homeBanner;
    }

    public List<AppConfigBean> getHomeLeftOne() {
        return homeLeftOne;
    }

    public void setHomeLeftOne(List<AppConfigBean> homeLeftOne) {
        this.homeLeftOne = homeLeftOne;
    }

    public List<AppConfigBean> getHomeLeftTwo() {
        return homeLeftTwo;
    }

    public void setHomeLeftTwo(List<AppConfigBean> homeLeftTwo) {
        this.homeLeftTwo = homeLeftTwo;
    }

    public List<AppConfigBean> getHomeLeftThree() {
        return homeLeftThree;
    }

    public void setHomeLeftThree(List<AppConfigBean> homeLeftThree) {
        this.homeLeftThree = homeLeftThree;
    }

    public List<AppConfigBean> getHomeRight() {
        return homeRight;
    }

    public void setHomeRight(List<AppConfigBean> homeRight) {
        this.homeRight = homeRight;
    }

    public List<AppConfigBean> getHomeBarTools() {
        return homeBarTools;
    }

    public void setHomeBarTools(List<AppConfigBean> homeBarTools) {
        this.homeBarTools = homeBarTools;
    }
}
