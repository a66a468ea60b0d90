/*
 * Compound view made of a header row and a hidden panel holding a grid of five choices, each with
 * an icon and a label. Clicking the header toggles the panel, using the panel's tag as a 0/1 open
 * flag. Clicking a grid item copies its icon and label into the header and closes the panel. It
 * also marks that item in the adapter and reports its position to the listener if one is set. The
 * grid data is built once in initView and read back from the adapter on every click.
 */
package com.evlavio.haodaoda.common.widget.forbid;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.haodaoda.common.R;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ForbidView extends LinearLayout {

    /**
     * Optional; while it is null, item clicks still update the header and the grid.
     */
    private onSelectForbidTypeListener onSelectForbidTypeListener;

    public ForbidView(Context context) {
        super(context);
        initView(context);
    }

    public ForbidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ForbidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ForbidView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context cxt) {
        LayoutInflater.from(cxt).inflate(R.layout.common_view_forbid, this, true);
        LinearLayout ll_forbid = findViewById(R.id.ll_forbid);
        LinearLayout ll_more_forbid = findViewById(R.id.ll_more_forbid);
        NoScrollGridView gridView = findViewById(R.id.gridView);
        ImageView im_forbid_icon = findViewById(R.id.im_forbid_icon);
        TextView tv_forbid_text = findViewById(R.id.tv_forbid_text);
        ForbidAdapter forbidAdapter = new ForbidAdapter(cxt);
        gridView.setAdapter(forbidAdapter);
        forbidAdapter.setData(getForbidViewData());
        // The position here is the index into the list built by getForbidViewData, so it is also
        // the value passed to onForbidType.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String,Object> data = forbidAdapter.getList().get(position);
                im_forbid_icon.setImageResource(Integer.parseInt(data.get("image").toString()));
                im_forbid_icon.setSelected(true);
                tv_forbid_text.setText(data.get("text").toString());
                ll_more_forbid.setVisibility(View.GONE);
                // Resetting the tag to 0 keeps the header toggle in step with the now hidden
                // panel, so the next header click opens it again.
                ll_more_forbid.setTag(0);
                forbidAdapter.setSelectIndex(position);
                if (onSelectForbidTypeListener != null) {
                    onSelectForbidTypeListener.onForbidType(position);
                }
            }
        });
        ll_forbid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read through toString, so a tag must already be set when the header
                // is first clicked; an item click sets one.
                int tag = Integer.parseInt(ll_more_forbid.getTag().toString());
                // Tag 0 means closed, so 0 shows the panel and stores 1, and 1 hides it and stores
                // 0.
                if (tag == 0) {
                    ll_more_forbid.setVisibility(VISIBLE);
                    ll_more_forbid.setTag(1);
                }else {
                    ll_more_forbid.setVisibility(View.GONE);
                    ll_more_forbid.setTag(0);
                }
            }
        });
    }

    /**
     * Builds five maps pairing text[i] with images[i] by index. The loop bound of 5 matches the
     * length of both arrays, so adding a choice means extending both arrays and the bound
     * together.
     */
    private List<Map<String, Object>> getForbidViewData() {
        List<Map<String, Object>> list = new ArrayList<>();
        String[] text = {"全部","电子眼","限重","禁行禁区","限高限宽"};
        Integer[] images = {R.drawable.common_selector_all,R.drawable.common_selector_dianziyanl,
                R.drawable.common_selector_xianzhong,R.drawable.common_selector_jinxingl,R.drawable.common_selector_xiangaokuan};
        for (int i = 0; i < 5; i++) {
            // Values are stored as Object, so callers read them back through toString and parse
            // the image id with Integer.parseInt.
            Map<String, Object> item = new ArrayMap<>();
            item.put("image",images[i]);
            item.put("text",text[i]);
            list.add(item);
        }
        return list;
    }

    public void setOnSelectForbidTypeListener(onSelectForbidTypeListener listener) {
        onSelectForbidTypeListener =  listener;
    }

    /**
     * onForbidType receives the grid position, 0 to 4, of the item that was clicked.
     */
    public interface onSelectForbidTypeListener {
        void onForbidType(int i);
    }

}
