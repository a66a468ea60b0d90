/*
 * Shows VIP rights as rows of an icon plus a title. It is built on HDDBaseAdapter, which supplies
 * the inflater, context, data list and the get helper used here for child lookups. Only a null
 * convertView inflates a new layout, a recycled row is refilled in place, and GlideEngine loads
 * each right's icon into its ImageView.
 */
package com.evlavio.account.ui.member.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.account.bean.VipRights;
import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.common.utils.GlideEngine;

public class MemberAdapter extends HDDBaseAdapter<VipRights> {

    public MemberAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView ==null){
            convertView = inflater.inflate(R.layout.account_item_member_type, parent, false);
        }

        ImageView iconImageView = (ImageView) get(convertView, R.id.im_icon);
        TextView  textTextView = (TextView) get(convertView, R.id.tv_text);

        // The position indexes the base class list directly, so it must lie within that list's
        // size.
        VipRights vipRights = list.get(position);

        GlideEngine.createGlideEngine().loadImage(context,vipRights.getIcon(),iconImageView);
        textTextView.setText(vipRights.getTitle());
        return convertView;
    }
}
