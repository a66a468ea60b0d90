/*
 * Screen that lists the user's earlier feedback entries. initView builds the RecyclerView around
 * the feedBackBeans list and then asks FeedBackListPresenter for data. feedBackList receives the
 * result and either shows the no-data text or appends the entries and refreshes the adapter.
 */
package com.evlavio.account.ui.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.bean.FeedBackBean;
import com.evlavio.account.ui.feedback.adapter.FeedBackAdapter;
import com.evlavio.account.ui.feedback.mvp.list.FeedBackListContract;
import com.evlavio.account.ui.feedback.mvp.list.FeedBackListPresenter;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/account/FeedBackListActivity")
public class FeedBackListActivity extends BaseActionBarActivity<FeedBackListPresenter> implements FeedBackListContract.View {

    private FeedBackAdapter feedBackAdapter;
    /**
     * Passed to the adapter in initRecycler; feedBackList appends to it and then notifies the
     * adapter.
     */
    private List<FeedBackBean> feedBackBeans = new ArrayList<>();

    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_report_list;
    }

    @Override
    protected void initView() {
        setCenterText("反馈记录");

        // The recycler and adapter must exist before the request, since feedBackList uses
        // feedBackAdapter when results arrive.
        initRecycler();
        getPresenter().getFeedBackList();
    }

    private void initRecycler() {
        // No item click listener is supplied for the rows.
        feedBackAdapter = new FeedBackAdapter(getContext(), feedBackBeans, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DefaultItemDecoration divider = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        recycler.addItemDecoration(divider);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(feedBackAdapter);
    }

    @Override
    protected FeedBackListPresenter createPresenter() {
        return new FeedBackListPresenter();
    }

    @Override
    public void feedBackList(List<FeedBackBean> feedBackList) {
        // Null and empty results are treated alike, and in that case the list and adapter are left
        // untouched.
        if (feedBackList == null || feedBackList.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
            // Entries are appended rather than replaced, so a second call would add them after any
            // already shown.
            feedBackBeans.addAll(feedBackList);
            feedBackAdapter.notifyDataSetChanged();
        }
    }
}
