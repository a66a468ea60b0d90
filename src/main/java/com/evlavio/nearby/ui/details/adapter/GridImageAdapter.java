/*
 * List adapter for a place's photo grid that shows at most three photos, each loaded through Glide
 * with a center crop and a rounded-corner transform. A lone photo is bound with both side flags
 * false. With more photos, the flags depend on the cell's position, and the URL and flags go to
 * one shared loading helper.
 */
package com.evlavio.nearby.ui.details.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.bean.poi.PhotoBean;
import com.evlavio.haodaoda.common.utils.CornerTransform;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.nearby.R;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class GridImageAdapter extends BaseListAdapter<PhotoBean> {

    public GridImageAdapter(Context context, List<PhotoBean> data, OnListItemClickListener<PhotoBean> onListItemClickListener) {
        super(context, data, R.layout.nearby_item_grid_image, onListItemClickListener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, PhotoBean item) {

        ImageView im_pic = holder.findViewById(R.id.im_pic);

        // For a single photo both flags are false, and the position logic below is skipped.
        if (getData().size() == 1) {

            loadGridImage(item.getUrl(), im_pic, false, false);
            return;
        }

        // Side flags by position, for 3 photos: position 0 gets (false, true), 1 gets (true,
        // true), 2 gets (true, false). The last-cell check uses the capped count, not the full list
        // size.
        boolean isLeft = false;
        boolean isRight = true;

        if (layoutPosition != 0) {

            if (layoutPosition == getCount() - 1) {
                isRight = false;

            } else {
                isRight = true;
            }
            isLeft = true;

        }

        loadGridImage(item.getUrl(), im_pic, isLeft, isRight);

    }

    @Override
    public int getCount() {
        // Caps the cell count at three, so photos beyond the third are never bound; a list of 5
        // still shows 3 cells.
        return getData().size() <= 3 ? getData().size() : 3;
    }

    private void loadGridImage(String url, ImageView imageView, boolean isLeft, boolean isRight) {

        // Each bind builds a new transform with a 6 dp radius. The position flags are passed
        // first, followed by two fixed true values.
        CornerTransform transformation = new CornerTransform(getContext(), PxUtils.dp2px(6.0F));
        transformation.setExceptCorner(isLeft, isRight, true, true);
        // The load is sized to the view's width and height as they are at bind time, and it
        // bypasses Glide's memory cache.
        Glide.with(getContext()).asBitmap()
                .load(url)
                .override(imageView.getWidth(), imageView.getHeight())
                .centerCrop()
                .skipMemoryCache(true)

                .transform(transformation)
                .into(imageView);
    }


}
