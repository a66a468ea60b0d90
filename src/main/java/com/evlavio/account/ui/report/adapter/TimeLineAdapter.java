/*
 * Lays out ProcessStatus steps as fixed-width timeline cells, each a quarter of the screen wide.
 * The text, icon and connector line of each cell are colored by whether the step is complete. The
 * first cell hides its connector line, so only later cells draw one.
 */
package com.evlavio.account.ui.report.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.evlavio.account.R;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.bean.report.ProcessStatus;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class TimeLineAdapter extends BaseListAdapter<ProcessStatus> {
    public TimeLineAdapter(Context context, List<ProcessStatus> list) {
        // No item click listener is passed, so cells are for display only.
        super(context, list, R.layout.account_item_time_line, null);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int itemType, int layoutPosition, ProcessStatus data) {

        TextView textView = holder.findViewById(R.id.show_status);
        View line_normal = holder.findViewById(R.id.line_normal);
        ImageView imageView = holder.findViewById(R.id.image);
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.rl_root).getLayoutParams();
        // Width is the screen width divided by 4, so 1080 px gives 270 px per step. The params
        // object is edited and then set back so that the change takes effect.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) / 4;

        holder.getView(R.id.rl_root).setLayoutParams(layoutParams);
        // Only getIsComplete() == 1 counts as complete; any other value gets the grey text and
        // line and the second icon.
        if (data.getIsComplete() == 1) {
            textView.setTextColor(Color.parseColor("#007BF5"));
            line_normal.setBackgroundColor(Color.parseColor("#007BF5"));
            imageView.setImageResource(R.mipmap.account_chulizhong);
        } else {
            textView.setTextColor(Color.parseColor("#969999"));
            line_normal.setBackgroundColor(Color.parseColor("#EBEBEB"));
            imageView.setImageResource(R.mipmap.account_chulizhong_2);
        }
        textView.setText(data.getLabel());


        // Both branches set visibility, because a recycled cell that was once at position 0 would
        // otherwise keep its line hidden.
        if(layoutPosition == 0){
            line_normal.setVisibility(View.GONE);
        }else{
            line_normal.setVisibility(View.VISIBLE);
        }
    }
}
