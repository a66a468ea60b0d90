/*
 * Fills one main_item_ranking row for each RankingListBean with its rank, name, number of uploaded
 * lines, use count and award amount. The rank chooses a medal background and number color: ranks 1
 * to 3 each have their own, and all other ranks share a fourth. Rows where isCurUser is true show
 * the name, use count and award in blue, and other rows in grey. The upload count keeps its layout
 * color in both cases.
 */
package com.evlavio.haodaoda.main.ui.experience.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.experience.RankingListBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class RankingAdapter extends BaseListAdapter<RankingListBean> {

    public RankingAdapter(Context context, List<RankingListBean> dataList, OnListItemClickListener<RankingListBean> onListItemClickListener) {
        super(context, dataList, R.layout.main_item_ranking, onListItemClickListener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, RankingListBean item) {
        RelativeLayout rl_num = holder.findViewById(R.id.rl_num);
        TextView tv_num = holder.findViewById(R.id.tv_num);
        TextView tv_tel = holder.findViewById(R.id.tv_tel);
        TextView tv_line_num = holder.findViewById(R.id.tv_line_num);
        TextView tv_line_use = holder.findViewById(R.id.tv_line_use);
        TextView tv_money = holder.findViewById(R.id.tv_money);
        // The empty-string concatenation turns the numeric rank into a String, so setText shows it
        // as text and does not treat it as a resource id.
        tv_num.setText("" + item.getNo()); // 排名
        tv_tel.setText(item.getName()); // 名字
        tv_line_num.setText( item.getUploadNum()); // 上传路书次数
        tv_line_use.setText(item.getUseTimes()); // 使用次数
        tv_money.setText(item.getAwardAmount()); // 奖励金额

        // Example: getNo 1 gives the jiangpai1 background with a gold number. getNo 4 and above,
        // or 0, takes the default jiangpai4 style.
        switch (item.getNo()) {
            case 1:
                rl_num.setBackgroundResource(R.mipmap.main_icon_jiangpai1);
                tv_num.setTextColor(Color.parseColor("#efb336"));
                break;
            case 2:
                rl_num.setBackgroundResource(R.mipmap.main_icon_jiangpai2);
                tv_num.setTextColor(Color.parseColor("#d81e06"));
                break;

            case 3:
                rl_num.setBackgroundResource(R.mipmap.main_icon_jiangpai3);
                tv_num.setTextColor(Color.parseColor("#0e932e"));
                break;
            default:
                rl_num.setBackgroundResource(R.mipmap.main_icon_jiangpai4);
                tv_num.setTextColor(Color.parseColor("#cdcdcd"));
                break;
        }

        // Each branch sets every recolored view, because holders are reused across rows with
        // different owners.
        if ( item.isCurUser()) {
            tv_tel.setTextColor(Color.parseColor("#007BF5"));
            tv_line_use.setTextColor(Color.parseColor("#007BF5"));
            tv_money.setTextColor(Color.parseColor("#007BF5"));
        } else {
            tv_tel.setTextColor(Color.parseColor("#666666"));
            tv_line_use.setTextColor(Color.parseColor("#666666"));
            tv_money.setTextColor(Color.parseColor("#666666"));
        }
    }
}
