/*
 * Binds each FeedBackBean into an account_item_feedback row that shows a description, a labelled
 * report time, and a horizontal nested list of its process status entries drawn through
 * TimeLineAdapter.
 */
package com.evlavio.account.ui.feedback.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavio.account.R;
import com.evlavio.account.bean.FeedBackBean;
import com.evlavio.account.ui.report.adapter.TimeLineAdapter;
import com.evlavio.haodaoda.common.adapter.BaseListAdapter;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class FeedBackAdapter extends BaseListAdapter<FeedBackBean> {

    public FeedBackAdapter(Context mContext, List<FeedBackBean> data, OnListItemClickListener<FeedBackBean> listener) {
        super(mContext, data, R.layout.account_item_feedback, listener);
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, FeedBackBean data) {
        // Views are looked up through the holder on every bind, since rows are recycled to show
        // different beans over time.
        TextView tv_type_name = holder.findViewById(R.id.tv_type_name);
        TextView tv_time = holder.findViewById(R.id.tv_time);
        RecyclerView recycler = holder.findViewById(R.id.recycler);

        tv_type_name.setText(data.getDescription());
        tv_time.setText("时间：" + data.getReportTime());

        // A fresh layout manager and TimeLineAdapter are created on each bind, so that a recycled
        // row's nested list shows the current bean's statuses instead of the ones from the bean it
        // held before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        TimeLineAdapter timeLineAdapter = new TimeLineAdapter(getContext(), data.getProcessStatusReList());
        recycler.setAdapter(timeLineAdapter);
    }
}
