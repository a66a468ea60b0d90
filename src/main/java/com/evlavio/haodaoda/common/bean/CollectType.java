package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

/**
 * 收藏地址的分类
 */
public class CollectType extends BaseBean {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The type wheel shows an item by its text, so a type is shown by its name.
     */
    @Override
    public String toString() {
        return name;
    }
}
