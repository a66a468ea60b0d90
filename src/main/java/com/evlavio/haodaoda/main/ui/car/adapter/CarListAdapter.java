/*
 * Shows each CarInfo as one row of a car list, built from the main_item_car_list layout. The
 * BaseListAdapter superclass handles rows and item clicks, and onBindData fills in the selection
 * icon, plate number, expiry text, one of two type icons and a status label. A separate callback,
 * set through setOnItemCarCallBack, receives taps on a row's selection area, but only for cars
 * that are not already the default.
 */
package com.evlavio.haodaoda.main.ui.car.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.main.R;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CarListAdapter extends BaseListAdapter<CarInfo> {


    /**
     * Null until setOnItemCarCallBack is called; while it is null, taps on the selection area do
     * nothing.
     */
    private onItemCarCallBack onItemCarCallBack;

    public CarListAdapter(Context context, List<CarInfo> list, OnListItemClickListener<CarInfo> listener) {
        super(context, list, R.layout.main_item_car_list, listener);
    }


    /**
     * Runs for each row the superclass binds, so all views are looked up again from the holder
     * every time and every branch sets both outcomes, so no state is carried over from a recycled
     * row.
     */
    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, CarInfo info) {
        ImageView im_select = holder.findViewById(R.id.im_select);
        TextView tv_car_numb = holder.findViewById(R.id.tv_car_numb);
        TextView tv_expire_time = holder.findViewById(R.id.tv_expire_time);
        ImageView im_car_type = holder.findViewById(R.id.im_car_type);
        TextView tv_car_isuse = holder.findViewById(R.id.tv_car_isuse);
        TextView tv_fee = holder.findViewById(R.id.tv_fee);
        LinearLayout ll_select = holder.findViewById(R.id.ll_select);
        LinearLayout ll_member_info = holder.findViewById(R.id.ll_member_info);


        // Only a defaultVehicle value of exactly 1 shows the selected icon; any other value,
        // including 0, shows the unselected one.
        if (info.getDefaultVehicle() == 1) {
            im_select.setImageResource(R.mipmap.main_ic_danxuan);
        } else {
            im_select.setImageResource(R.mipmap.main_ic_weixuanzhong);
        }
        tv_expire_time.setText(info.getMemberExpireTime());
        tv_car_numb.setText(info.getVehicleNo());

        if (info.isBelongCompany()) {
            im_car_type.setImageResource(R.mipmap.main_icon_qiye);
        } else {
            im_car_type.setImageResource(R.mipmap.main_icon_geren);
        }

        tv_car_isuse.setText(info.getNavingName());
        // The label text comes from getNavingName(), while its colour comes separately from
        // getNaving(): green only when it equals 1, grey for any other value.
        if (info.getNaving() == 1) {
            tv_car_isuse.setBackgroundResource(R.drawable.main_shape_green);
        } else {
            tv_car_isuse.setBackgroundResource(R.drawable.main_shape_gray);
        }


        // A new listener is attached on every bind, so it captures this row's own info and
        // layoutPosition. Tapping a row whose defaultVehicle is already 1 returns early, so the
        // callback fires only when the default would change.
        ll_select.setOnClickListener(v -> {
            if (onItemCarCallBack != null) {
                if (info.getDefaultVehicle() == 1) {
                    return;
                }
                onItemCarCallBack.onItemSelectDefaultBack(layoutPosition, info);
            }
        });

    }


    public void setOnItemCarCallBack(onItemCarCallBack onItemCarCallBack) {
        this.onItemCarCallBack = onItemCarCallBack;
    }

    /**
     * Implementers receive the row position and the bound CarInfo; this adapter invokes only
     * onItemSelectDefaultBack, from the selection area.
     */
    public interface onItemCarCallBack {
        //设置默认车辆
        void onItemSelectDefaultBack(int position, CarInfo info);

        //车辆缴费
        void onItemCarPayListener(CarInfo info);

        //用车报告
        void onItemUseReportListener(CarInfo info);
    }


}
