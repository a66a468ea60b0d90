/*
 * Holds two lists of AppConfigBean entries, the recommended tools and the user's own tools, read
 * and written through plain accessors with no copying or checks.
 */
package com.evlavio.account.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.bean.AppConfigBean;

import java.util.List;

public class AccountConfigBean extends BaseBean {

    /**
     * 推荐工具
     */
    private List<AppConfigBean> recommendTools;
    /**
     * 我的工具
     */
    private List<AppConfigBean> myTools;

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean; both
     * lists are null until their setters run.
     */
    public List<AppConfigBean> getRecommendTools() {
        return recommendTools;
    }

    public void setRecommendTools(List<AppConfigBean> recommendTools) {
        this.recommendTools = recommendTools;
    }

    public List<AppConfigBean> getMyTools() {
        return myTools;
    }

    public void setMyTools(List<AppConfigBean> myTools) {
        this.myTools = myTools;
    }

}
