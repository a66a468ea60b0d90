/*
 * Renders the bills of one day as swipeable rows, each with a category icon, name and signed
 * amount, plus a delete button that a swipe reveals. Row taps and delete taps go to the single
 * onOptionSelectCallBack set by the owner, together with the bill and its position. With no
 * callback set, both taps do nothing.
 */
package com.evlavio.account.ui.book.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.evlavio.account.R;
import com.evlavio.account.bean.bill.BillDetailsBean;
import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.common.utils.GlideEngine;

public class BillDetailsAdapter extends HDDBaseAdapter<BillDetailsBean> {
    /**
     * Receiver of delete and item taps; may be null.
     */
    private onOptionSelectCallBack onOptionSelectCallBack;

    public BillDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.account_item_bill_details, viewGroup, false);
        }
        ImageView mImageView = get(view, R.id.icon);
        View mView = get(view, R.id.view);
        TextView billName = get(view, R.id.tv_bill_name);
        TextView billCount = get(view, R.id.tv_bill_count);
        TextView btnDelete = get(view, R.id.btnDelete);
        RelativeLayout rl_view = get(view, R.id.rl_view);
        SwipeMenuLayout swipeMenuLayout = get(view, R.id.view_swipeMenuLayout);
        BillDetailsBean billDetailsBean = list.get(i);
        //每次刷新前关闭
        swipeMenuLayout.smoothClose();
        //使用IOS效果
        swipeMenuLayout.setIos(true);
        GlideEngine.createGlideEngine().loadGridImage(context, billDetailsBean.getBillTypeImageUrl(), mImageView);
        billName.setText(billDetailsBean.getBillTypeName());
        // Type 1 is shown as spending, with a minus sign in dark text; any other value is shown as
        // income, with a plus sign in red.
        if (billDetailsBean.getIncomeCostType() == 1) {
            billCount.setText("-" + billDetailsBean.getBillAmountStr());
            billCount.setTextColor(Color.parseColor("#222222"));
        } else {
            billCount.setText("+" + billDetailsBean.getBillAmountStr());
            billCount.setTextColor(Color.parseColor("#E14134"));
        }
        // Listeners are replaced on every bind, so a recycled row reports the bill and position it
        // currently shows.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOptionSelectCallBack != null) {
                    // The callback runs before the menu snaps shut without animation, and neither
                    // happens when no callback is set.
                    onOptionSelectCallBack.onDeleteBillListener(billDetailsBean, i);
                    swipeMenuLayout.quickClose();
                }
            }
        });
        rl_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOptionSelectCallBack != null) {
                    onOptionSelectCallBack.onItemBillClickListener(billDetailsBean, i);
                }
            }
        });
        return view;
    }

    public void setOnOptionSelectCallBack(BillDetailsAdapter.onOptionSelectCallBack onOptionSelectCallBack) {
        this.onOptionSelectCallBack = onOptionSelectCallBack;
    }

    /**
     * Lets the owner handle a delete or a tap on a bill; position is the row index within this
     * adapter's list.
     */
    public interface onOptionSelectCallBack {
        void onDeleteBillListener(BillDetailsBean billDetailsBean, int position);

        void onItemBillClickListener(BillDetailsBean billDetailsBean, int position);
    }
}
