/*
 * List adapter for the popup's options. It shows each KeyBean's value and colours the text of the
 * row at selectIndex blue and every other row dark grey. The highlight comes only from comparing
 * this one index with each row's position, and clicking a row does not change it.
 */
package com.evlavio.nearby.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.nearby.R;
import com.evlavio.nearby.bean.KeyBean;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class PopupAdapter extends BaseListAdapter<KeyBean> {


    /**
     * Storing the index and then calling notifyDataSetChanged rebinds all rows, which clears the
     * old highlight and draws the new one. An index outside the list, such as -1, leaves every row
     * grey.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Defaults to the first row until setSelectIndex is called.
     */
    private int selectIndex = 0;

    public PopupAdapter(Context context, List<KeyBean> list, OnListItemClickListener<KeyBean> onListItemClickListener) {
        super(context, list, R.layout.nearby_item_popup_scan, onListItemClickListener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, KeyBean bean) {
        TextView tv_key_name = holder.findViewById(R.id.tv_key_name);
        tv_key_name.setText(bean.getValue());
        // The colour is reset on both branches because recycled views keep whatever colour they
        // were last given.
        if (selectIndex == layoutPosition) {
            tv_key_name.setTextColor(Color.parseColor("#007BF5"));
        } else {
            tv_key_name.setTextColor(Color.parseColor("#292e33"));
        }
    }
}
