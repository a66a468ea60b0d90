/*
 * Holds the address of one uploaded bill image as a single string with no checks.
 */
package com.evlavio.account.bean.bill;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 上传的账单图片
 */
public class ImageBean extends BaseBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
