/*
 * Lists the road types along a route, one row each with the type name and its distance text, using
 * the inherited list, inflater and view lookup.
 */
package com.evlavio.haodaoda.main.ui.navi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.bean.RouteRoadBean;

public class LineRoadAdapter extends HDDBaseAdapter<RouteRoadBean> {

    public LineRoadAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 初始化布局
        if (convertView == null) {
            // Recycled rows skip inflation and only have their two texts overwritten, so every
            // shown field must be set on each call.
            convertView = inflater.inflate(R.layout.main_item_line_road, parent, false);
        }

        TextView tv_road_name = (TextView) get(convertView, R.id.tv_road_name);
        TextView tv_road_mile = (TextView) get(convertView, R.id.tv_road_mile);

        RouteRoadBean item = list.get(position);

        tv_road_name.setText(item.getTypeName());
        tv_road_mile.setText(item.getDistanceStr());

        return convertView;
    }

}
