/*
 * Holds what an image upload returns: the id used later in a report and the image address.
 */
package com.evlavio.account.bean.penalty;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 违章图片上传结果
 */
public class PenaltyParam extends BaseBean {

    private String id;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
