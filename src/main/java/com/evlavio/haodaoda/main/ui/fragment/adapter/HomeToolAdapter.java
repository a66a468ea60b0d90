/*
 * Fills the rows of a home-screen tool grid, one AppConfigBean per position, each with an icon, an
 * optional corner badge and a title.
 */
package com.evlavio.haodaoda.main.ui.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.main.R;

public class HomeToolAdapter extends HDDBaseAdapter<AppConfigBean> {
    public HomeToolAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row, so every child below must be fully reset.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.main_item_hometool, parent, false);
        }

        ImageView im_icon = (ImageView) get(convertView, R.id.im_icon);
        TextView tv_name = (TextView) get(convertView, R.id.tv_name);
        ImageView im_badge = (ImageView) get(convertView, R.id.im_badge);


        AppConfigBean bean = list.get(position);

        GlideEngine.createGlideEngine().loadImage(context, bean.getImage(), im_icon);
        // A null or empty cornerMark means no badge; the else branch hides a badge a recycled row
        // may still show.
        if (!TextUtils.isEmpty(bean.getCornerMark())) {
            im_badge.setVisibility(View.VISIBLE);
            GlideEngine.createGlideEngine().loadGridImage(context, bean.getCornerMark(), im_badge);
        } else {
            im_badge.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(bean.getTitle());
        return convertView;
    }
}
