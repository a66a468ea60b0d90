/*
 * Shows VIP plans in a RecyclerView, each with a name, a current price split into amount and unit,
 * and a struck-through original price. One position, defaultIndex, is drawn as selected. Clicks
 * only report the plan and its position to onItemClickListener, so the host must call
 * setDefaultIndex to move the selection. setList and setDefaultIndex both redraw the whole list.
 */
package com.evlavio.account.ui.member.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.account.R;
import com.evlavio.account.bean.VipItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * vip项目
 */
public class VipItemAdapter extends RecyclerView.Adapter<VipItemAdapter.ViewHolder> {
    private Context context;
    private onItemClickListener onItemClickListener;

    /**
     * Starts empty so getItemCount works before setList is called. setList stores the caller's
     * list itself, and getList returns that same list.
     */
    private List<VipItemInfo> list = new ArrayList<>();

    private LayoutInflater mInflater;

    /**
     * The position drawn as selected. At 0 the first plan is highlighted until this changes, and a
     * value outside the list highlights none.
     */
    private int defaultIndex = 0;

    public VipItemAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<VipItemInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mInflater.inflate(R.layout.account_item_vip_item2, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final VipItemInfo vipItemInfo = list.get(position);
        holder.tv_member_name.setText(vipItemInfo.getName());

        String currentPrice = vipItemInfo.getCurrentPrice();
        // A price such as 99/月 splits into 99 for the amount and /月 for the unit. A price without
        // a slash fills the amount and clears the unit so a recycled row keeps no old unit. Only
        // the first two slash parts are used.
        if (currentPrice.contains("/")) {
            String[] currentArr = currentPrice.split("/");
            holder.tv_now_fee.setText(currentArr[0]);
            holder.tv_now_fee_unit.setText("/" + currentArr[1]);
        } else {
            holder.tv_now_fee.setText(vipItemInfo.getCurrentPrice());
            holder.tv_now_fee_unit.setText("");

        }

        holder.tv_yuan_fee.setText("￥" + vipItemInfo.getOriginalPrice());
        // setFlags replaces the paint's flags rather than adding to them, leaving only
        // strike-through and anti-aliasing.
        holder.tv_yuan_fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        // Both branches set the background and the tick visibility because rows are recycled.
        // INVISIBLE keeps the tick's space so the row layout does not shift.
        if (position == defaultIndex) {
            holder.rl_name.setBackgroundResource(R.mipmap.account_bg_member_type);
            holder.im_select.setVisibility(View.VISIBLE);
        } else {
            holder.rl_name.setBackgroundResource(R.mipmap.account_bg_member_type_unselect);
            holder.im_select.setVisibility(View.INVISIBLE);
        }

        // The listener captures the bound item and its position, and it fires only when a listener
        // is set.
        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(vipItemInfo, position);
                }
            }
        });
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(VipItemAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<VipItemInfo> getList() {
        return list;
    }

    public interface onItemClickListener {
        void onItemClickListener(VipItemInfo vipItemInfo, int index);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_bg, rl_name;

        TextView tv_member_name, tv_now_fee, tv_yuan_fee, tv_now_fee_unit;
        ImageView im_select;

        ViewHolder(View view) {
            super(view);

            rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
            rl_name = (RelativeLayout) view.findViewById(R.id.rl_name);
            tv_member_name = (TextView) view.findViewById(R.id.tv_member_name);
            tv_now_fee = (TextView) view.findViewById(R.id.tv_now_fee);
            tv_yuan_fee = (TextView) view.findViewById(R.id.tv_yuan_fee);
            tv_now_fee_unit = (TextView) view.findViewById(R.id.tv_now_fee_unit);
            im_select = (ImageView) view.findViewById(R.id.im_select);


        }
    }
}
