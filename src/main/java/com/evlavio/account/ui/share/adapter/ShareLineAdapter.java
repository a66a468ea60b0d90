/*
 * Binds a list of ShareLineBean items into rows of the account_item_share_line layout, one row per
 * item, copying five text fields of each bean into five TextViews; item clicks are reported
 * through the listener handed to the base list adapter.
 */
package com.evlavio.account.ui.share.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.account.bean.ShareLineBean;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class ShareLineAdapter extends BaseListAdapter<ShareLineBean> {


    /**
     * The layout passed to the base adapter is fixed here, so every view id looked up in
     * onBindData must exist in account_item_share_line.
     */
    public ShareLineAdapter(Context context, List<ShareLineBean> data, OnListItemClickListener<ShareLineBean> listener) {
        super(context, data, R.layout.account_item_share_line, listener);
    }

    /**
     * Called for each row with the item at that position; each text is set straight from the
     * bean's getters, with no formatting or null check in this method.
     */
    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, ShareLineBean item) {
        TextView trackNameTV = (TextView) holder.findViewById(R.id.tv_track_name);
        TextView orderNumTV = (TextView) holder.findViewById(R.id.tv_order_num);
        TextView taskNumTV = (TextView) holder.findViewById(R.id.tv_task_num);
        TextView startAddStartTV = (TextView) holder.findViewById(R.id.tv_start_address);
        TextView endAddressTV = (TextView) holder.findViewById(R.id.tv_end_address);
        trackNameTV.setText(item.getName());
        orderNumTV.setText(item.getCustomerOrderNo());
        taskNumTV.setText(item.getTaskNo());
        startAddStartTV.setText(item.getStart());
        endAddressTV.setText(item.getEnd());

    }


}
