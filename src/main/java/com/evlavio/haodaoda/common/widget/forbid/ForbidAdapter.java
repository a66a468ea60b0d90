/*
 * Binds each row map of the inherited list to an item view, taking the icon from the "image" entry
 * parsed as a drawable resource id and the label from the "text" entry. Only one position is
 * marked selected at a time, and setSelectIndex moves that mark and redraws the list.
 */
package com.evlavio.haodaoda.common.widget.forbid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.base.HDDBaseAdapter;

import java.util.Map;

public class ForbidAdapter extends HDDBaseAdapter<Map<String, Object>> {

    /**
     * Position drawn as selected; starts at 0, so the first row is marked before any click.
     */
    private int selectIndex = 0;

    public ForbidAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_item_forbid, parent, false);
        }
        ImageView imageView = (ImageView) get(convertView, R.id.im_forbid_icon);
        TextView textView = (TextView) get(convertView, R.id.tv_forbid_text);
        Map<String,Object> data = list.get(position);
        imageView.setImageResource(Integer.parseInt( data.get("image").toString()));
        textView.setText(data.get("text").toString());
        // Both branches are needed because convertView is reused, and a recycled view can still
        // carry the selected state of another row.
        if (position == selectIndex) {
            imageView.setSelected(true);
        }else {
            imageView.setSelected(false);
        }
        return convertView;
    }

    public void setSelectIndex(int index) {
        this.selectIndex = index;
        // Redrawing makes the old and the new row rebind and update their selected state.
        notifyDataSetChanged();
    }

}
