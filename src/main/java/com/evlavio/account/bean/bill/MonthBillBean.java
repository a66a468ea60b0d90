/*
 * Holds one group in a bill list: a date, the period's income and cost strings, a list of
 * BillDetailsBean entries, and per-category figures (icon, name, colour, count and total).
 * getCurrentDayCost formats the stored cost through HddStringHelper.numberToString on each read,
 * in the same way as BillBean.getTotalCost. Every other accessor returns the stored value
 * unchanged.
 */
package com.evlavio.account.bean.bill;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.utils.HddStringHelper;

import java.util.List;

public class MonthBillBean extends BaseBean {

    /**
     * 当月总收入
     */
    private String currentDayIncome;
    /**
     * 当月总开销
     */
    private String currentDayCost;
    /**
     * 时间
     */
    private String dateTime;

    /**
     * 图标
     */
    private String billTypeImageUrl;
    /**
     * 消费类型
     */
    private String billTypeName;
    /**
     * 显示的颜色值，供参考
     */
    private String billTypeColor;
    /**
     * 类型次数
     */
    private int billTypeCount;
    /**
     * 类型总计
     */
    private float userBillSumByBillType;
    /**
     * 消费种类
     */
    private int billType;

    /**
     * Returned raw, unlike the cost, so income and cost can appear in different formats for the
     * same number.
     */
    public String getCurrentDayIncome() {
        return currentDayIncome;
    }

    public void setCurrentDayIncome(String currentDayIncome) {
        this.currentDayIncome = currentDayIncome;
    }

    /**
     * Formatting runs on every read while the stored string stays untouched.
     */
    public String getCurrentDayCost() {
        return HddStringHelper.numberToString(currentDayCost);
    }

    public void setCurrentDayCost(String currentDayCost) {
        this.currentDayCost = currentDayCost;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * 收支明细列表
     */
    private List<BillDetailsBean> incomeAndCostList;

    /**
     * Returns the stored list itself, which is null until setIncomeAndCostList is called.
     */
    public List<BillDetailsBean> getIncomeAndCostList() {
        return incomeAndCostList;
    }

    public void setIncomeAndCostList(List<BillDetailsBean> incomeAndCostList) {
        this.incomeAndCostList = incomeAndCostList;
    }

    /**
     * A float, unlike the string totals, so it keeps only about seven significant digits; for
     * example, 12345678.9 cannot be held exactly.
     */
    public float getUserBillSumByBillType() {
        return userBillSumByBillType;
    }

    public void setUserBillSumByBillType(float userBillSumByBillType) {
        this.userBillSumByBillType = userBillSumByBillType;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public String getBillTypeImageUrl() {
        return billTypeImageUrl;
    }

    public void setBillTypeImageUrl(String billTypeImageUrl) {
        this.billTypeImageUrl = billTypeImageUrl;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    /**
     * The colour is kept as the string it arrived as; nothing here parses or checks it.
     */
    public String getBillTypeColor() {
        return billTypeColor;
    }

    public void setBillTypeColor(String billTypeColor) {
        this.billTypeColor = billTypeColor;
    }

    /**
     * Defaults to 0 when unset, the same value as a category with no entries.
     */
    public int getBillTypeCount() {
        return billTypeCount;
    }

    public void setBillTypeCount(int billTypeCount) {
        this.billTypeCount = billTypeCount;
    }
}
