/*
 * Lists string options from the inherited list and highlights exactly the one at defaultIndex with
 * a blue background and text, drawing the rest grey. The highlight can be moved by index or by
 * matching the end of a string, and both ways redraw through notifyDataSetChanged.
 */
package com.evlavio.haodaoda.main.ui.car.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.main.R;

public class CarParamsAdapter extends HDDBaseAdapter<String> {

    /**
     * Starts at 0, so the first option is highlighted until it is changed; an index outside the
     * list highlights nothing.
     */
    private int defaultIndex = 0;

    public CarParamsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when no recycled view is passed in; both colour branches always run, so a
        // reused view never keeps an old highlight.
        if (view == null) {
            view = inflater.inflate(R.layout.main_item_car_params, parent, false);
        }
        LinearLayout ll_param = get(view, R.id.ll_param);
        TextView tv_param_text = get(view, R.id.tv_param_text);
        tv_param_text.setText(list.get(position));
        if (position == defaultIndex) {
            ll_param.setBackgroundResource(R.drawable.main_shape_lr2_blue2);
            tv_param_text.setTextColor(Color.parseColor("#007BF5"));
        } else {
            ll_param.setBackgroundResource(R.drawable.main_shape_lr2_gray);
            tv_param_text.setTextColor(Color.parseColor("#a8a8a8"));
        }
        return view;
    }


    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
        notifyDataSetChanged();
    }


    /**
     * Selects the first option that params ends with, for example list ["2","12"] with params
     * "12": "12".endsWith("2") is true at i=0, so index 0 wins. Returns false and leaves the
     * highlight unchanged on empty input or when nothing matches.
     */
    public boolean setDefaultIndex(String params) {
        if (TextUtils.isEmpty(params)) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (params.endsWith(list.get(i))) {
                this.defaultIndex = i;
                notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }
}
