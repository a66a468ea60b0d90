/*
 * Pairs the restricted areas that lie ahead on the route with the text to announce for them. Both
 * fields are plain references that stay null until set, and the setter keeps the list object it is
 * given.
 */
package com.evlavio.haodaoda.common.bean.navi;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.bean.forbid.ForbidBean;

import java.util.List;

/**
 * 导航中即将经过的限行
 */
public class RouteCrossRestrictBean extends BaseBean {

    private List<ForbidBean> restricts;
    private String voice; //播报内容

    public List<ForbidBean> getRestricts() {
        return restricts;
    }

    public void setRestricts(List<ForbidBean> restricts) {
        this.restricts = restricts;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
