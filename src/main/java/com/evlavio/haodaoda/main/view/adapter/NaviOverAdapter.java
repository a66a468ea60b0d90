/*
 * Fills the rows of a list of trip effects from the main_item_navi_over layout, passing the
 * context, data and click listener on to BaseListAdapter. onBindData puts each item's description
 * and its value with unit into the row's two text views.
 */
package com.evlavio.haodaoda.main.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.bean.navi.OverItemBean;
import com.evlavio.haodaoda.main.R;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * What the finished trip achieved, one line per effect: its description and value with unit.
 */
public class NaviOverAdapter extends BaseListAdapter<OverItemBean> {

    public NaviOverAdapter(Context context, List<OverItemBean> list, OnListItemClickListener<OverItemBean> listener) {
        super(context, list, R.layout.main_item_navi_over, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, OverItemBean item) {
        TextView tv_description = holder.findViewById(R.id.tv_description);
        TextView tv_value = holder.findViewById(R.id.tv_value);
        tv_description.setText(item.getDescription());
        // A null suffix becomes an empty string, so the value shows on its own instead of followed
        // by the text "null". For example, value 12 with suffix "km" shows "12km".
        tv_value.setText(item.getNumValue() + (item.getSuffix() == null ? "" : item.getSuffix()));
    }
}
