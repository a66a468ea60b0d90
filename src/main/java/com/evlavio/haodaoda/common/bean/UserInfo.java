/*
 * Holds a user's account profile: identity fields, image URLs, cumulative navigation figures kept
 * as text, and four yes/no account flags, each with a getter and setter that read or replace the
 * field directly.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 用户信息
 */
public class UserInfo extends BaseBean {

    /**
     * The three image fields store URLs as plain strings; nothing here checks their form, and
     * unset ones stay null.
     */
    private String drivingLicenseImageFrontUrl;//行驶证照片正面
    private String drivingLicenseImageBackUrl;//行驶证照片反面
    private String idCardImageFrontUrl;//身份证照片正面
    private String id; //代表司机ID和货主账号的用户ID
    private String mobile; //代表司机和货主账号
    /**
     * The three totals are strings, so summing or comparing them needs parsing first; compared as
     * text, "15" sorts before "9".
     */
    private String navTotalCount; //司机累计导航次数
    private String navTotalTime; //司机累计导航时间
    private String navTotalMileage; //司机累计导航里程
    private String nickName;
    /**
     * A string, so it must be matched against "1" or "0" as text; null or any other value is
     * stored without complaint.
     */
    private String sex;//1:男性，0:女性
    /**
     * The four flags default to false, so a newly built UserInfo reads as not verified, without a
     * password, not a company account and not bound to WeChat until the setters run.
     */
    private boolean haveAuth;//是否进行实名认证
    private boolean havePassword;//是否设置了登录密码
    private boolean belongCompany;//是否是企业账号
    private boolean bindedWx;//是否有绑定微信

    public String getDrivingLicenseImageFrontUrl() {
        return drivingLicenseImageFrontUrl;
    }

    public void setDrivingLicenseImageFrontUrl(String drivingLicenseImageFrontUrl) {
        this.drivingLicenseImageFrontUrl = drivingLicenseImageFrontUrl;
    }

    public String getDrivingLicenseImageBackUrl() {
        return drivingLicenseImageBackUrl;
    }

    public void setDrivingLicenseImageBackUrl(String drivingLicenseImageBackUrl) {
        this.drivingLicenseImageBackUrl = drivingLicenseImageBackUrl;
    }

    public String getIdCardImageFrontUrl() {
        return idCardImageFrontUrl;
    }

    public void setIdCardImageFrontUrl(String idCardImageFrontUrl) {
        this.idCardImageFrontUrl = idCardImageFrontUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNavTotalCount() {
        return navTotalCount;
    }

    public void setNavTotalCount(String navTotalCount) {
        this.navTotalCount = navTotalCount;
    }

    public String getNavTotalTime() {
        return navTotalTime;
    }

    public void setNavTotalTime(String navTotalTime) {
        this.navTotalTime = navTotalTime;
    }

    public String getNavTotalMileage() {
        return navTotalMileage;
    }

    public void setNavTotalMileage(String navTotalMileage) {
        this.navTotalMileage = navTotalMileage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Boolean getters use the is prefix, so JavaBeans-style tools see the properties haveAuth,
     * havePassword, belongCompany and bindedWx.
     */
    public boolean isHaveAuth() {
        return haveAuth;
    }

    public void setHaveAuth(boolean haveAuth) {
        this.haveAuth = haveAuth;
    }

    public boolean isHavePassword() {
        return havePassword;
    }

    public void setHavePassword(boolean havePassword) {
        this.havePassword = havePassword;
    }

    public boolean isBelongCompany() {
        return belongCompany;
    }

    public void setBelongCompany(boolean belongCompany) {
        this.belongCompany = belongCompany;
    }

    public boolean isBindedWx() {
        return bindedWx;
    }

    public void setBindedWx(boolean bindedWx) {
        this.bindedWx = bindedWx;
    }
}
