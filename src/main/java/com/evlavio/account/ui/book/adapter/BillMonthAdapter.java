/*
 * Renders one row per day, each with its date, weekday, the day's spending and income totals, and
 * an embedded list of that day's bills. Each bind builds a fresh BillDetailsAdapter for the nested
 * list. That adapter's delete and tap events are forwarded to this adapter's callback, and the
 * nested position is dropped, so the owner receives only the bill.
 */
package com.evlavio.account.ui.book.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.account.bean.bill.BillDetailsBean;
import com.evlavio.account.bean.bill.MonthBillBean;
import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.common.utils.DateUtils;
import com.evlavio.haodaoda.common.widget.NoScrollListView;

public class BillMonthAdapter extends HDDBaseAdapter<MonthBillBean> {
    private onOptionSelectCallBack onOptionSelectCallBack;

    public BillMonthAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.account_item_bill_month, viewGroup, false);
        }
        TextView tv_bill_time = get(view, R.id.tv_bill_time);
        TextView tv_bill_week = get(view, R.id.tv_bill_week);
        TextView tv_bill_pay = get(view, R.id.tv_bill_pay);
        TextView tv_bill_income = get(view, R.id.tv_bill_income);
        NoScrollListView lvMonthBill = get(view, R.id.lv_month_bill);
        MonthBillBean billBean = list.get(i);
        // Date text and weekday both come from the same dateTime value of the day.
        String timeStr = DateUtils.timeFormat6(billBean.getDateTime());
        String dayOfWeek = DateUtils.getDayOfWeek(billBean.getDateTime());
        tv_bill_time.setText(timeStr);
        tv_bill_week.setText(dayOfWeek);
        // TextUtils.isEmpty is true for null as well as an empty string, so a missing total shows
        // as 0.
        tv_bill_pay.setText(
                TextUtils.isEmpty(billBean.getCurrentDayCost()) ?
                        "0" :
                        billBean.getCurrentDayCost()
        );
        tv_bill_income.setText(
                !TextUtils.isEmpty(billBean.getCurrentDayIncome()) ?
                        billBean.getCurrentDayIncome() :
                        "0"
        );
        // A new nested adapter per bind means a recycled row never keeps the bills of the day it
        // showed before.
        BillDetailsAdapter billDetailsAdapter = new BillDetailsAdapter(context);
        billDetailsAdapter.setOnOptionSelectCallBack(new BillDetailsAdapter.onOptionSelectCallBack() {
            @Override
            public void onDeleteBillListener(BillDetailsBean billDetailsBean, int position) {
                // The field is read at tap time, so a callback set after the rows were drawn is
                // still used.
                if (onOptionSelectCallBack != null) {
                    onOptionSelectCallBack.onDeleteBillListener(billDetailsBean);
                }
            }

            @Override
            public void onItemBillClickListener(BillDetailsBean billDetailsBean, int position) {
                if (onOptionSelectCallBack != null) {
                    onOptionSelectCallBack.onItemClickListener(billDetailsBean);
                }
            }
        });
        lvMonthBill.setAdapter(billDetailsAdapter);
        billDetailsAdapter.setData(billBean.getIncomeAndCostList());
        return view;
    }

    public void setOnOptionSelectCallBack(BillMonthAdapter.onOptionSelectCallBack onOptionSelectCallBack) {
        this.onOptionSelectCallBack = onOptionSelectCallBack;
    }

    /**
     * Owner-side handler that receives bills from any day's nested list, without row positions.
     */
    public interface onOptionSelectCallBack {
        void onDeleteBillListener(BillDetailsBean billDetailsBean);

        void onItemClickListener(BillDetailsBean billDetailsBean);
    }
}
