/*
 * Collects one violation entry while it is edited before submission: the main image and its upload
 * id, further images with their ids, and a description. Per their notes, the id fields carry the
 * same kinds of value as PenaltyBean's penaltyFile and otherPenaltyFiles.
 */
package com.evlavio.account.bean.penalty;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.bean.ImageMediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章申报页上一条待提交的违章（本地编辑用）。
 * The two lists start empty, because the screen adds to them on a freshly created entry.
 */
public class LocalPenaltyBean extends BaseBean {

    private ImageMediaBean orcPenaltyImage; //交管违章图片
    private String orcImageId; //交管违章图片上传后的id
    /**
     * selectList and otherImageIds are separate lists, so nothing keeps their sizes or order in
     * step; code pairing them by index must keep that itself.
     */
    private List<ImageMediaBean> selectList = new ArrayList<>(); //其它图片
    private List<String> otherImageIds = new ArrayList<>(); //其它图片上传后的id
    private String desc; //违章描述

    public ImageMediaBean getOrcPenaltyImage() {
        return orcPenaltyImage;
    }

    public void setOrcPenaltyImage(ImageMediaBean orcPenaltyImage) {
        this.orcPenaltyImage = orcPenaltyImage;
    }

    public String getOrcImageId() {
        return orcImageId;
    }

    public void setOrcImageId(String orcImageId) {
        this.orcImageId = orcImageId;
    }

    public List<ImageMediaBean> getSelectList() {
        return selectList;
    }

    /**
     * The setters replace the lists outright, so passing null undoes the empty start and later add
     * calls would fail.
     */
    public void setSelectList(List<ImageMediaBean> selectList) {
        this.selectList = selectList;
    }

    public List<String> getOtherImageIds() {
        return otherImageIds;
    }

    public void setOtherImageIds(List<String> otherImageIds) {
        this.otherImageIds = otherImageIds;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
