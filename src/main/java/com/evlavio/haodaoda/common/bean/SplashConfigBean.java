/*
 * Wraps the kaiping list of AppConfigBean entries; the getter returns the stored list reference
 * itself, null until set.
 */
package com.evlavio.haodaoda.common.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

public class SplashConfigBean extends BaseBean {

    private List<AppConfigBean> kaiping;

    public List<AppConfigBean> getKaiping() {
        return kaiping;
    }

    public void setKaiping(List<AppConfigBean> kaiping) {
        this.kaiping = kaiping;
    }
}
