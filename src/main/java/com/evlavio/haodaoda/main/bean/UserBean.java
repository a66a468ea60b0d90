/*
 * Identifies the user who shared a route, by id and mobile number, so it can be sent along when
 * navigation starts.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 分享路线给自己的用户，随开始导航上传
 */
public class UserBean extends BaseBean {

    private String shareUserId;
    private String shareUserMobile;

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }

    public String getShareUserMobile() {
        return shareUserMobile;
    }

    public void setShareUserMobile(String shareUserMobile) {
        this.shareUserMobile = shareUserMobile;
    }
}
