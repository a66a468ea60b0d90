/*
 * Renders each WalletBean as a red-packet record row in account_item_red_packet. Each row shows
 * the type name, the creation time and a signed amount. Unlike the points adapter it reads
 * getTypeName and getAmount, and it maps four type values.
 */
package com.evlavio.account.ui.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.account.bean.WalletBean;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 红包记录 adapter
 */
public class RedPacketAdapter extends BaseListAdapter<WalletBean> {
    public RedPacketAdapter(Context context, List<WalletBean> list) {
        super(context, list, R.layout.account_item_red_packet, null);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, WalletBean item) {
        TextView tvRedPacketName = holder.findViewById(R.id.tv_redPacket_name);
        TextView tvRedPacketTime = holder.findViewById(R.id.tv_redPacket_time);
        TextView tvAmount = holder.findViewById(R.id.tv_redPacket_amount);
        int type = item.getType();
        String symbol = "";
        // Types 1, 2 and 4 get "+" in #222222, and type 3 gets "-" in #E14134. Any other type gets
        // an empty prefix and keeps its current text color. For example, type 3 puts the minus
        // sign directly before the amount's text.
        switch (type) {
            case 1:
            case 2:
                tvAmount.setTextColor(Color.parseColor("#222222"));
                symbol = "+";
                break;
            case 3:
                tvAmount.setTextColor(Color.parseColor("#E14134"));
                symbol = "-";
                break;
            case 4:
                tvAmount.setTextColor(Color.parseColor("#222222"));
                symbol = "+";
                break;
            default:
                break;
        }
        tvRedPacketName.setText(item.getTypeName());
        tvRedPacketTime.setText(item.getCreateTime());
        tvAmount.setText(symbol + item.getAmount());
    }
}
