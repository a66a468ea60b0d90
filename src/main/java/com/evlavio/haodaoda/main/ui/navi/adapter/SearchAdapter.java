/*
 * Shows each SearchBean as a row with its name and an icon loaded through GlideEngine from the
 * bean's icon value. The list, inflater and context come from HDDBaseAdapter.
 */
package com.evlavio.haodaoda.main.ui.navi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.common.bean.search.SearchBean;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.main.R;

public class SearchAdapter extends HDDBaseAdapter<SearchBean> {

    public SearchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled view. Name and image are set on every
        // call, so a reused view never keeps the previous item's contents.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.main_item_search,parent,false);
        }

        // get is the base adapter's lookup of a child view by id inside the row.
        TextView tvName = get(convertView,R.id.tv_search_name);
        ImageView imageView = get(convertView,R.id.imageview);

        SearchBean searchBean = list.get(position);
        tvName.setText(searchBean.getName());
        GlideEngine.createGlideEngine().loadImage(context,searchBean.getIcon(),imageView);

        return convertView;
    }
}
