/*
 * Holds the result of checking an invite code: the code, a name and the amount payable once it
 * applies. payAmount is a double in yuan and reads 0.0 until set.
 */
package com.evlavio.account.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 邀请码校验结果
 */
public class RecommendBean extends BaseBean {

    private String code;
    private String name;
    private double payAmount; //使用邀请码后的应付金额（元）

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }
}
