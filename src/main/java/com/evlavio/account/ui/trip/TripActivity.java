/*
 * Shows the user's trips in a swipe-to-delete list and drives a TripPresenter that loads and
 * deletes trips, checks bind status and uploads routes. Each presenter result comes back through a
 * TripContract.View method, and most of them reload the list. Row buttons in TripAdapter call back
 * into this activity, which stores the chosen trip in tripInfo before asking the presenter. The
 * later callbacks checkUserBindStatus and onUpLoadClick then read that stored trip, so the store
 * must come first. Tapping a row's delete swipe item opens a confirm dialog, and only a confirmed
 * delete reaches the presenter.
 */
package com.evlavio.account.ui.trip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.evlavio.account.R;
import com.evlavio.account.R2;
import com.evlavio.account.bean.BindStatusBean;
import com.evlavio.account.bean.TripInfo;
import com.evlavio.account.ui.penalty.AddPenaltyActivity;
import com.evlavio.account.ui.trip.adapter.TripAdapter;
import com.evlavio.account.ui.trip.mvp.TripContract;
import com.evlavio.account.ui.trip.mvp.TripPresenter;
import com.evlavio.account.view.BindStatusDialog;
import com.evlavio.account.view.UpLoadLineDialog;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Other screens open this activity by this route path rather than by class.
 */
@Route(path = "/account/TripActivity")
public class TripActivity extends BaseActionBarActivity<TripPresenter> implements TripContract.View, OnItemMenuClickListener, TripAdapter.onOptionSelectCallBack, UpLoadLineDialog.onUploadLineClickListener {

