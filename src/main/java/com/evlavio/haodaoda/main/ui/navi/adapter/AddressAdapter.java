/*
 * Shows a trip's list of stops, one row each. A row gets a start, waypoint or end marker chosen by
 * its position, plus a city and a place label. Rows can be removed by position.
 */
package com.evlavio.haodaoda.main.ui.navi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.main.R;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class AddressAdapter extends BaseListAdapter<AddressBean> {
    public AddressAdapter(Context context, List<AddressBean> data, OnListItemClickListener<AddressBean> listener) {
        super(context, data, R.layout.main_item_trip_address, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int itemType, int layoutPosition, AddressBean item) {
        ImageView im_icon = holder.findViewById(R.id.im_icon);
        TextView tv_city = holder.findViewById(R.id.tv_city);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        // The marker follows position. With three stops, row 0 gets the start icon, row 1 the
        // waypoint icon and row 2 the end icon. A single-stop list takes the start branch, since
        // position 0 is tested first.
        if (layoutPosition == 0) {
            im_icon.setImageResource(R.mipmap.common_ic_point_start);
        } else if (layoutPosition == getData().size() - 1) {
            im_icon.setImageResource(R.mipmap.common_ic_point_end);
        } else {
            im_icon.setImageResource(R.mipmap.common_ic_point_waypoint);
        }
        tv_city.setText(item.getCity());
        tv_name.setText(item.getName());
        // Falls back to the full address when the place name is null or empty.
        if (TextUtils.isEmpty(item.getName())) {
            tv_name.setText(item.getAddress());
        } else {
            tv_name.setText(item.getName());
        }
    }

    /**
     * Removes the item from the adapter's list and signals only that one row, so the rows after it
     * shift without a full rebind.
     */
    public void removeDataAt(int pos) {
        getData().remove(pos);
        notifyItemRemoved(pos);
    }
}
