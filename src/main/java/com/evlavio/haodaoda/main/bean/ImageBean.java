/*
 * Holds an uploaded image's URL and the figures read from it. Every figure is a String, so callers
 * must parse it before doing arithmetic, and an absent figure stays null.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 上传的加油小票或里程表图片，以及从中识别出的数据
 */
public class ImageBean extends BaseBean {

    private String imageUrl;
    private String totalAmount; //总金额（元）
    private String totalMeter; //加油量（升）
    private String price; //单价（元/升）
    private String mileage; //里程（km）

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalMeter() {
        return totalMeter;
    }

    public void setTotalMeter(String totalMeter) {
        this.totalMeter = totalMeter;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }
}
