/*
 * Shows the report types as image-and-label cells, loading each type's image from its url through
 * GlideEngine.
 */
package com.evlavio.haodaoda.main.ui.navi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.main.R;

public class ReportAdapter extends HDDBaseAdapter<ReportTypeBean> {
    public ReportAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 初始化布局
        if (convertView == null) {
            // Inflated only when there is no recycled cell to reuse.
            convertView = inflater.inflate(R.layout.main_item_report, parent, false);
        }
        ImageView imageView = (ImageView) get(convertView, R.id.imageView);
        TextView textView = (TextView) get(convertView, R.id.textView);

        // The image is requested on every bind, so a recycled cell's earlier image gives way to
        // this position's url.
        GlideEngine.createGlideEngine().loadGridImage(context, list.get(position).getUrl(), imageView);
        textView.setText(list.get(position).getName());

        return convertView;
    }
}
