/*
 * Holds the result of a trip query: a list of RouteBean routes together with a default route, page
 * adjustment conditions, time and fee bounds, and flags about route adjustment. Every member is a
 * private field with a plain getter and setter. Nothing derives one value from another or checks
 * any range. Primitive fields default to 0 or false when unset, while the String and List fields
 * default to null.
 */
package com.evlavio.haodaoda.main.bean;

import com.evlavio.haodaoda.common.base.bean.BaseBean;

import java.util.List;

/**
 * 行程返回数据对象
 */

public class TripBean extends BaseBean{

    /**
     * totalFee is a string while maxFee and minFee are doubles. Nothing converts between them or
     * checks that totalFee lies inside that range.
     */
    private String totalFee;    // 收费总额
    /**
     * defaultRoute is not checked against routeList here, so any int, including a negative one or
     * one at or beyond the list size, is stored as given.
     */
    private int defaultRoute;   // 默认路线
    private String noAdjustMsg; // 无路线调整提示
    private String estimateStartTime;   // 预计开车时间
    /**
     * recommendTotalTime and recommendPlanCost are stored as set and are not derived from
     * routeList, so they can disagree with the routes it holds.
     */
    private long recommendTotalTime;    // 建议总耗时
    private double recommendPlanCost;   // 建议总油费
    private boolean haveAdjustment;     // 是否有路线调整
    private boolean refreshAdjustment;     // 是否是初进界面刷新的路线调整条件
    /**
     * Both lists keep the caller's reference and are null until set, so callers must check before
     * iterating.
     */
    private List<RouteBean> routeList;  // 路线列表
    private List<AdjustmentBean> adjustmentItemReList; // 页面调整条件
    /**
     * slowestTime and fastestTime are set independently, and nothing enforces that fastestTime
     * does not exceed slowestTime.
     */
    private long slowestTime;
    private long fastestTime;
    /**
     * routePreferType is a primitive int here, unlike the Integer in TripBeanV2, so it reads 0
     * rather than null when unset.
     */
    private int routePreferType;
    private boolean feeFirstAdjustment;         // 收费优先是否重新选择过
    private double maxFee;
    private double minFee;
    /**
     * oilPrice is a string, so any numeric use alongside recommendPlanCost, a double, needs
     * parsing by the caller.
     */
    private String oilPrice;

    public int getRoutePreferType() {
        return routePreferType;
    }

    public void setRoutePreferType(int routePreferType) {
        this.routePreferType = routePreferType;
    }

    public List<AdjustmentBean> getAdjustmentItemReList() {
        return adjustmentItemReList;
    }

    public void setAdjustmentItemReList(List<AdjustmentBean> adjustmentItemReList) {
        this.adjustmentItemReList = adjustmentItemReList;
    }

    public boolean isRefreshAdjustment() {
        return refreshAdjustment;
    }

    public void setRefreshAdjustment(boolean refreshAdjustment) {
        this.refreshAdjustment = refreshAdjustment;
    }

    public boolean isFeeFirstAdjustment() {
        return feeFirstAdjustment;
    }

    public void setFeeFirstAdjustment(boolean feeFirstAdjustment) {
        this.feeFirstAdjustment = feeFirstAdjustment;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public int getDefaultRoute() {
        return defaultRoute;
    }

    public void setDefaultRoute(int defaultRoute) {
        this.defaultRoute = defaultRoute;
    }

    public String getNoAdjustMsg() {
        return noAdjustMsg;
    }

    public void setNoAdjustMsg(String noAdjustMsg) {
        this.noAdjustMsg = noAdjustMsg;
    }

    public String getEstimateStartTime() {
        return estimateStartTime;
    }

    public void setEstimateStartTime(String estimateStartTime) {
        this.estimateStartTime = estimateStartTime;
    }

    public long getRecommendTotalTime() {
        return recommendTotalTime;
    }

    public void setRecommendTotalTime(long recommendTotalTime) {
        this.recommendTotalTime = recommendTotalTime;
    }

    public double getRecommendPlanCost() {
        return recommendPlanCost;
    }

    public void setRecommendPlanCost(double recommendPlanCost) {
        this.recommendPlanCost = recommendPlanCost;
    }

    public boolean isHaveAdjustment() {
        return haveAdjustment;
    }

    public void setHaveAdjustment(boolean haveAdjustment) {
        this.haveAdjustment = haveAdjustment;
    }

    public List<RouteBean> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<RouteBean> routeList) {
        this.routeList = routeList;
    }

    public long getSlowestTime() {
        return slowestTime;
    }

    public void setSlowestTime(long slowestTime) {
        this.slowestTime = slowestTime;
    }

    public long getFastestTime() {
        return fastestTime;
    }

    public void setFastestTime(long fastestTime) {
        this.fastestTime = fastestTime;
    }

    public double getMaxFee() {
        return maxFee;
    }

    public void setMaxFee(double maxFee) {
        this.maxFee = maxFee;
    }

    public double getMinFee() {
        return minFee;
    }

    public void setMinFee(double minFee) {
        this.minFee = minFee;
    }

    public String getOilPrice() {
        return oilPrice;
    }

    public void setOilPrice(String oilPrice) {
        this.oilPrice = oilPrice;
    }
}
