/*
 * Represents one recharge order: its number, creation time, the vehicles on it, payment item and
 * channel names, amount, status and the string used to start a payment. All fields are plain
 * get/set properties; coded values stay raw ints, with readable labels held in separate name
 * fields.
 */
package com.evlavio.account.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.bean.CarInfo;

import java.util.List;

/**
 * 充值（订单）记录
 */
public class RechargeInfo extends BaseBean {

    private String id; //订单号
    private String createTime;
    /**
     * No list is created here, so the vehicles stay null until set.
     */
    private List<CarInfo> orderDetailItems; //订单车辆
    private String otherMobileCard; //代付说明
    private String paymentItemName;
    private String paymentTypeName;
    private String amount;
    /**
     * The code and paymentStatusName are set independently, so nothing keeps them in step; the
     * default 0 matches none of the listed codes 1, 3 and 4.
     */
    private int paymentStatus; //1 待付款 3 已付款 4 已取消
    private String paymentStatusName;
    /**
     * Only 1 selects the first channel; every other value, including the default 0, falls to the
     * second, so an unset type reads as the second channel.
     */
    private int paymentType; //1 微信 其它 支付宝
    /**
     * Stored unparsed; whatever starts the payment reads it as is.
     */
    private String appPayString; //拉起支付的参数

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<CarInfo> getOrderDetailItems() {
        return orderDetailItems;
    }

    public void setOrderDetailItems(List<CarInfo> orderDetailItems) {
        this.orderDetailItems = orderDetailItems;
    }

    public String getOtherMobileCard() {
        return otherMobileCard;
    }

    public void setOtherMobileCard(String otherMobileCard) {
        this.otherMobileCard = otherMobileCard;
    }

    public String getPaymentItemName() {
        return paymentItemName;
    }

    public void setPaymentItemName(String paymentItemName) {
        this.paymentItemName = paymentItemName;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentStatusName() {
        return paymentStatusName;
    }

    public void setPaymentStatusName(String paymentStatusName) {
        this.paymentStatusName = paymentStatusName;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getAppPayString() {
        return appPayString;
    }

    public void setAppPayString(String appPayString) {
        this.appPayString = appPayString;
    }
}
