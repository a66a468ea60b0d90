/*
 * Shows one message row per MessageBean, binding its title, content and time into the
 * message_item_message layout through the shared list-adapter base class, which calls onBindData
 * for each bound position.
 */
package com.evlavio.haodaoda.message.ui.list.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.message.R;
import com.evlavio.haodaoda.message.bean.MessageBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class MessageAdapter extends BaseListAdapter<MessageBean> {
    public MessageAdapter(Context context, List<MessageBean> list) {
        // null is passed as the click listener, so this adapter supplies no item-click callback,
        // unlike MessageTypeAdapter.
        super(context, list, R.layout.message_item_message, null);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int position, int itemViewType, MessageBean item) {
        TextView tvName = holder.findViewById(R.id.tv_message_name);
        TextView tvContent = holder.findViewById(R.id.tv_message_content);
        TextView tvTime = holder.findViewById(R.id.tv_message_time);
        tvName.setText(item.getTitle());
        tvContent.setText(item.getContent());
        tvTime.setText(item.getMessageTime());
    }
}
