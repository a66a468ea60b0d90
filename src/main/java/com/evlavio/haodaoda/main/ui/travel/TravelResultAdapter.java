/*
 * Adapts a list of OverItemBean to rows of main_item_travel_result. Each row shows the item's
 * description as a title, its numeric value, and its unit suffix.
 */
package com.evlavio.haodaoda.main.ui.travel;

import android.content.Context;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.bean.navi.OverItemBean;
import com.evlavio.haodaoda.main.R;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class TravelResultAdapter extends BaseListAdapter<OverItemBean> {


    /**
     * The layout id is fixed here, so callers only pass the data and a click listener, which the
     * base adapter keeps.
     */
    public TravelResultAdapter(Context mContext, List<OverItemBean> dataList, OnListItemClickListener<OverItemBean> onListItemClickListener) {
        super(mContext, dataList, R.layout.main_item_travel_result, onListItemClickListener);
    }


    /**
     * Runs for each visible row and looks up all three TextViews on every bind, so each row shows
     * only the current bean's values.
     */
    @Override
    public void onBindData(SuperViewHolder viewHolder, int viewType, int layoutPosition, OverItemBean bean) {
        TextView tv_navi_title = viewHolder.findViewById(R.id.tv_navi_title);
        TextView view_navi_value = viewHolder.findViewById(R.id.view_navi_value);
        TextView tv_navi_unit = viewHolder.findViewById(R.id.tv_navi_unit);
        tv_navi_title.setText(bean.getDescription());
        tv_navi_unit.setText(bean.getSuffix());
        view_navi_value.setText(bean.getNumValue());
    }

}
