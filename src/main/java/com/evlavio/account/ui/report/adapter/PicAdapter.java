/*
 * Shows a list of image strings as account_item_pic cells, reusing a recycled convertView when one
 * is given and loading each string into the cell's iv_img.
 */
package com.evlavio.account.ui.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.common.utils.GlideEngine;

public class PicAdapter extends HDDBaseAdapter<String> {
    public PicAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.account_item_pic, parent, false);
        }

        ImageView iv_img = get(convertView, R.id.iv_img);
        // The list item itself is the path or URL handed to the loader, so the list must hold
        // image locations.
        GlideEngine.createGlideEngine().loadGridImage(context, list.get(position), iv_img);

        return convertView;
    }
}
