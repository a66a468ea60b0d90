/*
 * Shows a paged, searchable list of completed tasks. The search box, pull-to-refresh and load-more
 * each send the current filter `message` and page number `PageNum` to the presenter's
 * getCompletedTaskList. The reply arrives in getCompletedTaskList(List), which replaces or appends
 * to taskBeanList, the same list instance the adapter holds. Pages are treated as 10 items long,
 * and a shorter page stops paging until the next page-1 load. Tapping a row's button opens the
 * track screen for that task's dispatch number.
 */
package com.evlavio.account.ui.task;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.task.model.TaskBean;
import com.evlavio.account.ui.task.mvp.TaskContract;
import com.evlavio.account.ui.task.mvp.TaskPresenter;
import com.evlavio.haodaoda.common.base.BaseMvpFragment;
import com.evlavio.haodaoda.common.bean.TrackGuideBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CompletedFragment extends BaseMvpFragment<TaskPresenter> implements TaskContract.View, OnRefreshLoadMoreListener, TaskAdapter.onButtonClick {
    @BindView(R2.id.view_edit_message)
    AutoClearNoZeroEditText editText;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;
    private TaskAdapter taskAdapter;
    /**
     * Page being requested. Search and refresh reset it to 1, and only load-more increments it.
     * The reply handler reads it to choose between clearing and appending, so it must be set
     * before each request is sent.
     */
    private int PageNum = 1;
    /**
     * Set to false once a page returns fewer than 10 items. Until the next first page loads,
     * load-more only closes its spinner.
     */
    private boolean isMoreData = true;
    /**
     * Shared with TaskAdapter by reference. It is cleared and refilled in place, never reassigned,
     * so the adapter always sees the current rows.
     */
    private List<TaskBean> taskBeanList = new ArrayList<>();
    /**
     * Filter sent with every request; the empty string means no filter.
     */
    private String message = "";

    @Override
    protected TaskPresenter createPresenter() {
        return new TaskPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_fragment_task;
    }

    @Override
    protected void initView() {
        // RxTextView.textChanges emits the current text when subscribed. The debounced search
        // therefore also sends a page-1 request about 500 ms after setup, besides the direct call
        // below.
        search();
        // Runs before the first request so that the reply handler finds taskAdapter already set.
        initRecyclerView();
        getPresenter().getCompletedTaskList(message, PageNum);

    }


    private void search() {
        // Waits for a 500 ms pause in typing. debounce emits on a computation thread, so results
        // are moved back to the main thread before fields and the presenter are touched.
        RxTextView.textChanges(editText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe((s) -> {
                    // Blank input clears the filter.
                    if (TextUtils.isEmpty(s.trim())) {
                        message = "";
                    }
                    // Only queries longer than two characters replace the filter. One or two
                    // characters keep the previous filter, and the reload below starts again from
                    // page 1.
                    if (s.trim().length() > 2) {
                        message = s.trim();
                    }

                    // Page 1 makes the reply replace the old rows instead of appending to them.
                    PageNum = 1;
                    getPresenter().getCompletedTaskList(message, PageNum);
                });
    }

    private void initRecyclerView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Index 1 gives the button the track-view label, and taps are routed to
        // driverTaskTrack(TaskBean).
        taskAdapter = new TaskAdapter(getContext(), taskBeanList, 1);
        taskAdapter.setOnButtonClick(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(taskAdapter);
    }

    @Override
    public void getExecuteTaskList(List<TaskBean> taskBeans) {

    }

    @Override
    public void getCompletedTaskList(List<TaskBean> taskBeans) {

        // A page-1 reply replaces the list and turns paging back on; later pages append.
        if (PageNum == 1) {
            taskBeanList.clear();
            isMoreData = true;
        }
        // The empty-state text appears only when the first page is empty. An empty later page
        // keeps the rows already shown.
        if (PageNum == 1 && taskBeans.isEmpty()) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
        }

        // Both spinners are closed because the reply may answer either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!taskBeans.isEmpty()) {
            taskBeanList.addAll(taskBeans);
        }
        // Example: pages of 10, 10 and 4 items leave 24 rows and clear isMoreData on the third
        // reply. If the last page holds exactly 10, the flag stays true, so one more load-more
        // fetches an empty page before paging stops.
        if (taskBeans.isEmpty() || taskBeans.size() < 10) {
            isMoreData = false;
        }
        taskAdapter.notifyDataSetChanged();

    }

    @Override
    public void trackGuide(TrackGuideBean trackGuideBean) {

    }

    @Override
    public void driverTaskTrack(TripBean tripBean) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // With no more data, no request is sent and the load-more spinner is closed after a 1000
        // ms delay.
        if (isMoreData) {
            PageNum++;
            getPresenter().getCompletedTaskList(message, PageNum);
        } else {
            new Handler().postDelayed(refreshlayout::finishLoadMore, 1000);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        PageNum = 1;
        getPresenter().getCompletedTaskList(message, PageNum);

    }

    @Override
    public void trackGuideNav(TaskBean taskBean) {

    }

    @Override
    public void driverTaskTrack(TaskBean taskBean) {
        // The dispatch number is passed to TaskTrackActivity under the key model_id.
        Map params = new HashMap();
        params.put("model_id", taskBean.getDispatchNo());
        ActivityToActivity.toActivity(getContext(), TaskTrackActivity.class, params);
    }
}
