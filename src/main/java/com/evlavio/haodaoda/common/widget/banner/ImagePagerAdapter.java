/*
 * Supplies full-size image views for a banner of ad beans, with an optional Dialog to close. Each
 * item loads its image URL. A tap opens BrowserActivity with the bean's jump URL and title when a
 * URL is set, then dismisses the dialog if one was given. Looping mode works as in the icon
 * adapter: getCount becomes Integer.MAX_VALUE and getPosition maps positions back with a modulo
 * over the size taken at construction.
 */
package com.evlavio.haodaoda.common.widget.banner;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.bean.AdListBean;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.common.view.browser.BrowserActivity;

import java.util.List;

public class ImagePagerAdapter extends BaseAdapter {
    private List<AdListBean> adList;
    private boolean isInfiniteLoop;
    private int size;
    /**
     * May be null; when set it is dismissed after any tap on an image, whether or not a page was
     * opened.
     */
    private Dialog dialogs;

    public ImagePagerAdapter(Context context, List<AdListBean> adList,Dialog dialog) {
        this.adList = adList;

        if(adList != null){
            size = adList.size();
        }
        isInfiniteLoop = false;
        this.dialogs = dialog;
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
        // With 3 items, position 3001 gives 3001 % 3 = 1, the second item.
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
        // The item view is built in code, not inflated: an ImageView filling the container,
        // fit-centred over a background drawable, with its holder kept in the tag for reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = new ImageView(container.getContext());
            holder.imageView = (ImageView) convertView;
            holder.imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.imageView.setBackgroundResource(R.drawable.advertising_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The view's own context is used because the constructor keeps none of the context it is
        // given.
        Context c = holder.imageView.getContext();
        GlideEngine.createGlideEngine().loadGridImage(c,adList.get(getPosition(position)).getImageUrl(),holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdListBean adListBean = adList.get(getPosition(position));
                String jumpUrl = adListBean.getJumpUrl();
                // An empty or null jump URL opens nothing, but the dialog check below still runs.
                if(!TextUtils.isEmpty(jumpUrl)){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",jumpUrl);
                    bundle.putString("title_text",adListBean.getTitle());
                    Intent intent = new Intent(v.getContext(), BrowserActivity.class);
                    intent.putExtras(bundle);
                    v.getContext().startActivity(intent);
                }
                if(dialogs != null){//Close the popup page after clicking
                    dialogs.dismiss();
                }
            }
        });
        return convertView;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }
    private static class ViewHolder {
        ImageView imageView;
    }

}
