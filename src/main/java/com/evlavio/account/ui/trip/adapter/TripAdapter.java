/*
 * Fills each trip-list row from a TripInfo and sends its three button taps to one
 * onOptionSelectCallBack. Flags on the trip decide each button's visibility and whether it looks
 * active (normal) or blocked (gray). A tap on a blocked button never reaches the callback: penalty
 * report shows the trip's reason in a dialog, and experience line does nothing. While no callback
 * is set, all three buttons ignore taps.
 */
package com.evlavio.account.ui.trip.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.evlavio.account.R;
import com.evlavio.account.bean.TripInfo;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class TripAdapter extends BaseListAdapter<TripInfo> {

    /**
     * Null until setOnOptionSelectCallBack is called; each click handler checks it at tap time, so
     * it can be set after binding.
     */
    private onOptionSelectCallBack onOptionSelectCallBack;

    public TripAdapter(Context context, List<TripInfo> list, OnListItemClickListener<TripInfo> onListItemClickListener) {
        // Every row uses the same layout, and the item-click listener is passed straight to the
        // base adapter.
        super(context, list, R.layout.account_item_trip_list, onListItemClickListener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, TripInfo item) {
        TextView tv_time = (TextView) holder.findViewById(R.id.tv_time);
        TextView tv_start_address = (TextView) holder.findViewById(R.id.tv_start_address);
        TextView tv_end_address = (TextView) holder.findViewById(R.id.tv_end_address);
        TextView tv_navigation = (TextView) holder.findViewById(R.id.tv_navigation);
        TextView tv_car_numb = (TextView) holder.findViewById(R.id.tv_car_numb);
        TextView tv_addPenaltyReport = (TextView) holder.findViewById(R.id.tv_addPenaltyReport);
        TextView tv_experience_line = (TextView) holder.findViewById(R.id.tv_experience_line);
        ImageView im_icon = (ImageView) holder.findViewById(R.id.im_icon);
        tv_time.setText(item.getActualStartTime());
        tv_start_address.setText(item.getStartName());
        tv_end_address.setText(item.getEndName());
        tv_car_numb.setText(item.getVehicleNo());
        // Visibility and the blocked state come from separate flags, so a shown report button can
        // still be blocked by isCanReport.
        tv_addPenaltyReport.setVisibility(item.isShowReport() ? View.VISIBLE : View.GONE);
        tv_experience_line.setVisibility(item.isShowUpExperience() ? View.VISIBLE : View.GONE);
        // The icon is hidden first so that a reused row keeps no image from an earlier trip when
        // this trip has no icon.
        im_icon.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getIcon())) {
            GlideEngine.createGlideEngine().loadFolderImage(getContext(), item.getIcon(), im_icon);
            im_icon.setVisibility(View.VISIBLE);
        }
        // The gray background matches the click handler below, which also blocks the report when
        // isCanReport is false.
        if (!item.isCanReport()) {
            tv_addPenaltyReport.setBackgroundResource(R.drawable.common_selector_button_gray);
        } else {
            tv_addPenaltyReport.setBackgroundResource(R.drawable.common_selector_button);
        }
        // This flag works the other way round: a trip that was already reported gets the gray
        // button.
        if (!item.isHadReport()) {
            tv_experience_line.setBackgroundResource(R.drawable.common_selector_button);
        } else {
            tv_experience_line.setBackgroundResource(R.drawable.common_selector_button_gray);
        }

        // Listeners are set again on each bind, so each one captures the trip currently bound to
        // the row.
        tv_experience_line.setOnClickListener(v -> {
            if (onOptionSelectCallBack != null) {
                if (!item.isHadReport()) {
                    onOptionSelectCallBack.onUpLoadExperienceLineListener(item);
                }
            }
        });

        tv_navigation.setOnClickListener(v -> {
            if (onOptionSelectCallBack != null) {
                onOptionSelectCallBack.onCheckTravelListener(item);
            }
        });

        // When reporting is blocked, the dialog shows the trip's own reason, but only while a
        // callback is set.
        tv_addPenaltyReport.setOnClickListener(v -> {
            if (onOptionSelectCallBack != null) {
                if (!item.isCanReport()) {
                    new AppDialog.Builder(getContext())
                            .setTitle("提示")
                            .setContent(item.getReason())
                            .setSingleButton("知道了")
                            .hideClose()
                            .create()
                            .show();
                } else {
                    onOptionSelectCallBack.onAddPenaltyReportListener(item);
                }
            }
        });
    }

    public void setOnOptionSelectCallBack(TripAdapter.onOptionSelectCallBack onOptionSelectCallBack) {
        this.onOptionSelectCallBack = onOptionSelectCallBack;
    }

    /**
     * TripActivity implements this interface, and each method receives the trip of the tapped row.
     */
    public interface onOptionSelectCallBack {

        void onCheckTravelListener(TripInfo tripInfo);

        void onAddPenaltyReportListener(TripInfo tripInfo);

        void onUpLoadExperienceLineListener(TripInfo tripInfo);

    }
}
