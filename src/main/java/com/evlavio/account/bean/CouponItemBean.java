/*
 * Holds one coupon that can be picked while ordering a membership card, as plain get/set fields
 * with no logic; each value is kept exactly as set.
 */
package com.evlavio.account.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 会员卡下单时可选的优惠券
 */
public class CouponItemBean extends BaseBean {

    private String id;
    private String name;
    private String validTime; //有效期
    /**
     * Per the inline note, a display falls back to discountStr when money is empty; this class
     * does no such check itself.
     */
    private String money; //抵扣金额，为空时显示折扣
    private String discountStr; //折扣
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean allowUse; //是否允许使用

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

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDiscountStr() {
        return discountStr;
    }

    public void setDiscountStr(String discountStr) {
        this.discountStr = discountStr;
    }

    public boolean isAllowUse() {
        return allowUse;
    }

    public void setAllowUse(boolean allowUse) {
        this.allowUse = allowUse;
    }
}
