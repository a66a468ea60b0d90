/*
 * Fills rows of the main_item_address layout from AddressBean items, showing each item's name and
 * address. The row icon is picked by the address type given at construction. Row clicks are
 * handled through the listener handed to the base adapter.
 */
package com.evlavio.haodaoda.main.ui.address.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.main.R;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class AddressAdapter extends BaseListAdapter<AddressBean> {

    /**
     * Fixed for the adapter's lifetime; any value above 2 gives every row the add icon, so 3 shows
     * main_ic_add while 2, 0 or a negative value shows main_ic_qianwang.
     */
    private int addressType;

    public AddressAdapter(Context mContext, List<AddressBean> mDatas, int addressType, OnListItemClickListener<AddressBean> itemClickListener) {
        super(mContext, mDatas, R.layout.main_item_address, itemClickListener);
        this.addressType = addressType;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, AddressBean item) {
        // Looked up on every bind, so the row layout must contain these three ids.
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tvAddress = holder.findViewById(R.id.tv_address);
        ImageView imIcon = holder.findViewById(R.id.im_icon);
        tvName.setText(item.getName());
        tvAddress.setText(item.getAddress());
        if(addressType>2){
            imIcon.setImageResource(R.mipmap.main_ic_add);
        }else{
            imIcon.setImageResource(R.mipmap.main_ic_qianwang);
        }
    }
}
