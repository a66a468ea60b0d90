/*
 * Binds each AppConfigBean in the adapter's list to a cell that shows its image, its title and an
 * optional corner badge. A cell is inflated only when no recycled view is passed in, and every
 * field is then rebound, so a reused cell never keeps an earlier item's data.
 */
package com.evlavio.account.ui.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.common.bean.AppConfigBean;
import com.evlavio.haodaoda.common.utils.GlideEngine;

public class AccountToolAdapter extends HDDBaseAdapter<AppConfigBean> {

    public AccountToolAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.account_item_hometool, parent, false);
        }
        ImageView im_icon = get(convertView, R.id.im_icon);
        TextView tv_name = get(convertView, R.id.tv_name);
        ImageView im_tag = get(convertView, R.id.im_badge);
        AppConfigBean bean = list.get(position);
        GlideEngine.createGlideEngine().loadImage(context,bean.getImage(),im_icon);
        // An empty corner mark hides the badge with INVISIBLE, not GONE, so the badge keeps its
        // space and all cells share one layout. The else branch also hides a badge that a recycled
        // cell left visible.
        if (!TextUtils.isEmpty(bean.getCornerMark())) {
            im_tag.setVisibility(View.VISIBLE);
            GlideEngine.createGlideEngine().loadGridImage(context, bean.getCornerMark(), im_tag);
        }else {
            im_tag.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(bean.getTitle());
        return convertView;
    }
}
