/*
 * Holds a bill summary: total income and total cost as strings, their difference as a double, and
 * a list of MonthBillBean entries. Only getTotalCost passes its value through
 * HddStringHelper.numberToString on each read; the other getters return the stored values as they
 * are.
 */
package com.evlavio.account.bean.bill;

import com.evlavio.haodaoda.common.base.bean.BaseBean;
import com.evlavio.haodaoda.common.utils.HddStringHelper;

import java.util.List;

public class BillBean extends BaseBean {

    /**
     * totalIncome : 总收入
     * totalCost : 总开销
     * incomeAndCostSum : 收益差值
     * data : 开销列表
     */

    private String totalIncome;
    private String totalCost;
    private double incomeAndCostSum;
    private List<MonthBillBean> data;

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    /**
     * The raw string stays stored and is formatted on every call, so setTotalCost followed by
     * getTotalCost need not return the same text.
     */
    public String getTotalCost() {
        return HddStringHelper.numberToString(totalCost);
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public List<MonthBillBean> getData() {
        return data;
    }

    public void setData(List<MonthBillBean> data) {
        this.data = data;
    }

    /**
     * A double, unlike the two string totals, so it may be used in arithmetic without parsing.
     */
    public double getIncomeAndCostSum() {
        return incomeAndCostSum;
    }

    public void setIncomeAndCostSum(double incomeAndCostSum) {
        this.incomeAndCostSum = incomeAndCostSum;
    }
}
