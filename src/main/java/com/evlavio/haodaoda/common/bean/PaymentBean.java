/*
 * Holds one payment option: an int imageRes that reads 0 when unset, plus two strings, bandAccount
 * and name, all stored and returned without checks.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class PaymentBean extends BaseBean {
    private int imageRes;
    private String bandAccount;/*支付渠道对应的绑定账户*/
    private String name;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getBandAccount() {
        return bandAccount;
    }

    public void setBandAccount(String bandAccount) {
        this.bandAccount = bandAccount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
