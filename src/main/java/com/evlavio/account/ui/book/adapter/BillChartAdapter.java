/*
 * Renders one list row per bill category in a monthly summary, showing its icon, name, bill count,
 * amount, and its share of a total as both a progress bar and a percentage. The total lives in
 * totalCount, which the owner sets through setTotalCount, and every row reads it in getView, so
 * the rows and the total must describe the same period and type.
 */
package com.evlavio.account.ui.book.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.account.bean.bill.MonthBillBean;
import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.common.utils.HddStringHelper;

public class BillChartAdapter extends HDDBaseAdapter<MonthBillBean> {
    /**
     * Sum that every row's amount is measured against; stays 0 until setTotalCount runs.
     */
    private double totalCount;

    public BillChartAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.account_item_bill_chart, parent, false);
        }
        ImageView icon = get(convertView, R.id.icon);
        TextView tv_bill_name = get(convertView, R.id.tv_bill_name);
        ProgressBar progressBar = get(convertView, R.id.progressBar);
        TextView tv_bill_money = get(convertView, R.id.tv_bill_money);
        TextView tv_bill_count = get(convertView, R.id.tv_bill_count);
        TextView tv_bill_progress = get(convertView, R.id.tv_bill_progress);
        MonthBillBean monthBillBean = list.get(position);
        //设置进度条
        progressBar.setMax((int) totalCount);
        // Share of the total in percent, for example 25 out of 200 gives 12.5, which is formatted
        // below as 12.50 before the percent sign is added.
        double rate = monthBillBean.getUserBillSumByBillType() / totalCount * 100;
        // Bar maximum and progress are the raw amounts cut to int, so 25.7 out of 200.9 is drawn
        // as 25 of 200.
        progressBar.setProgress((int) monthBillBean.getUserBillSumByBillType());
        tv_bill_progress.setText(HddStringHelper.numberToString(String.format("%.2f", rate)) + "%");
        if (!TextUtils.isEmpty(monthBillBean.getBillTypeImageUrl())) {
            GlideEngine.createGlideEngine().loadGridImage(context, monthBillBean.getBillTypeImageUrl(), icon);
        }
        tv_bill_name.setText(monthBillBean.getBillTypeName());
        tv_bill_count.setText(monthBillBean.getBillTypeCount() + "笔");
        tv_bill_money.setText(String.format("%.2f", monthBillBean.getUserBillSumByBillType()));
        return convertView;
    }

    public double getTotalCount() {
        return totalCount;
    }

    /**
     * Redraws the visible rows so their bars and percentages use the new total.
     */
    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
        notifyDataSetChanged();
    }
}
