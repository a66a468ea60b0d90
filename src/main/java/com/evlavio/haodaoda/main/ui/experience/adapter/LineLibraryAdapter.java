/*
 * Fills one main_item_line_libray row for each ExperienceLineBean with its start and end
 * descriptions, grade, use count and route cost. The data list and item click listener are handed
 * to BaseListAdapter, which calls onBindData for each row.
 */
package com.evlavio.haodaoda.main.ui.experience.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.experience.ExperienceLineBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class LineLibraryAdapter extends BaseListAdapter<ExperienceLineBean> {

    public LineLibraryAdapter(Context context, List<ExperienceLineBean> dataList, OnListItemClickListener<ExperienceLineBean> onListItemClickListener) {
        super(context, dataList, R.layout.main_item_line_libray, onListItemClickListener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, ExperienceLineBean item) {
        TextView tv_start_name = holder.findViewById(R.id.tv_start_name);
        TextView tv_end_name = holder.findViewById(R.id.tv_end_name);

        TextView tv_line_gradeLevel = holder.findViewById(R.id.tv_line_gradeLevel);
        TextView tv_line_useTimes = holder.findViewById(R.id.tv_line_useTimes);
        TextView tv_line_awardAmount = holder.findViewById(R.id.tv_line_awardAmount);

        tv_start_name.setText(item.getStartDesc());
        tv_end_name.setText(item.getEndDesc());

        // A null or empty grade shows the placeholder "暂无" instead of leaving the field blank.
        tv_line_gradeLevel.setText(TextUtils.isEmpty(item.getGradeLevel()) ? "暂无" : item.getGradeLevel());
        tv_line_useTimes.setText(item.getUseTimes());
        // This row fills the award-amount view with getRouteCost, while LoadLineAdapter fills the
        // same view id with getAwardAmount.
        tv_line_awardAmount.setText(item.getRouteCost());

    }
}
