/*
 * Lists route restrictions through an inherited list-view adapter, one row each with the
 * restriction's tag name and its count followed by 个.
 */
package com.evlavio.haodaoda.main.ui.navi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.RouteRestrictBean;

public class LineForbidAdapter extends HDDBaseAdapter<RouteRestrictBean> {

    public LineForbidAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 初始化布局
        if (convertView == null) {
            // Inflates a new row only when no recycled view is supplied. A recycled row is rebound
            // below with the item at position.
            convertView = inflater.inflate(R.layout.main_item_line_forbid, parent, false);
        }

        TextView tv_forbid_name = (TextView) get(convertView, R.id.tv_forbid_name);
        TextView tv_forbid_count = (TextView) get(convertView, R.id.tv_forbid_count);

        RouteRestrictBean item = list.get(position);

        tv_forbid_name.setText(item.getTagName());
        // The count is turned into text by string concatenation, so a count of 3 shows as 3个.
        tv_forbid_count.setText(item.getCount()+"个");

        return convertView;
    }

}
