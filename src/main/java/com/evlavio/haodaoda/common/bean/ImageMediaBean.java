/*
 * Describes one image to upload or show, either by a local file path or as compressed bytes from
 * the camera, along with its MIME type.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 一张待上传或待显示的图片：本地路径，或拍照后压缩得到的字节
 */
public class ImageMediaBean extends BaseBean {

    private String path;
    private String mimeType;
    /**
     * The array is stored and returned as given, without a copy.
     */
    private byte[] imageBytes;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    public void setImageBytes(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }
}
