/*
 * Shows the candidate routes as selectable cards with name, drive time, distance, fee and an
 * optional icon. Each card is styled blue or gray depending on whether it is the selected route.
 * The selection lives in selectRouteIndex and changes only through setSelectRouteIndex, which
 * rebinds all rows. Item clicks go to the listener passed in.
 */
package com.evlavio.haodaoda.main.ui.navi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.RouteBeanV2;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class RouteLineAdapter extends BaseListAdapter<RouteBeanV2> {

    /**
     * Position of the highlighted route. It starts at 0, so the first route shows as selected
     * before any call to setSelectRouteIndex.
     */
    private int selectRouteIndex = 0;

    public RouteLineAdapter(Context context, List<RouteBeanV2> routeList, OnListItemClickListener<RouteBeanV2> listener) {
        super(context, routeList, R.layout.main_item_select_line, listener);
    }

    @Override
    public long getItemId(int position) {
        // Derives the row id from the route id string, so the id follows the route rather than its
        // position in the list.
        return getData().get(position).getRouteId().hashCode();
    }

    @Override
    public void onBindData(SuperViewHolder holder, int itemType, int position, RouteBeanV2 item) {
        LinearLayout ll_title_bg = holder.findViewById(R.id.ll_title_bg);
        TextView tv_line_name = holder.findViewById(R.id.tv_line_name);
        TextView tv_line_total_time = holder.findViewById(R.id.tv_line_total_time);
        TextView tv_line_total_mile = holder.findViewById(R.id.tv_line_total_mile);
        TextView tv_line_total_fee = holder.findViewById(R.id.tv_line_total_fee);
        ImageView im_line = holder.findViewById(R.id.im_line);

        tv_line_name.setText(item.getLineName());
        tv_line_total_time.setText(item.getDriveTimeStr());
        tv_line_total_mile.setText(item.getTotalDistanceStr());
        // The fee is shown after a yen sign, so a fee of 120 reads ￥120.
        tv_line_total_fee.setText("￥" + item.getTotalFee());

        // The selected card gets a blue background and #007BF5 text, and every other card a gray
        // background and #666666 text. Both branches set the background and all four texts, since
        // a recycled row may carry the other style.
        if(selectRouteIndex == position) {
            ll_title_bg.setBackgroundResource(R.drawable.main_shape_line_lr6_blue);
            tv_line_name.setTextColor(Color.parseColor("#007BF5"));
            tv_line_total_time.setTextColor(Color.parseColor("#007BF5"));
            tv_line_total_mile.setTextColor(Color.parseColor("#007BF5"));
            tv_line_total_fee.setTextColor(Color.parseColor("#007BF5"));
        } else {
            ll_title_bg.setBackgroundResource(R.drawable.main_shape_line_lr6_gray);
            tv_line_name.setTextColor(Color.parseColor("#666666"));
            tv_line_total_time.setTextColor(Color.parseColor("#666666"));
            tv_line_total_mile.setTextColor(Color.parseColor("#666666"));
            tv_line_total_fee.setTextColor(Color.parseColor("#666666"));
        }

        // With no icon url the image is hidden, so a recycled row never shows another route's
        // icon.
        if(TextUtils.isEmpty(item.getLineIcon())) {
            im_line.setVisibility(View.GONE);
        } else {
            im_line.setVisibility(View.VISIBLE);
            GlideEngine.createGlideEngine().loadGridImageLR(getContext(), item.getLineIcon(), im_line);
        }
    }

    public void setSelectRouteIndex(int index) {
        selectRouteIndex = index;
        notifyDataSetChanged();
    }

}
