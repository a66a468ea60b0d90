/*
 * Renders a route's step list. Each row shows a turn icon picked from the step's turn code, the
 * road name and the distance. Turn code 5 has no fixed icon and depends instead on the step before
 * it, which is looked up in the list given to the constructor. The first and last rows show the
 * bare distance, and every middle row puts 行驶 in front of it.
 */
package com.evlavio.haodaoda.main.ui.navi.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.bean.RoadItemBean;
import com.evlavio.haodaoda.main.R;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class LineDetailsAdapter extends BaseListAdapter<RoadItemBean> {

    /**
     * The list passed to the constructor, kept so a row can read the step one position above it.
     */
    private List<RoadItemBean> roadItems;

    public LineDetailsAdapter(Context context, List<RoadItemBean> data) {
        // No item click listener is supplied for these rows.
        super(context, data, R.layout.main_item_line_details, null);
        this.roadItems = data;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int itemType, int layoutPosition, RoadItemBean item) {
        TextView tv_type_name = holder.findViewById(R.id.tv_type_name);
        TextView tv_line_desc = holder.findViewById(R.id.tv_line_desc);
        ImageView im_line_icon = holder.findViewById(R.id.im_line_icon);

        // Index of the previous step. Row 0 gives -1 and leaves lastItem null. Row 3 of a 5-step
        // list gives 2, which passes lastIndex < 4, so step 2 is used.
        int lastIndex = layoutPosition-1;
        RoadItemBean lastItem = null;
        if(roadItems != null && lastIndex>=0 && lastIndex < roadItems.size()-1) {
            lastItem = roadItems.get(lastIndex);
        }

        // Codes 0 and 1 share one icon, and -100 and 100 use the start and end point icons. Codes
        // with no case here, 5 among them, clear the image in this switch.
        switch (item.getTurn()) {
            case 0:
            case 1:
                im_line_icon.setImageResource(R.mipmap.common_ic_zhixin);
                break;
            case 2:
                im_line_icon.setImageResource(R.mipmap.common_ic_youqianfang);
                break;
            case 3:
                im_line_icon.setImageResource(R.mipmap.common_ic_youzhuan);
                break;
            case 4:
                im_line_icon.setImageResource(R.mipmap.common_ic_youzhuandiaotou);
                break;
            case 6:
                im_line_icon.setImageResource(R.mipmap.common_ic_zuozhuandiaotou);
                break;
            case 7:
                im_line_icon.setImageResource(R.mipmap.common_ic_zuozhuan);
                break;
            case 8:
                im_line_icon.setImageResource(R.mipmap.common_ic_zuoqianfang);
                break;
            case 100:
                im_line_icon.setImageResource(R.mipmap.common_ic_point_end);
                break;
            case -100:
                im_line_icon.setImageResource(R.mipmap.common_ic_point_start);
                break;
            default:
                im_line_icon.setImageDrawable(null);
                break;
        }
        // Code 5 takes its icon from the previous step. After 2, 3 or 4 it gets
        // common_ic_youzhuandiaotou, after 6, 7 or 8 common_ic_zuozhuandiaotou. With no previous
        // step, or any other previous code, it is left without an icon.
        if(item.getTurn() == 5 && lastItem != null) {
            if(lastItem.getTurn() == 2 || lastItem.getTurn() == 3 || lastItem.getTurn() == 4) {
                im_line_icon.setImageResource(R.mipmap.common_ic_youzhuandiaotou);
            }
            if(lastItem.getTurn() == 6 || lastItem.getTurn() == 7 || lastItem.getTurn() == 8 ) {
                im_line_icon.setImageResource(R.mipmap.common_ic_zuozhuandiaotou);
            }
        }

        tv_type_name.setText(item.getRoadName());
        // For example, in a 4-step list rows 0 and 3 show only the distance, while rows 1 and 2
        // show it after 行驶.
        if(layoutPosition == 0 || layoutPosition == getList().size()-1) {
            tv_line_desc.setText(item.getDistanceStr());
        } else {
            tv_line_desc.setText("行驶"+item.getDistanceStr());
        }

    }

}
