/*
 * Shows one row per message category: its icon is loaded from the bean's URL through GlideEngine,
 * its name is set as text, and a red marker is shown when the bean reports isRed. The listener
 * given in the constructor is passed to the base class for item clicks.
 */
package com.evlavio.haodaoda.message.ui.type.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.message.R;
import com.evlavio.haodaoda.message.bean.MessageTypeBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class MessageTypeAdapter extends BaseListAdapter<MessageTypeBean> {
    public MessageTypeAdapter(Context context, List<MessageTypeBean> list, OnListItemClickListener<MessageTypeBean> onListItemClickListener) {
        super(context, list, R.layout.message_item_msg_type, onListItemClickListener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int position, int itemViewType, MessageTypeBean item) {
        ImageView imageView = holder.findViewById(R.id.image_icon);
        TextView tvName = holder.findViewById(R.id.tv_message_name);
        ImageView imageRed = holder.findViewById(R.id.image_red);
        GlideEngine.createGlideEngine().loadGridImage(getContext(), item.getUrl(), imageView);
        tvName.setText(item.getName());
        // Both branches set visibility because row views are reused; without the else, a recycled
        // row would keep the previous item's red marker.
        if (item.isRed()) {
            imageRed.setVisibility(View.VISIBLE);
        } else {
            imageRed.setVisibility(View.GONE);
        }
    }
}
