/*
 * Holds one advertisement as plain data: a title and image, the address opened on a click, and,
 * for video ads, a video address with its length.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 广告
 */
public class AdListBean extends BaseBean {

    private String title;
    private String imageUrl;
    private String jumpUrl; //点击跳转的地址
    private String videoUrl; //视频广告地址
    /**
     * The length is in whole seconds and stays 0 when it is never set.
     */
    private int videoTime; //视频广告时长（秒）

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }
}
