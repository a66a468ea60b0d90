/*
 * Binds each child entry of a nearby category to a grid cell layout. It shows the entry's name as
 * text and loads its icon through the shared Glide-based image engine.
 */
package com.evlavio.nearby.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.nearby.R;
import com.evlavio.nearby.bean.ChildNearByBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class NearByChildAdapter extends BaseListAdapter<ChildNearByBean> {

    public NearByChildAdapter(Context context, List<ChildNearByBean> list, OnListItemClickListener<ChildNearByBean> onListItemClickListener) {
        // The item layout is fixed here, and the click listener is passed through to the base list
        // adapter unchanged.
        super(context, list, R.layout.nearby_item_nearby_chaild, onListItemClickListener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, ChildNearByBean bean) {
        TextView item_tv = holder.findViewById(R.id.item_tv);
        ImageView im_icon = holder.findViewById(R.id.im_icon);
        item_tv.setText(bean.getName());
        // The bean's icon value is passed as-is to the engine, together with the adapter's
        // context, and the engine places the result into im_icon.
        GlideEngine.createGlideEngine().loadImage(getContext(), bean.getIcon(), im_icon);
    }
}
