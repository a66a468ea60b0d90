/*
 * One option of a filter condition: key is the value sent with the request, and value is the text
 * shown to the user.
 */
package com.evlavio.nearby.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 筛选条件的一个选项：key 随请求发送，value 显示
 */
public class KeyBean extends BaseBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
