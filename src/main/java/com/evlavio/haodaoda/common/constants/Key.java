/*
 * Holds the WeChat application id as a compile-time constant.
 */
package com.evlavio.haodaoda.common.constants;

/**
 * <秘钥>
 */
public interface Key {

    interface WECHART {
        String APP_ID = "YOUR_WECHAT_APP_ID";                   //微信APPID
    }
}
