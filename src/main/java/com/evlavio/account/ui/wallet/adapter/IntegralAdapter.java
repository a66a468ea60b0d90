/*
 * Renders each WalletBean as a points-record row in account_item_integral. Each row shows the
 * sub-type name, the creation time and a signed amount whose prefix and text color are chosen from
 * the record's type.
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

public class IntegralAdapter extends BaseListAdapter<WalletBean> {

    public IntegralAdapter(Context context, List<WalletBean> list) {
        super(context, list, R.layout.account_item_integral, null);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, WalletBean item) {
        TextView tvRedPacketName = holder.findViewById(R.id.tv_redPacket_name);
        TextView tvRedPacketTime = holder.findViewById(R.id.tv_redPacket_time);
        TextView tvAmount = holder.findViewById(R.id.tv_redPacket_amount);
        int type = item.getType();
        String symbol = "";
        // Type 1 gives "+" in #222222 and type 2 gives "-" in #E14134, so a type 2 record with num
        // 50 reads "-50". Any other type gets no prefix and leaves the text color as it already
        // was.
        switch (type) {
            case 1:
                tvAmount.setTextColor(Color.parseColor("#222222"));
                symbol = "+";
                break;
            case 2:
                tvAmount.setTextColor(Color.parseColor("#E14134"));
                symbol = "-";
                break;
            default:
                break;
        }
        tvRedPacketName.setText(item.getSubTypeName());
        tvRedPacketTime.setText(item.getCreateTime());
        tvAmount.setText(symbol + item.getNum());
    }
}
