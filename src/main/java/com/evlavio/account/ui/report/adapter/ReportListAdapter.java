/*
 * Binds each ReportBean to a report-list row: type name, address, description and time, an icon,
 * an optional latest-feedback bar, the first picture URL and a colored status label. Taps go to a
 * single onClickPicListener: a picture tap passes the row position, and a status tap passes the
 * bean when it has a non-empty wxPackage. The label's color is first reset to the layout default
 * saved in a view tag, then set by processStatus, so recycled rows do not carry another row's
 * color. Status 4 with a package turns the label into a filled button with its own text.
 */
package com.evlavio.account.ui.report.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.bean.report.ReportBean;
import com.evlavio.haodaoda.common.utils.GlideEngine;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class ReportListAdapter extends BaseListAdapter<ReportBean> {
    /**
     * Single receiver for both row callbacks; it is null until setOnClickPicListener is called.
     */
    private onClickPicListener onClickPicListener;

    public ReportListAdapter(Context context, List<ReportBean> list, OnListItemClickListener<ReportBean> onListItemClickListener) {
        // The row layout is fixed here; the item click listener is passed to the base adapter, and
        // it may be null.
        super(context, list, R.layout.account_item_report_list, onListItemClickListener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int itemType, int layoutPosition, ReportBean data) {
        TextView tv_type_name = holder.findViewById(R.id.tv_type_name);
        TextView tv_address = holder.findViewById(R.id.tv_address);
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_desc = holder.findViewById(R.id.tv_desc);
        TextView tv_latestFeedback = holder.findViewById(R.id.tv_latestFeedback);
        LinearLayout ll_bottom = holder.findViewById(R.id.ll_bottom);
        ImageView imageView = holder.findViewById(R.id.image);
        ImageView im_icon = holder.findViewById(R.id.im_icon);
        TextView tv_auditStatus  = holder.findViewById(R.id.tv_auditStatus);
        tv_type_name.setText(data.getTypeName());
        tv_address.setText("地点：" + data.getAddress());
        tv_desc.setText("描述：" + data.getDescription());
        tv_time.setText("时间：" + data.getCreateTime());

        GlideEngine.createGlideEngine().loadImage(getContext(), data.getIconImageUrl(), im_icon);
        // Hidden when the feedback is null or empty; visibility is set in both branches because
        // rows are recycled.
        if (TextUtils.isEmpty(data.getLatestFeedback())) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
            tv_latestFeedback.setText("最新回复：" + data.getLatestFeedback());
        }

        // Only the first comma-separated URL is shown here, while the activity opens the full list
        // on tap. The loader is still called with an empty string when there is no url, so every
        // bind updates the image.
        if (!TextUtils.isEmpty(data.getUrl())) {
            String[] split = data.getUrl().split(",");
            if (split != null && split.length > 0) {
                GlideEngine.createGlideEngine().loadGridImageLR(getContext(), split[0], imageView);
            }
        } else {
            GlideEngine.createGlideEngine().loadGridImageLR(getContext(), "", imageView);
        }

        // Captures this bind's layoutPosition, which the activity uses as an index into its own
        // list.
        imageView.setOnClickListener(v -> {
            if (onClickPicListener != null) {
                onClickPicListener.onClickPicListener(layoutPosition);
            }
        });

        tv_auditStatus.setText(data.getProcessStatusName());
        // The text and background are reset before the switch because only status 4 with a package
        // changes them.
        tv_auditStatus.setBackgroundResource(R.drawable.transpant);
        tv_auditStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status taps do nothing for rows without a package, whatever their status.
                if(!TextUtils.isEmpty(data.getWxPackage())){
                    onClickPicListener.onClickWxCommit(data);
                }
            }
        });
        // For statuses outside 1 to 5 the text color is the layout's own, kept from the first bind.
        ColorStateList defaultColors = (ColorStateList) tv_auditStatus.getTag(R.id.tv_auditStatus);
        if (defaultColors == null) {
            defaultColors = tv_auditStatus.getTextColors();
            tv_auditStatus.setTag(R.id.tv_auditStatus, defaultColors);
        }
        tv_auditStatus.setTextColor(defaultColors);
        // For example, status 2 keeps the status name text and gets its own color, status 4 with a
        // package gets the blue shape, white text and replacement text, and status 4 without a
        // package shares status 5's color.
        switch (data.getProcessStatus()) {
            case 1:
                tv_auditStatus.setTextColor(Color.parseColor("#FA9F31"));
                break;
            case 2:
                tv_auditStatus.setTextColor(Color.parseColor("#B9101C"));
                break;
            case 3:
                tv_auditStatus.setTextColor(Color.parseColor("#FFD700"));
                break;
            case 4:

                if (!TextUtils.isEmpty(data.getWxPackage())) {
                    tv_auditStatus.setBackgroundResource(R.drawable.account_shape_blue2);
                    tv_auditStatus.setTextColor(Color.WHITE);
                    tv_auditStatus.setText("确认收款");
                } else {
                    tv_auditStatus.setTextColor(Color.parseColor("#4DA600"));
                }
                break;
            case 5:
                tv_auditStatus.setTextColor(Color.parseColor("#4DA600"));
                break;
        }
    }

    /**
     * The stored receiver is read when a tap happens, in both click handlers, so it can be set
     * after rows are bound.
     */
    public void setOnClickPicListener(ReportListAdapter.onClickPicListener onClickPicListener) {
        this.onClickPicListener = onClickPicListener;
    }

    /**
     * Implemented by ReportListActivity: one method receives a row position for the picture, the
     * other the whole bean for the status button.
     */
    public interface onClickPicListener {
        void onClickPicListener(int position);

        void onClickWxCommit(ReportBean reportBean);
    }
}
