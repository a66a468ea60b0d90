/*
 * Holds two distance values as strings and a ratio as a double, with plain accessors on a
 * BaseBean.
 */
package com.evlavio.haodaoda.common.bean.ws;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

public class RatioBean extends BaseBean {

    private String navDrivingDist;
    private String navTotalDist;
    /**
     * Set on its own and never computed from the two distance strings here, so keeping them
     * consistent is up to the caller; it defaults to 0.0.
     */
    private double ratio;

    public String getNavDrivingDist() {
        return navDrivingDist;
    }

    public void setNavDrivingDist(String navDrivingDist) {
        this.navDrivingDist = navDrivingDist;
    }

    public String getNavTotalDist() {
        return navTotalDist;
    }

    public void setNavTotalDist(String navTotalDist) {
        this.navTotalDist = navTotalDist;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }
}
