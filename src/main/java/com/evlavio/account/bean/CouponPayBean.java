/*
 * Holds one coupon option for a payment: whether it may be used, its id and name, the
 * unAllowUseStr text, and money figures that are kept as strings except payAmount, which is a
 * double.
 */
package com.evlavio.account.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class CouponPayBean extends BaseBean {

    /**
     * 是否允许使用
     */
    private boolean allowUse;
    /**
     * discount, originMoney, subtractMoney and upperLimit are stored as text, so a caller must
     * parse them before doing any arithmetic.
     */
    private String discount;
    private String id;
    private String name;
    private String originMoney;
    /**
     * The only numeric amount on the coupon; it defaults to 0.0 when the source leaves it out,
     * which cannot be told apart from a real zero.
     */
    private double payAmount;
    private String subtractMoney;
    private String unAllowUseStr;
    private String upperLimit;

    /**
     * allowUse defaults to false, so a coupon counts as not usable unless it is set explicitly.
     */
    public boolean isAllowUse() {
        return allowUse;
    }

    public void setAllowUse(boolean allowUse) {
        this.allowUse = allowUse;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginMoney() {
        return originMoney;
    }

    public void setOriginMoney(String originMoney) {
        this.originMoney = originMoney;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getSubtractMoney() {
        return subtractMoney;
    }

    public void setSubtractMoney(String subtractMoney) {
        this.subtractMoney = subtractMoney;
    }

    public String getUnAllowUseStr() {
        return unAllowUseStr;
    }

    public void setUnAllowUseStr(String unAllowUseStr) {
        this.unAllowUseStr = unAllowUseStr;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }
}
