/*
 * Describes one membership card type on sale: its id, name, current and original prices, the
 * amount to pay, a client type and the rights it grants.
 */
package com.evlavio.account.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 会员卡类型
 */
public class VipItemInfo extends BaseBean {

    /**
     * An int here, while PayOtherBean keeps the matching card type as a String, so comparing them
     * needs a conversion.
     */
    private int itemId;
    private String name;
    /**
     * The display prices are strings, while amount is the double to pay; neither is derived from
     * the other here.
     */
    private String currentPrice;
    private String originalPrice;
    private double amount; //支付金额（元）
    private int clientType;
    /**
     * Null until set.
     */
    private List<VipRights> rights; //会员权益

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public List<VipRights> getRights() {
        return rights;
    }

    public void setRights(List<VipRights> rights) {
        this.rights = rights;
    }
}
