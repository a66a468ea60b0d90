/*
 * Displays saved addresses as list rows. The constructor hands the context, the list, the
 * account_item_collect row layout and a click listener to BaseListAdapter, and onBindData fills
 * one row from one AddressBean.
 */
package com.evlavio.account.ui.collect.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.bean.AddressBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CollectAddressAdapter extends BaseListAdapter<AddressBean> {

    public CollectAddressAdapter(Context mContext, List<AddressBean> mList, OnListItemClickListener<AddressBean> listener) {
        super(mContext, mList, R.layout.account_item_collect, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, AddressBean o) {
        // Only the name and address are shown. Other AddressBean fields, such as the coordinates
        // or the type, are not used in this row.
        TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);
        TextView tv_address = (TextView) holder.findViewById(R.id.tv_address);

        tv_name.setText(o.getName());
        tv_address.setText(o.getAddress());
    }
}
