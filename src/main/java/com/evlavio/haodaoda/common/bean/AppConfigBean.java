/*
 * Plain data holder for one configuration entry: id, display timing and type, texts and image, a
 * jump target described by openWay, jumpUrl, param and needLogin, a close flag, and left and right
 * buttons with their own text, colour and background. The left button also carries its own open
 * type, original id and parameter alongside the entry-level ones. Getters and setters only store
 * and return values, with no checks or conversions. SplashConfigBean holds a list of these, and
 * BaseBean makes it Serializable.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class AppConfigBean extends BaseBean {
    private String id;
    /**
     * Primitive, so an entry that never sets it reads back 0 rather than null; the same holds for
     * displayType.
     */
    private int showTime;
    private int displayType;
    private String travelId;//行程id
    private String originalId;//原id
    private String title;//标题
    private String content;//内容
    private String image;//图片
    private String cornerMark;//角标
    private String emptyUrlTip;
    /**
     * Boxed Boolean that stays null when never set, so a caller that unboxes it directly, as in an
     * if test, gets a NullPointerException; check for null first.
     */
    private Boolean needLogin;//是否需要登录
    /**
     * Boxed Integer, null until set; it is the entry-level counterpart of leftOpenWay, and
     * unboxing it to int while null throws NullPointerException.
     */
    private Integer openWay;//打开类型
    private String jumpUrl;//跳转连接
    private String param;//参数
    /**
     * The left-button group and the right-button group are independent fields, so setting one
     * button's values never touches the other's; only the left one has an event string and,
     * further down, its own open type, original id and parameter.
     */
    private String leftBtn;
    private String leftBtnEvent;
    private String leftBtnColor;
    private String leftBtnBg;
    private String rightBtn;
    private String rightBtnColor;
    private String rightBtnBg;
    private String contentBg;
    private String adKey;

    /**
     * Primitive, so false unless set to true.
     */
    private boolean showClose;//是否显示关闭按钮

    public String getOtherParam() {
        return otherParam;
    }

    public void setOtherParam(String otherParam) {
        this.otherParam = otherParam;
    }

    /**
     * Stored apart from param; nothing here fills it from param or the other way round.
     */
    private String otherParam;//备用参数

    public Integer getLeftOpenWay() {
        return leftOpenWay;
    }

    public void setLeftOpenWay(Integer leftOpenWay) {
        this.leftOpenWay = leftOpenWay;
    }

    public String getLeftOriginalId() {
        return leftOriginalId;
    }

    public void setLeftOriginalId(String leftOriginalId) {
        this.leftOriginalId = leftOriginalId;
    }

    public String getLeftParam() {
        return leftParam;
    }

    public void setLeftParam(String leftParam) {
        this.leftParam = leftParam;
    }
    /**
     * Boxed like openWay, so null until set; these three left-button fields are read and written
     * separately from openWay, originalId and param.
     */
    private Integer leftOpenWay;//左按钮打开类型
    private String leftOriginalId;//左按钮原id
    private String leftParam;

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public boolean isUnFinishedNavi() {
        return isUnFinishedNavi;
    }

    public void setUnFinishedNavi(boolean unFinishedNavi) {
        isUnFinishedNavi = unFinishedNavi;
    }

    /**
     * The field keeps the is prefix but the accessors are isUnFinishedNavi and setUnFinishedNavi,
     * so by JavaBeans naming the property is unFinishedNavi; it defaults to false.
     */
    private boolean isUnFinishedNavi;//是否是导航弹窗

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getTravelId() {
        return travelId;
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLeftBtn() {
        return leftBtn;
    }

    public void setLeftBtn(String leftBtn) {
        this.leftBtn = leftBtn;
    }

    public String getLeftBtnEvent() {
        return leftBtnEvent;
    }

    public void setLeftBtnEvent(String leftBtnEvent) {
        this.leftBtnEvent = leftBtnEvent;
    }

    public String getLeftBtnColor() {
        return leftBtnColor;
    }

    public void setLeftBtnColor(String leftBtnColor) {
        this.leftBtnColor = leftBtnColor;
    }

    public String getRightBtn() {
        return rightBtn;
    }

    public void setRightBtn(String rightBtn) {
        this.rightBtn = rightBtn;
    }

    public String getRightBtnColor() {
        return rightBtnColor;
    }

    public void setRightBtnColor(String rightBtnColor) {
        this.rightBtnColor = rightBtnColor;
    }

    public String getCornerMark() {
        return cornerMark;
    }

    public void setCornerMark(String cornerMark) {
        this.cornerMark = cornerMark;
    }

    public String getEmptyUrlTip() {
        return emptyUrlTip;
    }

    public void setEmptyUrlTip(String emptyUrlTip) {
        this.emptyUrlTip = emptyUrlTip;
    }

    public Boolean getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(Boolean needLogin) {
        this.needLogin = needLogin;
    }

    public Integer getOpenWay() {
        return openWay;
    }

    public void setOpenWay(Integer openWay) {
        this.openWay = openWay;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getContentBg() {
        return contentBg;
    }

    public void setContentBg(String contentBg) {
        this.contentBg = contentBg;
    }

    public String getLeftBtnBg() {
        return leftBtnBg;
    }

    public void setLeftBtnBg(String leftBtnBg) {
        this.leftBtnBg = leftBtnBg;
    }

    public String getRightBtnBg() {
        return rightBtnBg;
    }

    public void setRightBtnBg(String rightBtnBg) {
        this.rightBtnBg = rightBtnBg;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }
}
