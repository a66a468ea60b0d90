/*
 * Binds a list of coupons into a ListView and tracks which rows are checked. getView reuses
 * recycled rows through a ViewHolder kept in the view tag, then fills the name, validity, amount
 * and background from each CouponItemBean. Check marks sit in one SparseBooleanArray keyed by list
 * position. A host seeds it with setDefaultCheckedItemPositions, toggles it with check and reads
 * it back with getCheckedItemPositions.
 */
package com.evlavio.account.ui.member.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.account.bean.CouponItemBean;

import java.util.List;

public class CouponAdapter extends BaseAdapter {
    private List<CouponItemBean> data;
    private final LayoutInflater layoutInflater;

    /**
     * Only true entries are stored, and a missing key reads as false. Unchecking therefore deletes
     * the key instead of storing false.
     */
    private SparseBooleanArray checkStates;

    public CouponAdapter(Context context, List<CouponItemBean> data) {
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
        checkStates = new SparseBooleanArray(0);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CouponItemBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A null convertView means there is no row to reuse, so a new row is inflated and its
        // child views are cached in the tag to skip findViewById on later reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.account_item_coupon, parent, false);
            holder.tv_item_coupon_name = view.findViewById(R.id.tv_item_coupon_name);
            holder.tv_item_coupon_time = view.findViewById(R.id.tv_item_coupon_time);
            holder.tv_coupon_money = view.findViewById(R.id.tv_coupon_money);
            holder.tv_coupon_unit = view.findViewById(R.id.tv_coupon_unit);
            holder.checkBox = view.findViewById(R.id.checkBox);
            holder.ll_coupon_bg=view.findViewById(R.id.ll_coupon_bg);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Both branches set the box because a recycled row still carries the previous row's check
        // state.
        if (checkStates.get(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }


        CouponItemBean couponItemBean = getItem(position);

        holder.tv_item_coupon_name.setText(couponItemBean.getName());
        holder.tv_item_coupon_time.setText(couponItemBean.getValidTime());

        // An empty or null money value hides the unit label and shows the discount text in the
        // amount slot. Otherwise the amount is shown with its unit.
        if (TextUtils.isEmpty(couponItemBean.getMoney())) {
            holder.tv_coupon_unit.setVisibility(View.GONE);
            holder.tv_coupon_money.setText(couponItemBean.getDiscountStr());
        } else {
            holder.tv_coupon_unit.setVisibility(View.VISIBLE);
            holder.tv_coupon_money.setText(couponItemBean.getMoney());
        }
        // Usable coupons get the normal background and dark name text, and unusable ones get the
        // greyed background and lighter text.
        if(couponItemBean.isAllowUse()){
            holder.ll_coupon_bg.setBackgroundResource(R.mipmap.account_icon_coupon);
            holder.tv_item_coupon_name.setTextColor(Color.parseColor("#333333"));
        }else{
            holder.ll_coupon_bg.setBackgroundResource(R.mipmap.account_icon_coupon_unuse);
            holder.tv_item_coupon_name.setTextColor(Color.parseColor("#999999"));
        }

        return view;

    }




    /**
     * 设置默认选中
     */
    public void setDefaultCheckedItemPositions(List<Integer> checkedItemPositions) {
        // Adds marks without clearing earlier ones and without calling notifyDataSetChanged. Call
        // it before the list first draws, or refresh afterwards.
        for (Integer itemPosition : checkedItemPositions) {
            checkStates.put(itemPosition, true);
        }
    }

    /**
     * Toggles one position: a checked entry is deleted and an unchecked one is stored as true,
     * then the list redraws. Calling it twice on position 2 leaves the array as it was.
     */
    public void check(int pos) {
        if (checkStates.get(pos)) {
            checkStates.delete(pos);

        } else {
            checkStates.put(pos, true);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选中位置
     */
    public SparseBooleanArray getCheckedItemPositions() {
        // Returns the adapter's own array, not a copy, so changes made by the caller alter what
        // getView shows.
        return checkStates;
    }

    private static class ViewHolder {
        private CheckBox checkBox;
        private TextView tv_item_coupon_name;
        private TextView tv_item_coupon_time;
        private TextView tv_coupon_money;
        private TextView tv_coupon_unit;
        private LinearLayout ll_coupon_bg;

    }

}
