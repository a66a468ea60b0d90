/*
 * Shows a paged, searchable list of tasks in progress and starts route guidance for a chosen task.
 * Paging and search work the same way as in the completed list: `message` and `PageNum` go to
 * getExecuteTaskList, and the reply replaces or appends to the shared taskBeanList. A row tap
 * calls trackGuideNav, which checks permission, GPS and a cached location before asking the
 * presenter for guidance. The presenter's trackGuide callback then opens the guide screen using
 * the dispatch number saved during the tap.
 */
package com.evlavio.account.ui.task;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.ui.task.model.TaskBean;
import com.evlavio.account.ui.task.mvp.TaskContract;
import com.evlavio.account.ui.task.mvp.TaskPresenter;
import com.evlavio.haodaoda.common.base.BaseApplication;
import com.evlavio.haodaoda.common.base.BaseMvpFragment;
import com.evlavio.haodaoda.common.bean.TrackGuideBean;
import com.evlavio.haodaoda.common.bean.TripBean;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.map.GpsUtil;
import com.evlavio.haodaoda.common.map.bd.BDMapLocationHelper;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.utils.permission.PermissionUtil;
import com.evlavio.haodaoda.common.widget.AutoClearNoZeroEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ExecuteFragment extends BaseMvpFragment<TaskPresenter> implements TaskContract.View, OnRefreshLoadMoreListener, TaskAdapter.onButtonClick {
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
     * Page being requested; when it is 1, the reply replaces the list.
     */
    private int PageNum = 1;
    /**
     * Cleared when a reply holds fewer than 10 items and set again by each page-1 reply. While it
     * is false, load-more sends no request.
     */
    private boolean isMoreData = true;
    private List<TaskBean> taskBeanList = new ArrayList<>();
    private String message = "";
    private BDLocation bdLocation;
    private PermissionUtil permissionUtil;
    /**
     * Saved in trackGuideNav before the guide request and read in trackGuide, so the callback
     * opens the screen for the most recently tapped task.
     */
    private String dispatchNo;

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
        search();
        initRecyclerView();
        getPresenter().getExecuteTaskList(message, PageNum);

    }

    private void search() {
        RxTextView.textChanges(editText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe((s) -> {
                    // Blank text clears the filter. One or two non-blank characters keep the
                    // previous filter, and three or more become the new filter. Every case reloads
                    // from page 1.
                    if (TextUtils.isEmpty(s.trim())) {
                        message = "";
                    }
                    if (s.trim().length() > 2) {
                        message = s.trim();
                    }

                    PageNum = 1;
                    getPresenter().getExecuteTaskList(message, PageNum);
                });
    }

    private void initRecyclerView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Index 0 gives the button the guidance label, and taps are routed to trackGuideNav.
        taskAdapter = new TaskAdapter(getContext(), taskBeanList, 0);
        taskAdapter.setOnButtonClick(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(taskAdapter);
    }

    @Override
    public void getCompletedTaskList(List<TaskBean> taskBeans) {

    }

    @Override
    public void getExecuteTaskList(List<TaskBean> taskBeans) {
        // A page-1 reply clears the old rows and turns paging back on.
        if (PageNum == 1) {
            taskBeanList.clear();
            isMoreData = true;
        }

        if (PageNum == 1 && taskBeans.isEmpty()) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
        }

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!taskBeans.isEmpty()) {
            taskBeanList.addAll(taskBeans);
        }
        // Example: a first page of 7 items shows 7 rows and turns off load-more. A first page of 0
        // shows the empty-state text.
        if (taskBeans.isEmpty() || taskBeans.size() < 10) {
            isMoreData = false;
        }
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void trackGuide(TrackGuideBean trackGuideBean) {
        // Passes the saved dispatch number, an empty route_id, and driver_type 5, the same type
        // value sent to the presenter in trackGuideNav.
        Map params = new HashMap();
        params.put("model_id", dispatchNo);
        params.put("route_id", "");
        params.put("driver_type", 5);
        // Navigates by route path. The cast requires the fragment's context to be an Activity, or
        // it throws ClassCastException.
        ActivityToActivity.toActivity((Activity) getContext(), "/main/TrackGuideActivity", params);
    }

    @Override
    public void driverTaskTrack(TripBean tripBean) {

    }

    @Override
    public void driverTaskTrack(TaskBean taskBean) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (isMoreData) {
            PageNum++;
            getPresenter().getExecuteTaskList(message, PageNum);
        } else {
            // With no more data, the load-more spinner is closed after 1000 ms and nothing is
            // requested.
            new Handler().postDelayed(refreshlayout::finishLoadMore, 1000);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        PageNum = 1;
        getPresenter().getExecuteTaskList(message, PageNum);
    }

    @Override
    public void trackGuideNav(TaskBean taskBean) {
        // Created fresh on each tap because checkGpsInfo uses it.
        permissionUtil = new PermissionUtil();
        // A true result means the user was already prompted or shown a message, so guidance stops
        // here.
        if (checkGpsInfo()) {
            return;
        }
        bdLocation = BaseApplication.i().getLocation();
        // The position is sent as "longitude,latitude"; for example, 120.5 and 30.25 give
        // "120.5,30.25".
        String locationGps = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        dispatchNo = taskBean.getDispatchNo();
        getPresenter().trackGuide(locationGps,dispatchNo, 5);
    }

    /**
     * Returns true to block guidance. It checks, in order: location permission (and requests it if
     * missing), GPS enabled (toast if off), and a cached location in BaseApplication. Only when
     * all three pass does it return false, so trackGuideNav reads a location that was non-null
     * when checked.
     */
    private boolean checkGpsInfo() {
        if (!permissionUtil.isGrantLocation(getContext())) {
            permissionUtil.checkLocationPermissions(getContext());
            return true;
        }
        if (!GpsUtil.isOPen(getContext())) {
            ToastUtils.show("检测到您当前手机GPS定位功能暂未开启");
            return true;
        }

        // With no cached fix, it requests one location update through the Baidu client if the
        // helper and client exist. The user must then tap again.
        if (null == BaseApplication.i().getLocation()) {
            BDMapLocationHelper locationHelper = BaseApplication.i().getBdMapLocationHelper();
            if (locationHelper != null) {
                LocationClient mLocationClient = locationHelper.getmLocationClient();
                if (mLocationClient != null) {
                    mLocationClient.requestLocation();
                }
            }
            ToastUtils.show("GPS信号弱，请稍后重试");
            return true;
        }

        return false;
    }
}
