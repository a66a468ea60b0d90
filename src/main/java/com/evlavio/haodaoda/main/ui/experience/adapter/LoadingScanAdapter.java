/*
 * A list adapter of strings that highlights one entry. The entry at selectIndex is drawn in blue
 * and every other entry in grey. setSelectIndex moves the highlight and asks the list to redraw.
 */
package com.evlavio.haodaoda.main.ui.experience.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.main.R;

public class LoadingScanAdapter extends HDDBaseAdapter<String> {

    /**
     * Starts at 0, so the first entry is highlighted until setSelectIndex is called. An index
     * outside the list highlights nothing.
     */
    private int selectIndex = 0;

    public LoadingScanAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.main_item_load_scan, parent, false);
        }
        TextView tv_name = (TextView) get(convertView, R.id.tv_name);
        tv_name.setText(list.get(position));
        // Both branches set a color because a reused view keeps the color from its last position.
        if (position == selectIndex) {
            tv_name.setTextColor(Color.parseColor("#007BF5"));
        } else {
            tv_name.setTextColor(Color.parseColor("#999999"));
        }
        return convertView;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

}
