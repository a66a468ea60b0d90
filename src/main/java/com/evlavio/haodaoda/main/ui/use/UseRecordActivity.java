/*
 * Shows one vehicle's trip records for a chosen day, and lets the user pick another day or open a
 * trip's details. initView reads the vehicle from the launching intent, sets up the list and the
 * date picker, then asks the presenter for the current day's records. The presenter answers
 * through useRecord, onEmpty or onError. currentTime holds the last requested date and is shared
 * by the first load, the picker callback and the retry path, so a retry always refetches the day
 * last chosen.
 */
package com.evlavio.haodaoda.main.ui.use;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evlavio.haodaoda.common.adapter.listener.OnListItemClickListener;
import com.evlavio.haodaoda.common.base.BaseActionBarActivity;
import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.DateUtils;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.R2;
import com.evlavio.haodaoda.main.bean.UseRecordBean;
import com.evlavio.haodaoda.main.ui.use.adapter.UseCordAdapter;
import com.evlavio.haodaoda.main.ui.use.mvp.UseRecordContract;
import com.evlavio.haodaoda.main.ui.use.mvp.UseRecordPresenter;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车辆使用记录
 */
public class UseRecordActivity extends BaseActionBarActivity<UseRecordPresenter> implements UseRecordContract.View, View.OnClickListener, OnListItemClickListener<UseRecordBean> {

    @BindView(R2.id.recycler)
    RecyclerView recyclerView;
    private UseCordAdapter useCordAdapter;
    /**
     * Backing list handed to the adapter once; useRecord refills this same object rather than
     * assigning a new list.
     */
    private List<UseRecordBean> useRecordBeanList = new ArrayList<>();

    /**
     * Set from the "car_model" intent extra; every request and trip navigation reads its vehicle
     * id from here.
     */
    private CarInfo carInfo;
    /**
     * Date string sent as queryDate; starts as the current time and is replaced by each date
     * picked.
     */
    private String currentTime;

    private TimePickerView pvCustomTime;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_use_record;
    }

    @Override
    protected void initView() {
        setCenterText("使用记录");
        // Passing this makes the calendar icon call onClick, which opens the date picker.
        setRightIcon(R.mipmap.main_ic_rili, this);

        // Assumes the intent carries extras holding a CarInfo under "car_model"; without extras
        // getExtras() returns null and this line throws a NullPointerException.
        carInfo = (CarInfo) getIntent().getExtras().getSerializable("car_model");
        currentTime = DateUtils.getCurrentTime();

        // Adapter and picker are built before the first request so that useRecord and onClick find
        // them ready.
        initRecyclerView();
        initCustomTimePicker();

        getPresenter().getUseRecord(currentTime, carInfo.getVehicleId());

    }

    private void initRecyclerView() {
        useCordAdapter = new UseCordAdapter(this, useRecordBeanList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DefaultItemDecoration divider = new DefaultItemDecoration(getResources().getColor(R.color.color_ebebeb));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(useCordAdapter);
    }

    @Override
    public void useRecord(List<UseRecordBean> list) {
        // Clearing before adding replaces the previous day's rows instead of appending to them,
        // and notifyDataSetChanged redraws the whole list.
        useRecordBeanList.clear();
        useRecordBeanList.addAll(list);
        useCordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(UseRecordBean data, int position) {
        // Sends the trip's travel id as model_id, a fixed driver_type of 1, the trip's start and
        // end times and the vehicle id to the travel query screen, opened by route path.
        Map map = new HashMap<>();
        map.put("model_id", data.getTravelId());
        map.put("driver_type", 1);
        map.put("start_time", data.getStartTime());
        map.put("end_time", data.getEndTime());
        map.put("car_id", carInfo.getVehicleId());
        ActivityToActivity.toActivity((Activity) getContext(), "/main/TravelQueryActivity", map);
    }

    @Override
    public void onClick(View v) {//日期选择
        // Null only if a click arrives before initCustomTimePicker has run.
        if (pvCustomTime != null) {
            pvCustomTime.show();
        }
    }

    @Override
    protected UseRecordPresenter createPresenter() {
        return new UseRecordPresenter();
    }

    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
        showEmptyView();
    }

    @Override
    public void onError(Object tag, String message) {
        super.onError(tag, message);
        showErrorView(message);
    }

    @Override
    protected void onRefreshRetry() {
        super.onRefreshRetry();
        // Reloads with currentTime, so after a date has been picked the retry asks for that date,
        // not for the current day.
        getPresenter().getUseRecord(currentTime, carInfo.getVehicleId());
    }

    private void initCustomTimePicker() {
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Earliest selectable day is January 1, 2021; the latest is the current day.
        startDate.set(2021, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, so one is subtracted from the DateUtils month.
        endDate.set(DateUtils.getYear(), DateUtils.getMonth() - 1, DateUtils.getDay());
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            // Runs when returnData is called from the finish button: stores the formatted date and
            // reloads the records for it.
            currentTime = DateUtils.getDateStr(date);
            getPresenter().getUseRecord(currentTime, carInfo.getVehicleId());
        })
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.main_pickerview_custom_time, v -> {
                    TextView tvFinish = v.findViewById(R.id.tv_finish);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    // These listeners read pvCustomTime only when clicked, after build() has
                    // assigned it. Finish hands the picked date to the callback above, then closes
                    // the picker.
                    tvFinish.setOnClickListener(v1 -> {
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                    // Cancel closes the picker without calling the date callback, so currentTime
                    // and the list stay as they were.
                    tvCancel.setOnClickListener(v1 -> pvCustomTime.dismiss());
                })
                .setContentTextSize(18)
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(0xFFEBEBEB)
                .build();
    }
}
