/*
 * Adapter for the payout-method rows. Each row shows the method's icon, its name prefixed with
 * 提现至, its bound nickname or 未绑定, and a radio image that is checked only on the row whose position
 * equals selectPosition. Row clicks go to the listener passed to the base adapter.
 */
package com.evlavio.account.ui.withdraw.addapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.bean.PaymentBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class PayTypeAdapter extends BaseListAdapter<PaymentBean> {
    /**
     * A value of -1 means no row is selected; the presenter's withdraw rejects that value.
     */
    private int selectPosition=-1;

    public PayTypeAdapter(Context context, List<PaymentBean> dataList, OnListItemClickListener<PaymentBean> listener) {
        super(context, dataList, R.layout.account_item_payment, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, PaymentBean item) {
        ImageView im_withdraw_icon = holder.findViewById(R.id.im_withdraw_icon);
        TextView tv_payment_name = holder.findViewById(R.id.tv_payment_name);
        TextView tv_payment_account = holder.findViewById(R.id.tv_payment_account);
        ImageView im_select = holder.findViewById(R.id.im_select);

        im_withdraw_icon.setImageResource(item.getImageRes());
        tv_payment_name.setText("提现至" + item.getName());
        tv_payment_account.setText(TextUtils.isEmpty(item.getBandAccount()) ? "未绑定" : "已绑定：" + item.getBandAccount());
        // The check compares against the row index, not the item, so refilling the list keeps the
        // same index selected.
        if (selectPosition == layoutPosition)
            im_select.setImageResource(R.mipmap.common_pay_danxuan);
        else
            im_select.setImageResource(R.mipmap.common_pay_weixuanzhong);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh rebinds every row, so the previously checked row is redrawn unchecked.
        notifyDataSetChanged();
    }
}
