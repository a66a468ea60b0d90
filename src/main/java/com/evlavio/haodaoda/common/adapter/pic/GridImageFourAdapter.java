package com.evlavio.haodaoda.common.adapter.pic;

import android.content.Context;

/**
 * The picture grid of the penalty pages; it works as GridImageAdapter, whose listener types it
 * shares.
 */
public class GridImageFourAdapter extends GridImageAdapter {

    public GridImageFourAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        super(context, onAddPicClickListener);
    }
}
