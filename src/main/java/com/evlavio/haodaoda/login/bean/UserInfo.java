package com.evlavio.haodaoda.login.bean;

/**
 * 登录结果：账号信息加上登录令牌。
 * It extends the account's UserInfo, so a logged-in user can be handed on wherever that type is
 * expected.
 */
public class UserInfo extends com.evlavio.haodaoda.common.bean.UserInfo {

    private String token; //登录令牌

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
