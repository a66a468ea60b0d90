/*
 * Shows each CarInfo's vehicle number with a checked or unchecked icon taken from its isCheck
 * flag. The flag lives on the bean, so selection survives rebinding and recycling. A row tap flips
 * the flag and refreshes the list. getSelectCarIdList then collects the vehicle ids of checked
 * cars in list order.
 */
package com.evlavio.haodaoda.main.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.main.R;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * Fleet cars to share the position with. A tap on a row checks or unchecks it.
 */
public class LocationAdapter extends BaseListAdapter<CarInfo> {

    public LocationAdapter(Context context, List<CarInfo> list) {
        // No item-click listener is passed; onBindData sets the row click itself.
        super(context, list, R.layout.main_item_location_share, null);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, CarInfo info) {
        TextView tv_car_numb = holder.findViewById(R.id.tv_car_numb);
        ImageView im_select = holder.findViewById(R.id.im_select);
        tv_car_numb.setText(info.getVehicleNo());
        im_select.setImageResource(info.isCheck ? R.mipmap.main_ic_danxuan : R.mipmap.main_ic_weixuanzhong);
        holder.itemView.setOnClickListener(v -> {
            // Changes the bean in the adapter's data, then redraws every row so the icon follows
            // the flag.
            info.isCheck = !info.isCheck;
            notifyDataSetHasChanged();
        });
    }

    public List<String> getSelectCarIdList() {
        List<String> ids = new ArrayList<>();
        // Returns an empty list when no car is checked.
        for (CarInfo info : getData()) {
            if (info.isCheck) {
                ids.add(info.getVehicleId());
            }
        }
        return ids;
    }
}
