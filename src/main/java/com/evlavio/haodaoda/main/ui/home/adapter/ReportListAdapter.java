/*
 * Binds each ReportTypeBean in the list to a row of the main_item_report_list layout, filling in a
 * row number, the type name, the report time and the address. The click listener goes straight to
 * BaseListAdapter together with the list and layout.
 */
package com.evlavio.haodaoda.main.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.main.R;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 描述: 报告列表.
 */
public class ReportListAdapter extends BaseListAdapter<ReportTypeBean> {

    public ReportListAdapter(Context context, List<ReportTypeBean> list, OnListItemClickListener<ReportTypeBean> clickListener) {
        super(context, list, R.layout.main_item_report_list, clickListener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, ReportTypeBean item) {

        TextView tvNumber = holder.findViewById(R.id.tv_number);
        TextView tvTypeName = holder.findViewById(R.id.tv_type_name);
        TextView tvTime = holder.findViewById(R.id.tv_time);
        TextView tvAddress = holder.findViewById(R.id.tv_address);


        // Row numbers start at 1: layoutPosition 0 shows "1" and 4 shows "5". Joining with ""
        // turns the int into text, so setText does not read it as a resource id.
        tvNumber.setText(""+(layoutPosition+1));
        tvTypeName.setText(item.getName());
        tvTime.setText(item.getReportTime());
        tvAddress.setText(item.getAddressDsc());

    }
}
