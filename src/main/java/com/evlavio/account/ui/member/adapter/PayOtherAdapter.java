/*
 * Binds rows that each show a paid-for other member: mobile number, card type label, discount and
 * pay amount, plus a delete button. BaseListAdapter handles the layout and item clicks through the
 * listener given to the constructor. Deletion goes through the separate onAddPayMemberClick
 * callback, which a host sets with setOnAddPayMemberClick.
 */
package com.evlavio.account.ui.member.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.account.bean.PayOtherBean;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class PayOtherAdapter extends BaseListAdapter<PayOtherBean> {

    private onAddPayMemberClick onAddPayMemberClick;
    public PayOtherAdapter(Context context, List<PayOtherBean> data, OnListItemClickListener<PayOtherBean> listener) {
        super(context, data, R.layout.account_item_pay_other, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int position, final PayOtherBean item) {
        TextView tv_pay_phone = (TextView) holder.findViewById(R.id.tv_pay_phone);
        TextView tv_pay_card_type= (TextView)holder.findViewById(R.id.tv_pay_card_type);
        TextView tv_pay_coupon = (TextView) holder.findViewById(R.id.tv_pay_coupon);
        TextView tv_pay_amount = (TextView) holder.findViewById(R.id.tv_pay_amount);
        TextView tv_pay_delete = (TextView) holder.findViewById(R.id.tv_pay_delete);
        tv_pay_phone.setText(item.getMobile());
        String cardTypeStr="";
        // Card type codes 1 to 5 map to the year, half-year, quarter, month and day card labels.
        // Any other code leaves the label empty.
        if(item.getCardType().equals("1")){
            cardTypeStr="年卡";
        }else if(item.getCardType().equals("2")){
            cardTypeStr="半年卡";
        }else if(item.getCardType().equals("3")){
            cardTypeStr="季卡";
        }else if(item.getCardType().equals("4")){
            cardTypeStr="月卡";
        }else if(item.getCardType().equals("5")){
            cardTypeStr="日卡";
        }
        tv_pay_card_type.setText(cardTypeStr);
        // Amounts are shown as given with the yuan suffix appended, so a discount of 5 displays as
        // 5元.
        tv_pay_coupon.setText(item.getDiscountMoney()+"元");
        tv_pay_amount.setText(item.getPayAmount()+"元");

        // The position is captured at bind time, and nothing happens while no delete callback is
        // set.
        tv_pay_delete.setOnClickListener(v->{
            if(onAddPayMemberClick!=null){
                onAddPayMemberClick.onDeletePayMemberCallBack(position);
            }
        });
    }

    /**
     * Replaces any earlier callback, and passing null turns delete clicks into no-ops.
     */
    public void setOnAddPayMemberClick(PayOtherAdapter.onAddPayMemberClick onAddPayMemberClick1){
            this.onAddPayMemberClick=onAddPayMemberClick1;
    }

    public interface onAddPayMemberClick{
        void onDeletePayMemberCallBack(int position);
    }
}
