/*
 * Describes paying for a membership card on another account's behalf: the card type, a mobile
 * number, the discount and the amount due.
 */
package com.evlavio.account.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 代付账号
 */
public class PayOtherBean extends BaseBean {

    private String cardType; //会员卡类型，对应VipItemInfo的itemId
    private String mobile;
    /**
     * discountMoney is text while payAmount is a double, so combining them needs parsing;
     * payAmount reads 0.0 until set.
     */
    private String discountMoney; //优惠金额（元）
    private double payAmount; //应付金额（元）

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }
}
