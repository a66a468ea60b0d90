/*
 * Displays a list of image URLs, one image per item, loaded into the item layout's imageView
 * through the Glide engine. The item layout and the click listener are handed to BaseListAdapter
 * in the constructor, and binding only loads the image.
 */
package com.evlavio.account.ui.book.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.utils.GlideEngine;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class ImageAdapter extends BaseListAdapter<String> {


    public ImageAdapter(Context context, List<String> list, OnListItemClickListener<String> listener) {
        super(context, list, R.layout.account_item_image, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int position, String item) {
        ImageView mImageView = holder.findViewById(R.id.imageView);
        GlideEngine.createGlideEngine().loadImage(getContext(), item,mImageView );
    }
}
