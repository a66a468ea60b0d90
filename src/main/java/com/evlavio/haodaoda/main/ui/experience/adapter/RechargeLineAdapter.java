/*
 * Fills one main_item_recharge row for each ExperienceRechargeLineBean with its purchase time,
 * cost, and start and end descriptions. The data list and row click listener are handed to
 * BaseListAdapter, which calls onBindData for each row.
 */
package com.evlavio.haodaoda.main.ui.experience.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.experience.ExperienceRechargeLineBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class RechargeLineAdapter extends BaseListAdapter<ExperienceRechargeLineBean> {

    public RechargeLineAdapter(Context context, List<ExperienceRechargeLineBean> dataList, OnListItemClickListener<ExperienceRechargeLineBean> onListItemClickListener) {
        super(context, dataList, R.layout.main_item_recharge, onListItemClickListener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, ExperienceRechargeLineBean item) {

        // The views are looked up again on every bind. Each one is set from the current item, so a
        // recycled row never keeps stale text.
        TextView tv_line_time = holder.findViewById(R.id.tv_line_time);
        TextView tv_line_cost = holder.findViewById(R.id.tv_line_cost);
        TextView tv_line_start = holder.findViewById(R.id.tv_line_start);
        TextView tv_line_end = holder.findViewById(R.id.tv_line_end);
        TextView tv_check_line = holder.findViewById(R.id.tv_check_line);

        tv_line_time.setText(item.getBuyTime());
        tv_line_cost.setText( item.getCost());
        tv_line_start.setText(item.getStartDesc());
        tv_line_end.setText(item.getEndDesc());
    }
}
