/*
 * Draws one page indicator dot per route. The dot at currentIndex gets the blue shape and all the
 * others get the plain one.
 */
package com.evlavio.haodaoda.main.ui.navi.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.RouteBeanV2;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class PageDotAdapter extends BaseListAdapter<RouteBeanV2> {

    /**
     * Starts at 0, so the first route's dot is highlighted until setCurrentIndex is called.
     */
    private int currentIndex = 0;

    public PageDotAdapter(Context context, List<RouteBeanV2> routeList, OnListItemClickListener<RouteBeanV2> listener) {
        super(context, routeList, R.layout.main_item_page_dot, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int itemType, int position, RouteBeanV2 item) {
        LinearLayout ll_bg = holder.findViewById(R.id.ll_bg);
        if(position == currentIndex) {
            ll_bg.setBackgroundResource(R.drawable.common_shape_line_blue);
        } else {
            ll_bg.setBackgroundResource(R.drawable.common_shape_line);
        }
    }

    /**
     * Refreshes every row, not just two, because the previously highlighted position is not
     * stored. An index outside the list leaves no dot highlighted.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        notifyDataSetChanged();
    }

}
