/*
 * Binds rows of a payment order list: order number, time, first vehicle plate, payment item and
 * type, amount, status and a remark about another member's card. Layout inflation and row clicks
 * are left to BaseListAdapter. The pay button in each row reports through onPayClickListener,
 * which the host sets with setOnPayClickListener. Payment status decides the status colour,
 * whether the pay button shows and whether a status name is displayed.
 */
package com.evlavio.account.ui.member.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.account.bean.RechargeInfo;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.bean.CarInfo;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class RechargeListAdapter extends BaseListAdapter<RechargeInfo> {
    private onPayClickListener onPayClickListener;

    public RechargeListAdapter(Context context, List<RechargeInfo> data, OnListItemClickListener<RechargeInfo> listener) {
        super(context, data, R.layout.account_item_recharge_list, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int position, final RechargeInfo item) {
        TextView tv_order_status = (TextView) holder.findViewById(R.id.tv_order_status);
        TextView tv_order_num = (TextView) holder.findViewById(R.id.tv_order_num);
        TextView tv_order_time = (TextView) holder.findViewById(R.id.tv_order_time);
        TextView tv_order_car = (TextView) holder.findViewById(R.id.tv_order_car);
        TextView tv_order_type = (TextView) holder.findViewById(R.id.tv_order_type);
        TextView tv_order_fee = (TextView) holder.findViewById(R.id.tv_order_fee);
        TextView tv_order_pay = (TextView) holder.findViewById(R.id.tv_order_pay);
        TextView tv_pay_type =(TextView)holder.findViewById(R.id.tv_pay_type);
        TextView tv_pay_remark=(TextView)holder.findViewById(R.id.tv_pay_remark);
        tv_order_num.setText(item.getId());
        tv_order_time.setText(item.getCreateTime());
        // Only the first order detail's plate is shown. A null or empty detail list clears the
        // field so a recycled row keeps no old plate.
        List<CarInfo> orderDetailItems = item.getOrderDetailItems();
        if (orderDetailItems != null &&item.getOrderDetailItems().size()>0) {
            tv_order_car.setText(item.getOrderDetailItems().get(0).getVehicleNo());
        } else {
            tv_order_car.setText("");
        }

        // When there is no other-member card text, the remark falls back to 无.
        if (!TextUtils.isEmpty(item.getOtherMobileCard())) {
            tv_pay_remark.setText(item.getOtherMobileCard());
        } else {
            tv_pay_remark.setText("无");
        }

        tv_order_type.setText(item.getPaymentItemName());
        tv_pay_type.setText(item.getPaymentTypeName());
        // The amount gets the ￥ prefix, so 30 displays as ￥30.
        tv_order_fee.setText("￥" + item.getAmount());
        String paymentStatusName="";
        // Status 1 shows red status text and a visible 付款 pay button. Statuses 3 and 4 hide the
        // button and use green and grey status text. Any other value hides the button and leaves
        // the status text empty.
        switch (item.getPaymentStatus()){
            case 1:
                tv_order_status.setTextColor(Color.parseColor("#d64e47"));
                tv_order_pay.setVisibility(View.VISIBLE);
                tv_order_pay.setText("付款");
                paymentStatusName=item.getPaymentStatusName();
                break;
            case 3:
                tv_order_status.setTextColor(Color.parseColor("#5fca3f"));
                tv_order_pay.setVisibility(View.GONE);
                paymentStatusName=item.getPaymentStatusName();
                break;
            case 4:
                tv_order_status.setTextColor(Color.parseColor("#c4c4c4"));
                tv_order_pay.setVisibility(View.GONE);
                paymentStatusName=item.getPaymentStatusName();
                break;
            default:
                tv_order_pay.setVisibility(View.GONE);
                break;
        }
        tv_order_status.setText(paymentStatusName);


        // The item is captured at bind time. Status 1 goes to onPayCallBack and every other status
        // to onBillCallBack, and nothing runs while no listener is set.
        tv_order_pay.setOnClickListener(v -> {

            //状态为1时付款，否则回调账单
            if (onPayClickListener!=null){
               if(item.getPaymentStatus()==1){
                   onPayClickListener.onPayCallBack(item);
               }else{
                   onPayClickListener.onBillCallBack(item);
               }
            }

        });


    }

    public void setOnPayClickListener(RechargeListAdapter.onPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    /**
     * Host callbacks for the row button: one for status 1 items, the other for all remaining
     * statuses.
     */
    public interface onPayClickListener {

        void onPayCallBack( RechargeInfo item);

        void onBillCallBack( RechargeInfo item);
    }
}
