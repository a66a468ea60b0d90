/*
 * Shows a full-screen popup listing coupons and reports back the one the user picks. The
 * constructor inflates the layout, fills the list through CouponAdapter and pre-checks any indexes
 * it was given. A tap on an allowed coupon updates the selection lists, calls the registered
 * callback and dismisses the popup. A callback must be set through setOnCouponSelectCallBack
 * before the tap for the choice to reach anyone.
 */
package com.evlavio.account.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.account.bean.CouponItemBean;
import com.evlavio.account.ui.member.adapter.CouponAdapter;
import com.evlavio.haodaoda.common.widget.ConstraintHeightListView;

import java.util.ArrayList;
import java.util.List;

public class CouponPopup extends PopupWindow {
    private View mMenuView;
    private onCouponSelectCallBack onCouponSelectCallBack;
    /**
     * Both lists start empty. The constructor's selectIndexList argument only pre-checks the
     * adapter and is never copied into this field.
     */
    private List<String> selectCouponIdList = new ArrayList<>();
    private List<Integer> selectIndexList = new ArrayList<>();
    public void setOnCouponSelectCallBack(CouponPopup.onCouponSelectCallBack onCouponSelectCallBack) {
        this.onCouponSelectCallBack = onCouponSelectCallBack;
    }

    /**
     * Receives the selected coupon ids as strings, their list positions, and the coupon that was
     * tapped.
     */
    public interface onCouponSelectCallBack {
        public void onCouponSelectClickListener(List<String> couponIdList, List<Integer> selectIndexList, CouponItemBean selectCoupon);
    }
    public CouponPopup(final Context context, List<Integer> selectIndexList, final List<CouponItemBean> couponList) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(R.layout.account_popup_coupon, null);
        ImageView mCloseIV = mMenuView.findViewById(R.id.im_select_close);
        ConstraintHeightListView mListView = mMenuView.findViewById(R.id.lv_coupon);
        TextView tv_coupon_toast = mMenuView.findViewById(R.id.tv_coupon_toast);
        // The hint text is always hidden when the popup is built.
        tv_coupon_toast.setVisibility(View.GONE);

        CouponAdapter mAdapter = new CouponAdapter(context, couponList);
        mListView.setAdapter(mAdapter);
        // A null or empty index list leaves the adapter with its default check state.
        if (selectIndexList != null && selectIndexList.size() > 0) {
            mAdapter.setDefaultCheckedItemPositions(selectIndexList);
        }
        mCloseIV.setOnClickListener(v -> dismiss());

        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Taps on coupons that are not allowed for use are ignored entirely: the check state
            // does not change, no callback is made and the popup stays open.
            if (!couponList.get(i).isAllowUse()) {
                return;
            }
            mAdapter.check(i);
            // When at least one item is still checked, the selection becomes the tapped coupon
            // alone. For example, tapping index 2 whose id is 57 gives ["57"] and [2]. New lists
            // are built each time, so lists handed to earlier callbacks are not changed. If the
            // tap leaves nothing checked, the previous lists are kept and still passed on.
            if (mAdapter.getCheckedItemPositions().size() != 0) {
                selectCouponIdList = new ArrayList<>();
                CouponPopup.this.selectIndexList = new ArrayList<>();
                selectCouponIdList.add(couponList.get(i).getId() + "");
                CouponPopup.this.selectIndexList.add(i);
            }

            if(onCouponSelectCallBack != null) {
                // The tapped coupon is passed even when the tap has just unchecked it.
                onCouponSelectCallBack.onCouponSelectClickListener(selectCouponIdList, CouponPopup.this.selectIndexList, couponList.get(i));
            }
            dismiss();
        });

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果 Animation
        this.setAnimationStyle(com.evlavio.haodaoda.common.R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }
}
