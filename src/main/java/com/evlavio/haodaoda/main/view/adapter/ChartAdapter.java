/*
 * Binds each AdjustmentBean to one main_item_chart row: the image view gets the bean's chart
 * drawable and the text view its tag. Item clicks go through the listener passed on to
 * BaseListAdapter.
 */
package com.evlavio.haodaoda.main.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.AdjustmentBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * One chart cell per tagged route: the tag's picture and its name.
 */
public class ChartAdapter extends BaseListAdapter<AdjustmentBean> {

    public ChartAdapter(Context context, List<AdjustmentBean> list, OnListItemClickListener<AdjustmentBean> listener) {
        super(context, list, R.layout.main_item_chart, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, AdjustmentBean item) {
        ImageView im_chart = holder.findViewById(R.id.im_chart);
        TextView tv_tag = holder.findViewById(R.id.tv_tag);
        // getChartRes must return a drawable resource id, which is loaded again on every bind.
        im_chart.setImageResource(item.getChartRes());
        tv_tag.setText(item.getTag());
    }
}
