/*
 * Shows a full-screen bottom popup that runs a two-step flow. In step 0 the user picks an arrival
 * time on day, hour and minute wheels. In step 1 the user picks one or two drivers and a rest
 * value on a counter. stepIndex holds the current step. The next button checks the time, reports
 * it and then either dismisses (edit mode) or switches the same view to the driver step. The back
 * button returns to the time step or, while it reads as skip, closes the popup. Hour and minute
 * lists are rebuilt whenever the day or hour changes, so today's options begin at the current hour
 * and minute.
 */
package com.evlavio.haodaoda.main.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlavio.haodaoda.common.bean.TimeBean;
import com.evlavio.haodaoda.common.utils.DateUtils;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.widget.AddSubtractView;
import com.evlavio.haodaoda.main.R;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TripTimePopup extends PopupWindow {
    private WheelView<TimeBean> view_wheel_month;
    private WheelView<String> view_wheel_hour;
    private WheelView<String> view_wheel_min;
    private TextView tv_select_next;
    private RadioButton rb_single_driver, rb_double_driver;
    private TextView tv_select_title, tv_select_last;
    private LinearLayout ll_time, ll_driver, ll_restTime;
    private AddSubtractView view_add_subtract;
    private List<TimeBean> timeModelList;
    private List<String> hoursList;
    private List<String> minList;
    private View mMenuView;
    /**
     * Day currently selected on the wheel. getHoursList and getMinList compare its time with today
     * to decide whether to trim their lists.
     */
    private TimeBean timeModel;
    private boolean isEdit;
    private int perNum, restTime;
    /**
     * hours holds the selected hour as bare digits with the hour suffix removed, because
     * getMinList parses it with Integer.parseInt.
     */
    private String startTime, endTime, hours;
    private boolean editTime;
    /**
     * 0 is the time step and 1 is the driver step. It is incremented after each next click and
     * decremented by the back button.
     */
    private int stepIndex;
    private onSelectShopCallBack onSelectShopCallBack;

    public void setOnSelectShopCallBack(TripTimePopup.onSelectShopCallBack onSelectShopCallBack) {
        this.onSelectShopCallBack = onSelectShopCallBack;
    }

    public TripTimePopup(Context mContext, boolean isEdit, boolean editTime, int stepIndex, String endTime, int perNum, int restTime) {
        super(mContext);
        this.endTime = endTime;
        this.perNum = perNum;
        this.restTime = restTime;
        this.stepIndex = stepIndex;
        this.isEdit = isEdit;
        this.editTime = editTime;
        startTime = DateUtils.getCurrentTime2();
        mMenuView = LayoutInflater.from(mContext).inflate(R.layout.main_popup_trip, null);
        ImageView im_select_close = (ImageView) mMenuView.findViewById(R.id.im_select_close);
        tv_select_title = (TextView) mMenuView.findViewById(R.id.tv_select_title);
        tv_select_next = (TextView) mMenuView.findViewById(R.id.tv_select_next);
        tv_select_last = (TextView) mMenuView.findViewById(R.id.tv_select_last);
        view_add_subtract = (AddSubtractView) mMenuView.findViewById(R.id.view_add_subtract);
        ll_time = (LinearLayout) mMenuView.findViewById(R.id.ll_time);
        ll_driver = (LinearLayout) mMenuView.findViewById(R.id.ll_driver);
        rb_single_driver = (RadioButton) mMenuView.findViewById(R.id.rb_single_driver);
        rb_double_driver = (RadioButton) mMenuView.findViewById(R.id.rb_double_driver);
        RadioGroup rgs_driver_mode = (RadioGroup) mMenuView.findViewById(R.id.rgs_driver_mode);
        view_wheel_month = (WheelView<TimeBean>) mMenuView.findViewById(R.id.view_wheel_month);
        view_wheel_hour = (WheelView<String>) mMenuView.findViewById(R.id.view_wheel_hour);
        view_wheel_min = (WheelView<String>) mMenuView.findViewById(R.id.view_wheel_min);
        ll_restTime = (LinearLayout) mMenuView.findViewById(R.id.ll_restTime);
        // Must run before setEndDefault, which writes into the timeModel that setDefaultData
        // creates and relies on the filled lists.
        setDefaultData();
        if (isEdit) {
            tv_select_next.setText("确定");
        }
        setEndDefault();
        setStep();
        im_select_close.setOnClickListener(v -> {
            dismiss();
        });

        // Changing the day rebuilds both lists. The previously chosen hour is kept when it is still
        // offered, and the minutes are trimmed against that hour.
        view_wheel_month.setOnItemSelectedListener((v, timeModel, position) -> {
            this.timeModel = timeModel;
            // The old hour is read before hoursList is replaced. indexOf returns -1 when that hour
            // is no longer offered, and max clamps it to 0. Example: the old hour was 9 and the
            // new day is today at 14:xx, so the list starts at 14, the index becomes 0 and hours
            // becomes "14".
            String prevHour = hoursList.get(view_wheel_hour.getSelectedItemPosition());
            getHoursList(this.timeModel);
            int hourPos = Math.max(hoursList.indexOf(prevHour), 0);
            // hours is set before getMinList, which trims minutes only when this hour equals the
            // current hour.
            hours = hoursList.get(hourPos).replace("点", "");
            getMinList(this.timeModel);
            view_wheel_hour.setData(hoursList);
            view_wheel_min.setData(minList);
            view_wheel_hour.setSelectedItemPosition(hourPos);
        });
        view_wheel_hour.setOnItemSelectedListener((v, hour, position) -> {
            hours = hour.replace("点", "");
            getMinList(this.timeModel);
            view_wheel_min.setData(minList);
        });
        view_wheel_min.setOnItemSelectedListener((v, min, position) -> {
        });

        // The first child of the group sets perNum to 1. Any other child notifies
        // onSelectDoubleDriver first and then sets perNum to 2.
        rgs_driver_mode.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = group.findViewById(checkedId);
            int rbId = group.indexOfChild(rb);
            if (rbId == 0) {
                this.perNum = 1;
            } else {
                if (onSelectShopCallBack != null) {
                    onSelectShopCallBack.onSelectDoubleDriver();
                }
                this.perNum = 2;
            }
        });
        tv_select_next.setOnClickListener(v -> {
            if (this.stepIndex == 0) {
                // Builds "<day time> HH:mm". The hour is zero-padded after its suffix is stripped,
                // for example "7点" becomes "07", and the minute entries are already two digits.
                this.endTime = timeModelList.get(view_wheel_month.getSelectedItemPosition()).getTime() + " " + String.format("%02d", Integer.parseInt(hoursList.get(view_wheel_hour.getSelectedItemPosition()).replace("点", ""))) + ":" + minList.get(view_wheel_min.getSelectedItemPosition()).replace("分", "");
                if (startTime.equals(this.endTime)) {
                    ToastUtils.show("到达时间不能和出发时间相同");
                    return;
                }
                // A result of 1 from timeCompare3 is handled as an end time before the start. The
                // toast is shown and the popup stays on step 0.
                if (DateUtils.timeCompare3(startTime, this.endTime) == 1) {
                    ToastUtils.show("到达时间不能小于出发时间");
                    return;
                }
                if (onSelectShopCallBack != null) {
                    onSelectShopCallBack.onSelectEndCallback(startTime, this.endTime);
                }
                // In edit mode the popup closes right after reporting, and the return skips the
                // stepIndex increment below.
                if (isEdit) {
                    dismiss();
                    return;
                } else {
                    // Outside edit mode the same view switches to the driver step. The increment
                    // at the end then moves stepIndex to 1.
                    ll_time.setVisibility(View.GONE);
                    tv_select_title.setText("驾驶人数");
                    ll_driver.setVisibility(View.VISIBLE);
                    tv_select_next.setText("确定");
                    tv_select_last.setVisibility(View.VISIBLE);
                    tv_select_last.setText("上一步");
                    setDriverPerNum();
                }
            } else if (this.stepIndex == 1) {
                // Reports perNum and the counter value, then dismisses. The stepIndex increment
                // below still runs afterwards.
                if (onSelectShopCallBack != null) {
                    onSelectShopCallBack.onSelectDriverModelCallback(this.perNum, view_add_subtract.getViewNumber());
                }
                dismiss();
            }
            this.stepIndex++;
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onSelectShopCallBack != null) {
                    onSelectShopCallBack.onCloseCallBack();
                }
            }
        });
        tv_select_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label selects what it does. The skip label closes the popup without
                // reporting an end time, and any other label steps back.
                if (tv_select_last.getText().toString().equals("跳过")) {
                    dismiss();
                } else {
                    if (TripTimePopup.this.stepIndex == 1) {
                        // Puts the wheels back at the endTime that was stored on the last next
                        // click and restores the step-0 labels.
                        setEndDefault();
                        tv_select_next.setText("下一步");
                        tv_select_last.setText("跳过");
                        ll_time.setVisibility(View.VISIBLE);
                        tv_select_title.setText("到达时间");
                        ll_driver.setVisibility(View.GONE);
                    }
                    TripTimePopup.this.stepIndex--;
                }
            }
        });
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

    }


    /**
     * Rebuilds a list of 15 days, offsets 0 to 14 from today, so index 0 is always today.
     */
    private void getDay() {
        timeModelList = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            TimeBean model = DateUtils.getSpecifiedDayAfterModel(i);
            timeModelList.add(model);
        }
    }

    /**
     * Wheel indices applied by setEndDefault. They stay at their last value when there is no
     * endTime or no match.
     */
    int defaultDay = 0;
    int defaultHour = 0;
    int defaultMin = 0;

    /**
     * For today the list starts at the current hour. Any other day gets 0 to 23. Example: today at
     * 14:xx gives 10 entries, "14点" through "23点".
     */
    private void getHoursList(TimeBean timeModel) {
        hoursList = new ArrayList<>();
        int start = 0;
        int size = 24;
        if (timeModel != null && timeModel.getTime().equals(DateUtils.getCurrentTime())) {
            start = DateUtils.getHours();
            size = 24 - DateUtils.getHours();
        }
        for (int i = 0; i < size; i++) {
            hoursList.add((start + i) + "点");
        }
    }

    /**
     * Trims only when the day is today and hours equals the current hour. Example: at 14:37 with
     * hour 14 the list is "37分" to "59分", 23 entries. Otherwise it holds all 60.
     */
    private void getMinList(TimeBean timeModel) {
        minList = new ArrayList<>();
        int start = 0;
        int size = 60;
        if (timeModel != null && timeModel.getTime().equals(DateUtils.getCurrentTime()) && Integer.parseInt(hours) == DateUtils.getHours()) {
            start = DateUtils.getMin();
            size = 60 - DateUtils.getMin();
        }
        for (int i = 0; i < size; i++) {
            minList.add(String.format("%02d", (start + i)) + "分");
        }
    }

    private void setDefaultData() {
        // timeModel is null only on the first call. It is seeded with today and the current hour
        // so that the first lists are trimmed.
        if (timeModel == null) {
            timeModel = new TimeBean();
            timeModel.setTime(DateUtils.getCurrentTime());
            hours = "" + DateUtils.getHours();
        }
        getDay();
        getHoursList(timeModel);
        getMinList(timeModel);
        view_wheel_month.setData(timeModelList);
        view_wheel_hour.setData(hoursList);
        view_wheel_min.setData(minList);
    }

    /**
     * Any perNum other than 1 checks the double button. Once the group listener is registered,
     * checking a button here also passes through it, so choosing double can fire
     * onSelectDoubleDriver. A dateDiff of 12 or more between start and end overrides restTime with
     * 6 before the counter shows it.
     */
    private void setDriverPerNum() {
        if (perNum == 1) {
            rb_single_driver.setChecked(true);
        } else {
            rb_double_driver.setChecked(true);
        }
        if (DateUtils.dateDiff(startTime, endTime) >= 12) {
            restTime = 6;
        }
        view_add_subtract.setDefaultNumber(restTime);
    }

    /**
     * With an endTime, this finds its day among the 15 days, rebuilds the hours and minutes for
     * that day and hour, and finds the matching indices. Without one, it only reapplies the
     * current lists and the last indices. Data is set before positions because the positions index
     * into the new lists.
     */
    private void setEndDefault() {
        if (endTime != null) {
            getDay();
            String day = DateUtils.timeFormat2(endTime);
            for (int i = 0; i < timeModelList.size(); i++) {
                if (timeModelList.get(i).getTime().equals(day)) {
                    defaultDay = i;
                    break;
                }
            }
            timeModel.setTime(DateUtils.timeFormat2(endTime));
            getHoursList(timeModel);
            hours = "" + Integer.parseInt(DateUtils.timeFormat3(endTime));
            getMinList(timeModel);
            String hrr = DateUtils.timeFormat3(endTime);
            for (int i = 0; i < hoursList.size(); i++) {
                if (Integer.parseInt(hoursList.get(i).replace("点", "")) == Integer.parseInt(hrr)) {
                    defaultHour = i;
                    break;
                }
            }
            String min = DateUtils.timeFormat4(endTime);
            for (int i = 0; i < minList.size(); i++) {
                if (Integer.parseInt(minList.get(i).replace("分", "")) == Integer.parseInt(min)) {
                    defaultMin = i;
                    break;
                }
            }
        }
        view_wheel_hour.setData(hoursList);
        view_wheel_min.setData(minList);
        view_wheel_month.setSelectedItemPosition(defaultDay);
        view_wheel_hour.setSelectedItemPosition(defaultHour);
        view_wheel_min.setSelectedItemPosition(defaultMin);
    }

    /**
     * Sets the labels for the initial step. editTime hides the back button in step 0. In edit mode
     * step 1 also hides it, so the user cannot return to the time step.
     */
    private void setStep() {
        if (stepIndex == 0) {
            setEndDefault();
            tv_select_title.setText("到达时间");
            tv_select_last.setVisibility(View.VISIBLE);
            tv_select_last.setText("跳过");
            if (isEdit) {
                tv_select_next.setText("确定");
            }
            if (editTime) {
                tv_select_last.setVisibility(View.GONE);
            }
        } else if (stepIndex == 1) {
            ll_time.setVisibility(View.GONE);
            tv_select_title.setText("驾驶人数");
            ll_driver.setVisibility(View.VISIBLE);
            tv_select_next.setText("确定");
            if (isEdit) {
                tv_select_last.setVisibility(View.GONE);
            } else {
                tv_select_last.setText("上一步");
                tv_select_last.setVisibility(View.VISIBLE);
            }
            setDriverPerNum();
        }
    }

    /**
     * Lets the host force single-driver mode. This re-runs setDriverPerNum, which can also reset
     * restTime.
     */
    public void setSingleDriver() {
        perNum = 1;
        setDriverPerNum();
    }

    /**
     * The first method receives a validated start and end time. The second receives perNum and the
     * counter value. The third fires when the second driver option is chosen. The last fires on
     * every dismissal.
     */
    public interface onSelectShopCallBack {

        void onSelectEndCallback(String start, String end);

        void onSelectDriverModelCallback(int num, int rest);

        void onSelectDoubleDriver();

        void onCloseCallBack();
    }
}
