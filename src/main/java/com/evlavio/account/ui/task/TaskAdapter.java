/*
 * Renders each TaskBean as a row with dispatch number, colored status, an HTML route line in a
 * WebView, time, and one action button. The tab index given at construction sets the button label
 * and which onButtonClick method a tap calls, so one adapter serves both task lists.
 */
package com.evlavio.account.ui.task;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evlavio.account.R;
import com.evlavio.account.ui.task.model.TaskBean;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class TaskAdapter extends BaseListAdapter<TaskBean> {
    private onButtonClick onButtonClick;
    /**
     * 0 selects in-progress behavior; any other value selects completed behavior.
     */
    private int tabIndex = 0;

    /**
     * @param index 0 for tasks in progress, otherwise completed tasks
     */
    public TaskAdapter(Context context, List<TaskBean> data, int index) {
        super(context, data, R.layout.account_item_task, null);
        this.tabIndex = index;

    }

    @Override
    public void onBindData(SuperViewHolder holder, final int position, int type, final TaskBean taskBean) {
        TextView tx_task_num = (TextView) holder.findViewById(R.id.tv_task_num);
        TextView tx_status = (TextView) holder.findViewById(R.id.tv_task_staus);
        WebView wb_task_line = (WebView) holder.findViewById(R.id.wb_task_line);
        TextView tx_task_time = (TextView) holder.findViewById(R.id.tv_task_time);
        TextView tx_task_button = (TextView) holder.findViewById(R.id.tv_task_button);

        tx_task_num.setText(taskBean.getDispatchNo());
        // A status equal to this literal is drawn green (#66AA66), and any other status grey
        // (#666666). getDispatchStatus must not return null, or equals throws.
        if (taskBean.getDispatchStatus().equals("运输中")) {
            tx_status.setTextColor(Color.parseColor("#66AA66"));
        } else {
            tx_status.setTextColor(Color.parseColor("#666666"));
        }

        // The route text is loaded as UTF-8 HTML with a null base URL.
        wb_task_line.loadDataWithBaseURL(null, taskBean.getShowDispatchLine(), "text/html", "UTF-8", null);
        tx_status.setText(taskBean.getDispatchStatus());

        tx_task_time.setText(taskBean.getDispatchTime());
        if (tabIndex == 0) {
            tx_task_button.setText("轨迹引路");
        } else {
            tx_task_button.setText("查看轨迹");
        }

        // A new listener is set on every bind, replacing the old one, so a recycled row always
        // acts on its current taskBean.
        tx_task_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no listener has been registered, taps do nothing.
                if (onButtonClick != null) {
                    if (tabIndex == 0) {
                        onButtonClick.trackGuideNav(taskBean);
                    } else {
                        onButtonClick.driverTaskTrack(taskBean);
                    }
                }
            }
        });


    }

    public void setOnButtonClick(onButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * Implemented by both list fragments. Rows built with tab index 0 call trackGuideNav; all
     * others call driverTaskTrack.
     */
    public interface onButtonClick {

        void trackGuideNav(TaskBean taskBean);

        void driverTaskTrack(TaskBean taskBean);
    }
}
