/*
 * A dialog that asks the user where a new waypoint goes among the existing ones. setWayPointDesc
 * has to be called before the confirm button is tapped, because it fills the list that the range
 * check uses and shows the count and a default position. On confirm, the entered text must parse
 * to a number from 1 to the list size plus one. If it does, the text is handed unchanged to the
 * listener and the dialog closes.
 */
package com.evlavio.haodaoda.main.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.bean.navi.NaviBean;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.main.R;

import java.util.List;

public class WayPointDialog extends BaseDialog {

    private BaseDialog.OnFinishedListener onFinishedListener;
    private TextView tv_title;
    private EditText ed_point_index;
    /**
     * Existing waypoints, set only by setWayPointDesc and read by the confirm handler.
     */
    private List<AddressBean> list;

    public WayPointDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        setContentView(R.layout.main_dialog_waypoint);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ed_point_index = (EditText) findViewById(R.id.ed_point_index);
        TextView tvNo = (TextView) findViewById(R.id.tv_no);
        TextView tvYes = (TextView) findViewById(R.id.tv_yes);

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping confirm neither validates the input nor closes the
                // dialog.
                if (onFinishedListener != null) {
                    String index = ed_point_index.getText().toString();
                    if (TextUtils.isEmpty(index)) {
                        ToastUtils.show("途经点顺序不能为空");
                        return;
                    }
                    int position;
                    try {
                        position = Integer.parseInt(index);
                    } catch (NumberFormatException e) {
                        // Text that does not parse as an int, such as a value too large for int,
                        // becomes 0, which the range check below rejects.
                        position = 0;
                    }
                    // With three existing waypoints, positions 1 to 4 are accepted and anything
                    // else shows the range message.
                    if (position < 1 || position > list.size() + 1) {
                        ToastUtils.show("途经点顺序不在正确范围内");
                    } else {
                        // The raw text is passed on, not the parsed number.
                        onFinishedListener.onFinish(index);
                        dismiss();
                    }
                }
            }
        });
    }

    public void setWayPointDesc(NaviBean historyBean) {
        list = historyBean.getUserWaypointList();
        tv_title.setText("目前已有" + list.size() + "个途经点，请根据起点到终点的方向顺序依次添加途经点次序(1-" + (list.size() + 1) + ")");
        // Prefills the position after the last waypoint, for example 4 when three exist.
        ed_point_index.setText((list.size() + 1) + "");
    }

    public void setOnFinishedListener(BaseDialog.OnFinishedListener onFinishedListener) {
        this.onFinishedListener = onFinishedListener;
    }

}
