/*
 * Supplies the item views for an icon banner. getView reuses or inflates an item layout, loads the
 * bean's image into the icon, and shows a GIF corner badge only when the bean has one. A tapped
 * bean is handed, with the Activity, to ActivityToActivity. In looping mode, getCount reports
 * Integer.MAX_VALUE and getPosition maps each position back into the list.
 */
package com.evlavio.haodaoda.common.widget.banner;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.GlideEngine;

import java.util.List;

/**
 * Adapter for the icon banner; each item shows an icon with an optional corner badge.
 */
public class IconPagerAdapter extends BaseAdapter {
    private Context mContext;
    private List<AppConfigBean> adList;
    private boolean isInfiniteLoop;
    /**
     * Set once at construction and left at 0 for a null list; getPosition divides by it.
     */
    private int size;

    public IconPagerAdapter(Context mContext, List<AppConfigBean> adList) {
        this.adList = adList;

        if (adList != null) {
            size = adList.size();
        }
        isInfiniteLoop = false;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : adList.size();
    }

    /**
     * get position
     */
    private int getPosition(int position) {
        // Example: with 5 items, position 5003 gives 5003 % 5 = 3, the fourth item; without
        // looping the position is used as is.
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // A new item is inflated, and its holder cached in the tag, only when no recycled view is
        // offered.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.common_item_iconpage, container, false);
            holder.im_icon = convertView.findViewById(R.id.im_icon);
            holder.im_badge = convertView.findViewById(R.id.im_badge);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideEngine.createGlideEngine().loadGridImage(mContext,adList.get(getPosition(position)).getImage(),holder.im_icon);
        // INVISIBLE rather than GONE keeps the badge's space in the item layout; this branch also
        // clears a badge left on a recycled view.
        if(TextUtils.isEmpty(adList.get(getPosition(position)).getCornerMark())){
            holder.im_badge.setVisibility(View.INVISIBLE);
        }
        else{
            holder.im_badge.setVisibility(View.VISIBLE);
            GlideEngine.createGlideEngine().loadAsGifImage(mContext,adList.get(getPosition(position)).getCornerMark(),holder.im_badge);
        }
        // The listener is replaced on every bind so a recycled view never opens the item it showed
        // before; the cast requires mContext to be an Activity.
        holder.im_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfigBean adListBean = adList.get(getPosition(position));
                ActivityToActivity.toDynamicConfigClickActivity((Activity) mContext,adListBean,false);
            }
        });
        return convertView;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    public IconPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    private static class ViewHolder {
        ImageView im_icon;
        ImageView im_badge;
    }

}
