/*
 * Combines two groups of wallet fields in one class. One group is an account summary: balance,
 * reward points, their rate, points usable for payment and a minimum limit. The other is a single
 * fund-change entry: amount, time, type and subtype codes with their names, a numeric value, and
 * WeChat Pay and Alipay account and nickname strings. Every field has a plain getter and setter;
 * fields that are never filled keep their defaults of null or 0.
 */
package com.evlavio.account.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class WalletBean extends BaseBean {

    /**
     * This accessor sits above the field it returns; Java resolves fields across the whole class,
     * so the order has no effect.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * 余额
     */
    private double balance;
    /**
     * 奖励积分
     */
    private double rewardPoints;

    /**
     * Unlike the point amounts, which are doubles, the rate is a string and is kept exactly as it
     * arrives.
     */
    private String rewardPointsRate;

    public String getRewardPointsRate() {
        return rewardPointsRate;
    }

    public void setRewardPointsRate(String rewardPointsRate) {
        this.rewardPointsRate = rewardPointsRate;
    }

    /**
     * 可用于支付的积分
     */
    private double validRewardPoints;
    /**
     * 最少使用的积分
     */
    private double minBalanceLimit;

    public double getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(double rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    /**
     * Points usable for payment are held apart from the total rewardPoints; nothing here checks
     * that one stays within the other.
     */
    public double getValidRewardPoints() {
        return validRewardPoints;
    }

    public void setValidRewardPoints(double validRewardPoints) {
        this.validRewardPoints = validRewardPoints;
    }

    /**
     * Defaults to 0.0, so a zero limit cannot be told apart from one that was never set.
     */
    public double getMinBalanceLimit() {
        return minBalanceLimit;
    }

    public void setMinBalanceLimit(double minBalanceLimit) {
        this.minBalanceLimit = minBalanceLimit;
    }

    /**
     * 金额
     */
    private String amount;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 类型
     */
    private int type;
    /**
     * 类型名称
     */
    private String typeName;
    /**
     * 资金变动子类型
     */
    private int subType;
    /**
     * 资金变动子类型名称
     */
    private String subTypeName;
    /**
     * 具体值
     */
    private double num;
    /**
     * 微信支付帐号
     */
    private String wxpayAccount;
    /**
     * 支付宝支付帐号
     */
    private String alipayAccount;
    /**
     * 微信昵称
     */
    private String wxpayNickName;
    /**
     * 支付宝昵称
     */
    private String alipayNickName;

    /**
     * amount is text while num is a double; the two are independent fields and nothing here keeps
     * them in sync.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * type and subType are int codes with separate name strings beside them; an unset code reads
     * as 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    /**
     * The WeChat Pay and Alipay account and nickname fields are independent strings, so any of
     * them may be null when unset.
     */
    public String getWxpayAccount() {
        return wxpayAccount;
    }

    public void setWxpayAccount(String wxpayAccount) {
        this.wxpayAccount = wxpayAccount;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getWxpayNickName() {
        return wxpayNickName;
    }

    public void setWxpayNickName(String wxpayNickName) {
        this.wxpayNickName = wxpayNickName;
    }

    public String getAlipayNickName() {
        return alipayNickName;
    }

    public void setAlipayNickName(String alipayNickName) {
        this.alipayNickName = alipayNickName;
    }
}
