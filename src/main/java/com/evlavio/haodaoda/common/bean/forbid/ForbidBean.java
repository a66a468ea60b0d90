/*
 * A data holder for one restricted area, with no logic of its own. It carries a type code with its
 * display names, a marker point and a boundary, the restricted hours with a flag for whether they
 * apply now, and a danger rank with its description. RouteCrossRestrictBean holds a list of these.
 */
package com.evlavio.haodaoda.common.bean.forbid;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 一处限行区域
 */
public class ForbidBean extends BaseBean {

    /**
     * The setter stores any int, so codes outside the listed six are not rejected, and the default
     * 0 matches none of them.
     */
    private int type; //1 限宽 2 限高 3 限重 4 限行 5 施工 6 其它
    /**
     * Only 1 has a meaning of its own, so the default 0, before anything is set, falls into the
     * time-split case.
     */
    private int imageType; //1 不分时段 其它 分时段
    private String typeName;
    private String showName;
    private String location; //标注点 "经度,纬度"
    private String quyu; //区域边界 "经度,纬度;经度,纬度;..."
    private String limitTime; //限行时间
    /**
     * A plain boolean, so it reads false until set, and nothing in this class compares it with
     * limitTime.
     */
    private boolean limit; //当前是否在限行时间内
    private String dangerRank; //危险等级
    private String dangerDesc; //执法方式

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getQuyu() {
        return quyu;
    }

    public void setQuyu(String quyu) {
        this.quyu = quyu;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
    }

    public String getDangerRank() {
        return dangerRank;
    }

    public void setDangerRank(String dangerRank) {
        this.dangerRank = dangerRank;
    }

    public String getDangerDesc() {
        return dangerDesc;
    }

    public void setDangerDesc(String dangerDesc) {
        this.dangerDesc = dangerDesc;
    }
}
