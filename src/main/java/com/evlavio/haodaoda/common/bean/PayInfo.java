/*
 * Holds the WeChat Pay parameters the app needs to start a payment: merchant id, prepay id, random
 * string, timestamp and signature.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 微信支付参数
 */
public class PayInfo extends BaseBean {

    private String mch_id; //商户号
    private String prepay_id; //预支付交易会话ID
    private String nonce_str; //随机字符串
    /**
     * The timestamp is kept as text, not as a number.
     */
    private String timestamp;
    /**
     * The signature is only stored and passed on as received; nothing here computes or checks it.
     */
    private String sign;

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
