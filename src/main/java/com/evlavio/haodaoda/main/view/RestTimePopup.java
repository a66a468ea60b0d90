/*
 * Lets the user choose how long to stay at a waypoint using two wheels, hours and minutes, and
 * writes the result into the given AddressBean. The minute list depends on the selected hour, so
 * hour 0 offers no zero-minute entry. The commit button parses the two wheel labels back to
 * numbers, rejects a total of zero, fills in the stay fields, and hands the bean to
 * onSelectShopCallBack. A separate entry closes the popup and offers segmented navigation through
 * a confirmation dialog, whose two buttons report to the same callback.
 */
package com.evlavio.haodaoda.main.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavio.haodaoda.common.bean.AddressBean;
import com.evlavio.haodaoda.common.utils.ToastUtils;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.common.widget.dialog.OnButtonClickListener;
import com.evlavio.haodaoda.main.R;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class RestTimePopup extends PopupWindow {

    private View mMenuView;

    private LinearLayout ll_driver_rest;
    private WheelView<String> view_wheel_rest_hours;
    private WheelView<String> view_wheel_rest_min;
    private List<String> restHoursList;
    private List<String> restMinList;
    /**
     * Position of the selected hour on the wheel, where 0 means "00小时". getRestTimeMin reads it to
     * decide whether "00分钟" is offered.
     */
    private int hoursIndex = 0;
    private TextView tv_select_title;
    private TextView tv_select_commit;
    private TextView tv_navigation_hint;
    private TextView tv_step_navigation;

    public RestTimePopup(Context mContext, AddressBean addressModel) {
        super(mContext);
        mMenuView = LayoutInflater.from(mContext).inflate(R.layout.main_popup_rest_time, null);
        ImageView imageClose = mMenuView.findViewById(R.id.im_select_close);
        tv_select_title = mMenuView.findViewById(R.id.tv_select_title);
        tv_select_commit = mMenuView.findViewById(R.id.tv_select_commit);
        tv_navigation_hint = mMenuView.findViewById(R.id.tv_navigation_hint);
        ll_driver_rest = mMenuView.findViewById(R.id.ll_driver_rest);
        tv_step_navigation = mMenuView.findViewById(R.id.tv_step_navigation);
        view_wheel_rest_hours = mMenuView.findViewById(R.id.view_wheel_rest_hours);
        view_wheel_rest_min = mMenuView.findViewById(R.id.view_wheel_rest_min);

        // Fills both wheels before any listener is attached.
        setStayTimeDefault();
        tv_step_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RestTimePopup.this.dismiss();
                showNavigation(mContext, addressModel);
            }
        });
        imageClose.setOnClickListener(v -> this.dismiss());
        view_wheel_rest_hours.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(WheelView<String> wheelView, String data, int position) {
                // When the hour changes, the minute list is rebuilt for that hour and reloaded
                // into the minute wheel. Moving to or from hour 0 adds or removes the "00分钟"
                // entry.
                hoursIndex = position;
                getRestTimeMin();
                view_wheel_rest_min.setData(restMinList);
            }
        });
        view_wheel_rest_min.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(WheelView<String> wheelView, String data, int position) {

            }
        });
        tv_select_commit.setOnClickListener(v -> {
            String hours = view_wheel_rest_hours.getSelectedItemData();
            String min = view_wheel_rest_min.getSelectedItemData();
            // The labels are built as two digits plus a unit, so removing the unit leaves a
            // number: "02小时" becomes 2 and "30分钟" becomes 30.
            int hour = Integer.parseInt(hours.replace("小时", ""));
            int minute = Integer.parseInt(min.replace("分钟", ""));
            // This guard stops a zero stay time even though the minute list for hour 0 does not
            // offer 00.
            if (hour == 0 && minute == 0) {
                ToastUtils.show("停留时间不能为0");
            } else {
                // The bean is only changed, and the popup only closed, when a callback is set.
                // Without one, a valid commit does nothing.
                if (onSelectShopCallBack != null) {
                    addressModel.setStayHour(hour);
                    addressModel.setStayMinute(minute);
                    // The text omits any zero part and has no padding: 2h30 gives "2小时30分钟", 2h0
                    // gives "2小时", and 0h40 gives "40分钟".
                    if (hour > 0){
                        if (minute > 0){
                            addressModel.setStayTime(hour+"小时"+minute+"分钟");
                        }else {
                            addressModel.setStayTime(hour+"小时");
                        }
                    }else {
                        addressModel.setStayTime(minute+"分钟");
                    }
                    onSelectShopCallBack.onSelectStayTimeCallback(addressModel);
                    this.dismiss();
                }
            }
        });
        setContentView(mMenuView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // A translucent dark background fills the whole screen behind the panel.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
    }

    private void getRestTimeHours() {
        restHoursList = new ArrayList<>();
        // Builds 25 entries, "00小时" through "24小时".
        for (int i = 0; i < 25; i++) {
            restHoursList.add(String.format("%02d", i) + "小时");
        }
    }

    private void getRestTimeMin() {
        restMinList = new ArrayList<>();
        // For hour 0 the minutes run 10 to 50 in steps of 10. For any other hour they run 00 to
        // 50, so a whole-hour stay is possible.
        if (hoursIndex == 0) {
            for (int i = 1; i < 6; i++) {
                restMinList.add(String.format("%02d", i * 10) + "分钟");
            }
        } else {
            for (int i = 0; i < 6; i++) {
                restMinList.add(String.format("%02d", i * 10) + "分钟");
            }
        }
    }

    /**
     * 获取途经点停留时间
     */
    private void setStayTimeDefault() {
        getRestTimeHours();
        getRestTimeMin();
        tv_select_title.setText("途经点停留时间");
        view_wheel_rest_hours.setData(restHoursList);
        view_wheel_rest_min.setData(restMinList);
    }

    private onSelectShopCallBack onSelectShopCallBack;

    public void setOnSelectShopCallBack(RestTimePopup.onSelectShopCallBack onSelectShopCallBack) {
        this.onSelectShopCallBack = onSelectShopCallBack;
    }

    public interface onSelectShopCallBack {
        void onSelectStayTimeCallback(AddressBean addressModel);

        void onStepNavigationCallBack(AddressBean addressModel);

        void onCancelStepNavigationCallBack();
    }

    /**
     * 是否开启分段导航
     */
    private void showNavigation(Context mContext, AddressBean addressModel) {
        // The dialog's right button asks the host to start segmented navigation with this address,
        // and its left button reports a cancel. This popup has already been dismissed by the time
        // the dialog shows.
        new AppDialog.Builder(mContext)
                .setContent("使用分段导航，您只需要把目的地修改成您要添加的途经点即可")
                .setRightButton("确定", new OnButtonClickListener() {
                    @Override
                    public void onClick(String result) {
                        if (onSelectShopCallBack != null) {
                            onSelectShopCallBack.onStepNavigationCallBack(addressModel);
                        }
                    }
                })
                .setLeftButton("取消", view -> {
                    if (onSelectShopCallBack != null) {
                        onSelectShopCallBack.onCancelStepNavigationCallBack();
                    }
                }).create().show();
    }
    /**
     * Hides the segmented-navigation entry and its hint. The host calls it when that option should
     * not be offered.
     */
    public void closeStepNavi() {
        tv_step_navigation.setVisibility(View.GONE);
        tv_navigation_hint.setVisibility(View.GONE);
    }
}
