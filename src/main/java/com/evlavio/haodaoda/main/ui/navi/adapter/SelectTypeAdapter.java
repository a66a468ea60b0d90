/*
 * Lists route strategy names, each with a radio-style icon and a subtitle. The row at selectIndex
 * is drawn in the main color with the selected icon; the other rows use a neutral color and the
 * unselected icon. setSelectIndex moves the selection and redraws every row.
 */
package com.evlavio.haodaoda.main.ui.navi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.haodaoda.common.base.HDDBaseAdapter;
import com.evlavio.haodaoda.main.R;

public class SelectTypeAdapter extends HDDBaseAdapter<String> {

    /**
     * Starts at 0, so the first strategy shows as chosen until setSelectIndex is called.
     */
    private int selectIndex = 0;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public SelectTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = inflater.inflate(R.layout.main_item_select_type,parent,false);
        }

        ImageView imSelect = get(convertView,R.id.im_select);
        TextView tvTypeName = get(convertView,R.id.tv_type_name);
        TextView tvTypeDec = get(convertView,R.id.tv_type_dec);

        String strategyBean = list.get(position);
        // The subtitle depends only on position, not on the string. Row 0 shows "（费用低）" (low cost)
        // and every later row shows "（时间短）" (short time), so the list order must match these
        // labels.
        if (position == 0){
            tvTypeDec.setText("（费用低）");
        }else {
            tvTypeDec.setText("（时间短）");
        }

        tvTypeName.setText(strategyBean);
        //设置选中未选中的样式
        if (selectIndex == position){
            tvTypeName.setTextColor(context.getResources().getColor(R.color.COLOR_MAIN));
            tvTypeDec.setTextColor(context.getResources().getColor(R.color.COLOR_MAIN));
            imSelect.setImageResource(R.mipmap.main_danxuan);
        }else {
            tvTypeName.setTextColor(context.getResources().getColor(R.color.color_333333));
            tvTypeDec.setTextColor(context.getResources().getColor(R.color.color_333333));
            imSelect.setImageResource(R.mipmap.main_weixuan);
        }

        return convertView;
    }

}
