/*
 * Pager adapter that creates one zoomable PhotoView per list entry when the pager asks for a page,
 * and removes it when the page is destroyed. Each page view is also its own key object, which
 * isViewFromObject compares by identity. The list reference is stored as given, so later changes
 * to it need notifyDataSetChanged on this adapter.
 */
package com.evlavio.haodaoda.common.view.imagebrowse;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.evlavio.haodaoda.common.bean.ImageMediaBean;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

/**
 * 大图浏览的页面：每页一张可双指缩放的图片。有 path（网络地址或本地文件）时加载 path，
 * 否则加载 imageBytes（拍照得到的图片）。
 */
public class ViewPageAdapter extends PagerAdapter {

    private final Context context;
    private final List<ImageMediaBean> list;

    public ViewPageAdapter(Context context, List<ImageMediaBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows no pages instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        ImageMediaBean bean = list.get(position);
        // An entry with neither a path nor bytes still gets a page, showing an empty PhotoView.
        if (!TextUtils.isEmpty(bean.getPath())) {
            Glide.with(context).load(bean.getPath()).into(photoView);
        } else if (bean.getImageBytes() != null) {
            Glide.with(context).load(bean.getImageBytes()).into(photoView);
        }
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