    @BindView(R2.id.swipeRecycler)
    SwipeRecyclerView swipeRecycler;
    @BindView(R2.id.tv_no_data)
    TextView tv_no_data;
    private TripAdapter tripAdapter;
    /**
     * This list object is handed to the adapter once in initRecycler, and tripList refills it in
     * place.
     */
    private List<TripInfo> tripInfos = new ArrayList<>();
    /**
     * Holds the trip whose penalty-report or experience-line button was tapped last. It stays null
     * until one of those buttons is tapped, and checkUserBindStatus and onUpLoadClick read it.
     */
    private TripInfo tripInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_trip_list;
    }

    @Override
    protected void initView() {
        setCenterText("我的行程");
        // The adapter must exist before the first load, because tripList notifies it.
        initRecycler();
        getPresenter().getTripList();
    }

    private void initRecycler() {
        // No row-click listener is passed, since the row buttons report through
        // setOnOptionSelectCallBack instead.
        tripAdapter = new TripAdapter(getContext(), tripInfos, null);
        tripAdapter.setOnOptionSelectCallBack(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        // Every row gets one right-side delete item, whatever its viewType, 60dp wide and full
        // height; a tap on it arrives at onItemClick.
        SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setImage(R.mipmap.common_ic_delete);
            deleteItem.setWidth(PxUtils.dp2px(60));
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setBackground(R.drawable.account_selector_blue);
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setTextSize(16);
            swipeRightMenu.addMenuItem(deleteItem);
        };
        swipeRecycler.setSwipeMenuCreator(swipeMenuCreator);
        swipeRecycler.setLayoutManager(linearLayoutManager);
        swipeRecycler.addItemDecoration(defaultItemDecoration);
        swipeRecycler.setOnItemMenuClickListener(this);
        swipeRecycler.setAdapter(tripAdapter);
    }

    @Override
    protected TripPresenter createPresenter() {
        return new TripPresenter();
    }

    @Override
    public void tripList(List<TripInfo> list) {
        // The contents are replaced rather than the field reassigned, so the list object the
        // adapter was given is the one that changes.
        tripInfos.clear();
        tripInfos.addAll(list);
        // The no-data label is hidden on every successful load, and only onEmpty shows it again.
        tv_no_data.setVisibility(View.GONE);
        tripAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteTripSucceed() {
        // The whole list is reloaded instead of removing the row locally.
        getPresenter().getTripList();
    }

    @Override
    public void checkUserBindStatus(BindStatusBean bindStatusBean) {
        // If the bean asks for a dialog, the bind-status dialog is shown for the stored trip.
        // Otherwise AddPenaltyActivity opens with request code 10000, which onActivityResult
        // checks.
        if (bindStatusBean.isShowDialog(bindStatusBean)) {
            BindStatusDialog dialog = new BindStatusDialog(getContext());
            dialog.show();
            dialog.setData(bindStatusBean, tripInfo);
        } else {
            Map params = new HashMap<>();
            params.put("model", tripInfo);
            ActivityToActivity.toActivityForResult(getContext(), AddPenaltyActivity.class, params, 10000);
        }
    }

    @Override
    public void upLoadLine(boolean succeed) {
        // The list is reloaded whether the upload succeeded or not; only the toast depends on
        // success.
        if (succeed) {
            ToastUtils.show("路线上报成功！");
        }
        getPresenter().getTripList();
    }

    @Override
    public void upLoadRule(String rule) {
        // The rule text goes into a dialog whose upload button calls onUpLoadClick on this
        // activity.
        UpLoadLineDialog upLoadLineDialog = new UpLoadLineDialog(getContext());
        upLoadLineDialog.setData(rule);
        upLoadLineDialog.setOnUploadLineClickListener(this);
        upLoadLineDialog.show();
    }

    @Override
    public void onCheckTravelListener(TripInfo tripInfo) {
        // The travel-query screen gets the trip's id, its actual start and arrive times and its
        // vehicle id; driver_type is always 1 here.
        Map params = new HashMap<>();
        params.put("model_id", tripInfo.getTravelId());
        params.put("driver_type", 1);
        params.put("start_time", tripInfo.getActualStartTime());
        params.put("end_time", tripInfo.getActualArriveTime());
        params.put("car_id", tripInfo.getVehicleId());
        ActivityToActivity.toActivity((Activity) getContext(), "/main/TravelQueryActivity", params);
    }

    @Override
    public void onAddPenaltyReportListener(TripInfo tripInfo) {
        this.tripInfo = tripInfo;
        // The analytics event is logged before the bind-status check runs, so it counts every
        // allowed tap.
        MobclickAgent.onEvent(getContext(), "penalty_analysis");
        getPresenter().checkUserBindStatus(tripInfo.getVehicleId());
    }

    @Override
    public void onUpLoadExperienceLineListener(TripInfo tripInfo) {
        this.tripInfo = tripInfo;
        getPresenter().upLoadRule();
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        // The row is read from the adapter by position only when the user confirms, so it must
        // still be at that position.
        new AppDialog
                .Builder(getContext())
                .setContent("确认删除？")
                .setRightButton("取消")
                .setLeftButton("确定", view -> {
                    // The swipe menu is closed and the trip deleted by travel id; the refresh
                    // comes later through deleteTripSucceed.
                    menuBridge.closeMenu();
                    getPresenter().deleteTrip(tripAdapter.getItem(position).getTravelId());
                })
                .create().show();
    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
        // An empty result shows the no-data label on top of the base class's empty handling.
        tv_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Object tag, String msg) {
        super.onError(tag, msg);
        showErrorView(msg);
    }

    @Override
    protected void onRefreshRetry() {
        super.onRefreshRetry();
        // A retry from the error view repeats the trip-list load.
        getPresenter().getTripList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when the penalty screen opened in checkUserBindStatus with
        // code 10000 returns RESULT_OK.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            getPresenter().getTripList();
        }
    }

    @Override
    public void onUpLoadClick() {
        // The stored tripInfo here was set by onUpLoadExperienceLineListener before the rule
        // dialog opened.
        getPresenter().upLoadLine(tripInfo.getTravelId());
    }
}
