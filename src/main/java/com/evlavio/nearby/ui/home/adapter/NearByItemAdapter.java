/*
 * Renders one row per nearby category: a title plus an inner four-column grid of that category's
 * children, built with NearByChildAdapter. Child clicks are not handled here. They are forwarded
 * through one adapter-wide callback, which the host sets with setOnChildItemClickCallBack. Until
 * it is set, child clicks are ignored.
 */
package com.evlavio.nearby.ui.home.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.nearby.R;
import com.evlavio.nearby.bean.ChildNearByBean;
import com.evlavio.nearby.bean.NearByBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class NearByItemAdapter extends BaseListAdapter<NearByBean> {

    public NearByItemAdapter(Context context, List<NearByBean> list, OnListItemClickListener<NearByBean> onListItemClickListener) {
        super(context, list, R.layout.nearby_item_nearbyitem, onListItemClickListener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, NearByBean bean) {
        TextView tv_title = holder.findViewById(R.id.tv_title);
        RecyclerView recycler = holder.findViewById(R.id.recycler);
        tv_title.setText(bean.getName());
        // A fresh child adapter is created on every bind, so a recycled row never keeps the
        // previous category's items. The inner listener reads the callback field at click time, so
        // a callback set after binding still takes effect.
        recycler.setAdapter(new NearByChildAdapter(getContext(), bean.getItems(), new OnListItemClickListener<ChildNearByBean>() {
            @Override
            public void onItemClick(ChildNearByBean bean, int position) {
                if (onChildItemClickCallBack != null) {
                    onChildItemClickCallBack.onChildItemClickListener(bean);
                }
            }
        }));
        // With four columns, nine children fill two full rows plus a third row holding a single
        // cell.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    public void setOnChildItemClickCallBack(onChildItemClickCallBack onChildItemClickCallBack) {
        this.onChildItemClickCallBack = onChildItemClickCallBack;
    }

    /**
     * This callback is shared by every row; while it is null, child clicks are dropped.
     */
    private NearByItemAdapter.onChildItemClickCallBack onChildItemClickCallBack;

    public interface onChildItemClickCallBack {
        void onChildItemClickListener(ChildNearByBean bean);
    }
}
