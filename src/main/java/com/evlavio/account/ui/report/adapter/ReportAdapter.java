/*
 * Renders ReportTypeBean items as an image and a name per row, inflating account_item_report only
 * when no recycled view is supplied.
 */
package com.evlavio.account.ui.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.common.bean.report.ReportTypeBean;
import com.evlavio.haodaoda.common.utils.GlideEngine;

public class ReportAdapter extends HDDBaseAdapter<ReportTypeBean> {
    public ReportAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.account_item_report, parent, false);
        }

        ImageView imageView = get(convertView, R.id.imageView);
        TextView textView = get(convertView, R.id.textView);

        // The image and the text are both reset on every call, so a recycled row never keeps
        // another item's picture or name.
        GlideEngine.createGlideEngine().loadGridImage(context, list.get(position).getUrl(), imageView);
        textView.setText(list.get(position).getName());
        return convertView;
    }
}
