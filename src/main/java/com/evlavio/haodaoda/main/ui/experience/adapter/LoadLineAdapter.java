/*
 * Fills one main_item_load_line row for each uploaded ExperienceLineBean. Each row shows the
 * line's endpoints, praise and decline counts, status text, grade, use count and award, then shows
 * or hides sections by status. Status 1 hides the grade, counts and rejection box. Status 2 shows
 * the grade and counts and hides the rejection box. Status 3 shows only the rejection box. Any
 * other status only recolors the status text. The ranking link in each row passes its bean to the
 * listener registered with setOnLinRankingClickListener, which is separate from the row click
 * listener given to the base adapter.
 */
package com.evlavio.haodaoda.main.ui.experience.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.experience.ExperienceLineBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class LoadLineAdapter extends BaseListAdapter<ExperienceLineBean> {

    /**
     * Null until setOnLinRankingClickListener is called; until then, taps on the ranking link do
     * nothing.
     */
    private onLinRankingClickListener onLinRankingClickListener;

    public LoadLineAdapter(Context context, List<ExperienceLineBean> dataList, OnListItemClickListener<ExperienceLineBean> onListItemClickListener) {
        super(context, dataList, R.layout.main_item_load_line, onListItemClickListener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, final ExperienceLineBean item) {
        TextView tv_start_name = holder.findViewById(R.id.tv_start_name);
        TextView tv_praise_num = holder.findViewById(R.id.tv_praise_num);
        TextView tv_decline_num = holder.findViewById(R.id.tv_decline_num);
        TextView tv_end_name = holder.findViewById(R.id.tv_end_name);
        TextView tv_upload_status = holder.findViewById(R.id.tv_upload_status);

        TextView tv_line_gradeLevel = holder.findViewById(R.id.tv_line_gradeLevel);
        TextView tv_line_useTimes = holder.findViewById(R.id.tv_line_useTimes);
        TextView tv_line_awardAmount = holder.findViewById(R.id.tv_line_awardAmount);

        LinearLayout ll_gradeLevel = holder.findViewById(R.id.ll_gradeLevel);
        RelativeLayout rl_count = holder.findViewById(R.id.rl_count);
        LinearLayout ll_back = holder.findViewById(R.id.ll_back);
        TextView tv_remark = holder.findViewById(R.id.tv_remark);
        LinearLayout ll_count = holder.findViewById(R.id.ll_count);
        TextView tv_line_ranking = holder.findViewById(R.id.tv_line_ranking);

        tv_start_name.setText(item.getStartDesc());

        tv_praise_num.setText(item.getPraiseNum()); // 好评数
        tv_decline_num.setText(item.getDeclineNum()); // 差评数
        tv_end_name.setText(item.getEndDesc());

        tv_upload_status.setText(item.getStatusDesc() );

        // A null or empty grade shows "暂无", the same placeholder that LineLibraryAdapter uses.
        tv_line_gradeLevel.setText(TextUtils.isEmpty(item.getGradeLevel()) ? "暂无" : item.getGradeLevel());
        tv_line_useTimes.setText(item.getUseTimes());
        tv_line_awardAmount.setText(item.getAwardAmount());

        // Concatenating with an empty string turns the reject reason into a String, whatever type
        // the getter returns.
        tv_remark.setText( "" + item.getRejectReason());

        // A new listener is created on each bind and captures that bind's final item, so a
        // recycled row always reports the bean it currently shows.
        tv_line_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onLinRankingClickListener != null) {
                    onLinRankingClickListener.onRankingClick(item);
                }
            }
        });

        // Holders are recycled, so the default branch leaves the four sections as the previous
        // bind left them. Only the explicit statuses set their visibility.
        switch (item.getStatus()) {
            case 1:  //待审核
                tv_upload_status.setTextColor(Color.parseColor("#FFD700"));
                ll_gradeLevel.setVisibility(View.GONE);
                rl_count.setVisibility(View.GONE);

                ll_back.setVisibility(View.GONE);
                ll_count.setVisibility(View.GONE);
                break;
            case 2: //审核通过
                tv_upload_status.setTextColor(Color.parseColor("#4DA600"));
                ll_gradeLevel.setVisibility(View.VISIBLE);
                rl_count.setVisibility(View.VISIBLE);

                ll_back.setVisibility(View.GONE);
                ll_count.setVisibility(View.VISIBLE);
                break;

            case 3: //审核退回
                tv_upload_status.setTextColor(Color.parseColor("#B9101C"));
                ll_gradeLevel.setVisibility(View.GONE);
                rl_count.setVisibility(View.GONE);

                ll_back.setVisibility(View.VISIBLE);
                ll_count.setVisibility(View.GONE);
                break;
            default:
                tv_upload_status.setTextColor(Color.parseColor("#222222"));
        }


    }

    /**
     * 设置点击事件监听
     *
     * @param onLinRankingClickListener
     */
    public void setOnLinRankingClickListener(LoadLineAdapter.onLinRankingClickListener onLinRankingClickListener) {
        // The listener is read when a tap happens, so it can be set before or after rows are
        // bound.
        this.onLinRankingClickListener = onLinRankingClickListener;
    }

    /**
     * 路书排行
     */
    public interface onLinRankingClickListener {
        void onRankingClick(ExperienceLineBean item);
    }
}
