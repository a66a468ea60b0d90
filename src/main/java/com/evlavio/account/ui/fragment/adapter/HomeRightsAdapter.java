/*
 * Fills each grid cell with one VipRights entry's icon and title; HomeMemberAdapter uses it for
 * the rights grid on each member page. A cell is inflated only when no recycled view is given, and
 * both fields are rebound on every call, so reused cells show the current entry.
 */
package com.evlavio.account.ui.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.account.bean.VipRights;
import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.common.utils.GlideEngine;

public class HomeRightsAdapter extends HDDBaseAdapter<VipRights> {

    public HomeRightsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.account_item_member_rights, parent, false);
        }
       ImageView im_icon = get(convertView,R.id.im_icon);
        TextView tv_text_rights = get(convertView,R.id.tv_text);
        VipRights vipRight = list.get(position);
        GlideEngine.createGlideEngine().loadImage(context,vipRight.getIcon(),im_icon);
        tv_text_rights.setText(vipRight.getTitle());

        return convertView;
    }
}
