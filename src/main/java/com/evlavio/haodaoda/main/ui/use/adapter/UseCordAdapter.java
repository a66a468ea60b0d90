/*
 * Renders each UseRecordBean into one main_item_use_record row, filling six text views from the
 * bean. Item clicks go to the listener passed to the base adapter.
 */
package com.evlavio.haodaoda.main.ui.use.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.UseRecordBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class UseCordAdapter extends BaseListAdapter<UseRecordBean> {
    public UseCordAdapter(Context context, List<UseRecordBean> items, OnListItemClickListener<UseRecordBean> listener) {
        super(context, items, R.layout.main_item_use_record, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, UseRecordBean item) {
        TextView tvDate = holder.findViewById(R.id.tv_date);//乘车时间
        TextView tvStartAddress = holder.findViewById(R.id.tv_start_address);//上车地点
        TextView tvEndAddress = holder.findViewById(R.id.tv_end_address);//下车地点
        TextView tvDistance = holder.findViewById(R.id.tv_distance);//里程
        TextView tvTime = holder.findViewById(R.id.tv_time);//时长
        TextView tvGas = holder.findViewById(R.id.tv_oil);//油耗

        // The date column shows the trip's start time string unchanged.
        tvDate.setText(item.getStartTime());
        tvStartAddress.setText(item.getStartDesc());
        tvEndAddress.setText(item.getEndDesc());
        // The distance is concatenated as returned, so a distance of 12.5 shows as 里程：12.5公里.
        tvDistance.setText("里程：" + item.getDistance() + "公里");
        // The duration is shown as returned by the bean, with no unit added.
        tvTime.setText("时长：" + item.getDuration());
        // Null or empty fuel consumption shows as 0, giving 油耗：0升; any other value is shown as
        // given.
        tvGas.setText("油耗：" + (TextUtils.isEmpty(item.getFuelConsumption()) ? "0" : item.getFuelConsumption()) + "升");
    }
}
