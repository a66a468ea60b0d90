/*
 * Shows the selectable bill categories, one cell per BillTypeBean, with its icon loaded from a URL
 * and its name below it. A cell view is inflated only when none is passed in for reuse, and every
 * bind sets both the image and the text again.
 */
package com.evlavio.account.ui.book.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.account.bean.bill.BillTypeBean;
import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.common.utils.GlideEngine;

public class BillTypeAdapter extends HDDBaseAdapter<BillTypeBean> {

    public BillTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.account_item_bill_type, viewGroup, false);
        }
        ImageView mImageView = get(view, R.id.imageView);
        TextView textView = get(view, R.id.textView);
        BillTypeBean billTypeBean = list.get(i);
        GlideEngine.createGlideEngine().loadGridImage(context, billTypeBean.getBillTypeImageUrl(), mImageView);
        textView.setText(billTypeBean.getBillTypeName());
        return view;
    }
}
