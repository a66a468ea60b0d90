/*
 * Displays saved tracks as list rows. The account_item_collect_track layout, the list and the
 * click listener go to BaseListAdapter, and onBindData writes one TrackBean's name, start, end,
 * and a combined distance and duration line into four TextViews.
 */
package com.evlavio.account.ui.collect.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.bean.TrackBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CollectTrackAdapter extends BaseListAdapter<TrackBean> {

    public CollectTrackAdapter(Context mContext, List<TrackBean> mList, OnListItemClickListener<TrackBean> listener) {
        super(mContext, mList, R.layout.account_item_collect_track, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, TrackBean o) {
        TextView tv_track_name = (TextView) holder.findViewById(R.id.tv_track_name);
        TextView tv_start_address = (TextView) holder.findViewById(R.id.tv_start_address);
        TextView tv_end_address = (TextView) holder.findViewById(R.id.tv_end_address);
        TextView tv_track_msg = (TextView) holder.findViewById(R.id.tv_track_msg);
        tv_track_name.setText(o.getName());
        tv_start_address.setText(o.getStart());
        tv_end_address.setText(o.getEnd());
        // Distance and duration are joined by string concatenation with fixed units, kilometres
        // then hours, separated by a run of spaces. For a distance of 12.5 and a duration of 0.4,
        // the text reads 12.5公里, then the spaces, then 0.4小时. A null value from either getter
        // appears as the word null.
        tv_track_msg.setText(o.getDistance()+"公里          "+o.getDuration()+"小时");
    }
}
