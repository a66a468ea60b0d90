/*
 * Shows a full-width, bottom-animated settings panel for navigation with the vehicle's plate and
 * size, radio groups for route and display options, and a grid of search shortcuts. The
 * constructor builds everything in one pass: it inflates the layout, fills in the car details,
 * checks each radio group from the constructor flags or the values saved in AppCache, and only
 * then attaches listeners. Most option changes are written back to AppCache and reported through
 * the onPopupSelectCallBack interface, so the host screen can apply them. The two route flags are
 * kept in fields so that each line callback carries both.
 */
package com.evlavio.haodaoda.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlavio.haodaoda.common.bean.CarInfo;
import com.evlavio.haodaoda.common.bean.search.SearchBean;
import com.evlavio.haodaoda.common.cache.AppCache;
import com.evlavio.haodaoda.common.manage.ActivityToActivity;
import com.evlavio.haodaoda.common.utils.PxUtils;
import com.evlavio.haodaoda.common.widget.NoScrollGridView;
import com.evlavio.haodaoda.common.widget.dialog.AppDialog;
import com.evlavio.haodaoda.main.R;
import com.evlavio.haodaoda.main.ui.navi.adapter.SearchAdapter;

import java.util.List;

public class NaviMorePopup extends PopupWindow {

    /**
     * Root of the inflated layout. All child views are looked up from it, and it becomes the
     * popup's content view at the end of the constructor.
     */
    private View mMenuView;
    private Context mContext;
    /**
     * Current auto-switch route choice. It starts from the constructor argument and is changed
     * only by the rgsLine listener.
     */
    private boolean autoSwitchEnabled;
    /**
     * Current dynamic-route choice. It starts from the constructor argument and is changed by the
     * rgsDynamicLine listener, which also saves it.
     */
    private boolean dynamicEnabled;

    public NaviMorePopup(Context mContext, List<SearchBean> searchBeans,
                         CarInfo carInfo, boolean dynamicLineEnabled, boolean autoSwitchLineEnabled) {
        super(mContext);
        this.mContext = mContext;
        // keep the current line settings so each callback reports both of them
        this.dynamicEnabled = dynamicLineEnabled;
        this.autoSwitchEnabled = autoSwitchLineEnabled;
        // The layout is inflated with no parent because the PopupWindow hosts it later through
        // setContentView.
        mMenuView = LayoutInflater.from(mContext).inflate(R.layout.main_popup_navi_more, null);
        TextView tvCarNumb = mMenuView.findViewById(R.id.tv_car_numb);
        TextView tvCarWeight = mMenuView.findViewById(R.id.tv_car_weight);
        TextView tvCarLength = mMenuView.findViewById(R.id.tv_car_length);
        TextView tvCarWidth = mMenuView.findViewById(R.id.tv_car_width);
        TextView tvCarHeight = mMenuView.findViewById(R.id.tv_car_height);
        LinearLayout llBackSetting = mMenuView.findViewById(R.id.ll_back_setting);
        NoScrollGridView gridView = mMenuView.findViewById(R.id.gridView);

        RadioGroup rgsDynamicLine = mMenuView.findViewById(R.id.rgs_dynamic_line);
        RadioButton rbDynamicNo = mMenuView.findViewById(R.id.rb_dynamic_no);
        RadioButton rbDynamicOff = mMenuView.findViewById(R.id.rb_dynamic_off);

        RadioGroup rgsLine = mMenuView.findViewById(R.id.rgs_line);
        RadioButton rbLineAuto = mMenuView.findViewById(R.id.rb_line_auto);
        RadioButton rbLineManual = mMenuView.findViewById(R.id.rb_line_manual);

        RadioGroup rgsTopApp = mMenuView.findViewById(R.id.rgs_top_app);
        RadioButton rbTopOn = mMenuView.findViewById(R.id.rb_top_on);
        RadioButton rbTopOff = mMenuView.findViewById(R.id.rb_top_off);

        RadioGroup rgsLock = mMenuView.findViewById(R.id.rgs_lock);
        RadioButton rbLockOn = mMenuView.findViewById(R.id.rb_lock_on);
        RadioButton rbLockOff = mMenuView.findViewById(R.id.rb_lock_off);

        RadioGroup rgsNavi = mMenuView.findViewById(R.id.rgs_navi);
        RadioButton rbNaviCar = mMenuView.findViewById(R.id.rb_navi_car);
        RadioButton rbNaviNorth = mMenuView.findViewById(R.id.rb_navi_north);

        RadioGroup rgsTraffic = mMenuView.findViewById(R.id.rgs_traffic);
        RadioButton rbTrafficOn = mMenuView.findViewById(R.id.rb_traffic_on);
        RadioButton rbTrafficOff = mMenuView.findViewById(R.id.rb_traffic_off);

        RadioGroup rgsDayMode = mMenuView.findViewById(R.id.rgs_dayMode);
        RadioButton rbDayModeAuto = mMenuView.findViewById(R.id.rb_dayMode_auto);
        RadioButton rbDayModeDay = mMenuView.findViewById(R.id.rb_dayMode_day);
        RadioButton rbDayModeNight = mMenuView.findViewById(R.id.rb_dayMode_night);

        RadioGroup rgsAutoScale = mMenuView.findViewById(R.id.rgs_autoScale);
        RadioButton rbAutoScaleOn = mMenuView.findViewById(R.id.rb_autoScale_on);
        RadioButton rbAutoScaleOff = mMenuView.findViewById(R.id.rb_autoScale_off);
        TextView tvMoreClose = mMenuView.findViewById(R.id.tv_more_close);
        // carInfo must not be null. Each value is joined with a label and unit, so a total weight
        // of 18.5 shows as "总重：18.5吨".
        tvCarNumb.setText(carInfo.getVehicleNo());
        tvCarWeight.setText("总重：" + carInfo.getTotalWeight() + "吨");
        tvCarLength.setText("车长：" + carInfo.getVehicleLength() + "米");
        tvCarWidth.setText("车宽：" + carInfo.getVehicleWidth() + "米");
        tvCarHeight.setText("车高：" + carInfo.getVehicleHeight() + "米");
        // The initial checks all happen before any listener is attached further down. Restoring
        // the state here therefore fires no callbacks and writes nothing back to AppCache.
        if (dynamicLineEnabled) {
            rbDynamicNo.setChecked(true);
        } else {
            rbDynamicOff.setChecked(true);
        }
        if (autoSwitchLineEnabled) {
            rbLineAuto.setChecked(true);
        } else {
            rbLineManual.setChecked(true);
        }
        if (AppCache.isNaviTop(mContext)) {
            rbTopOn.setChecked(true);
        } else {
            rbTopOff.setChecked(true);
        }
        if (AppCache.isNaviLock(mContext)) {
            rbLockOn.setChecked(true);
        } else {
            rbLockOff.setChecked(true);
        }

        if (AppCache.getTrafficEnabled(mContext)) {
            rbTrafficOn.setChecked(true);
        } else {
            rbTrafficOff.setChecked(true);
        }
        if (AppCache.getNaviDirection(mContext)) {
            rbNaviCar.setChecked(true);
        } else {
            rbNaviNorth.setChecked(true);
        }
        // A stored mode of 1, 2 or 3 selects auto, day or night. Any other value leaves the group
        // with nothing checked.
        int dayNightMode = AppCache.getDayNightMode(mContext);
        switch (dayNightMode) {
            case 1:
                rbDayModeAuto.setChecked(true);
                break;
            case 2:
                rbDayModeDay.setChecked(true);
                break;
            case 3:
                rbDayModeNight.setChecked(true);
                break;
        }
        if (AppCache.getAutoScale(mContext)) {
            rbAutoScaleOn.setChecked(true);
        } else {
            rbAutoScaleOff.setChecked(true);
        }
        // Each group listener takes the checked button's position among the group's children, and
        // position 0, the first option, means enabled. This relies on the buttons being direct
        // children in layout order.
        rgsDynamicLine.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = group.findViewById(checkedId);
            int index = group.indexOfChild(rb);
            // The dynamic-route choice is saved and also kept in the field, so the next line
            // callback, from either group, reports the up-to-date pair.
            AppCache.setNaviLine(mContext, index == 0);
            dynamicEnabled = index == 0;
            if (onPopupSelectCallBack != null) {
                onPopupSelectCallBack.onSelectLineCallBack(dynamicEnabled, autoSwitchEnabled);
            }
        });
        // This choice is only kept in the field and reported together with the current dynamic
        // flag; it is not written to AppCache.
        rgsLine.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = group.findViewById(checkedId);
            int index = group.indexOfChild(rb);
            autoSwitchEnabled = index == 0;
            if (onPopupSelectCallBack != null) {
                onPopupSelectCallBack.onSelectLineCallBack(dynamicEnabled, autoSwitchEnabled);
            }
        });
        //路况播报
        rgsTraffic.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = group.findViewById(checkedId);
            int index = group.indexOfChild(rb);
            // Index 0 (on) saves true and index 1 saves false. The callback takes no arguments, so
            // the receiver has to read the new value back from AppCache.
            AppCache.saveTrafficEnabled(mContext, 0 == index);
            if (null != onPopupSelectCallBack) {
                onPopupSelectCallBack.onSelectTrafficEnabledCallback();
            }
        });
        //导航页面后台
        rgsTopApp.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = group.findViewById(checkedId);
            int index = group.indexOfChild(rb);
            // Both branches save the choice and notify the host first. Only turning the option off
            // also raises the confirmation dialog below.
            if (0 == index) {
                AppCache.setNaviTop(mContext, true);
                if (null != onPopupSelectCallBack) {
                    onPopupSelectCallBack.onSelectNaviTopCallBack();
                }
            } else {
                AppCache.setNaviTop(mContext, false);
                if (null != onPopupSelectCallBack) {
                    onPopupSelectCallBack.onSelectNaviTopCallBack();
                }
                // The dialog has no close icon. Its right button opens the permission screen,
                // stores false again and dismisses this popup; its left button has no action of
                // its own.
                new AppDialog.Builder(mContext)
                        .setContent("请确认正确开启【后台导航】，\n否则将导致路线刷新不及时")
                        .setRightButton("去设置", view -> {
                            ActivityToActivity.toPermissionActivity(mContext, false);
                            AppCache.setNaviTop(mContext, false);
                            dismiss();
                        })
                        .setLeftButton("关闭", (view) -> {
                        }).hideClose().create().show();
            }
        });
        //防误触
        rgsLock.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = group.findViewById(checkedId);
            int index = group.indexOfChild(rb);
            AppCache.setNaviLock(mContext, 0 == index);

            if (null != onPopupSelectCallBack) {
                onPopupSelectCallBack.onSelectNaviLockCallBack();
            }
        });
        // 导航方向
        rgsNavi.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = group.findViewById(checkedId);
            int index = group.indexOfChild(rb);
            AppCache.setNaviDirection(mContext, 0 == index);
            if (null != onPopupSelectCallBack) {
                onPopupSelectCallBack.onSelectNaviDirectionCallback();
            }
        });
        //日夜模式
        rgsDayMode.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = group.findViewById(checkedId);
            int index = group.indexOfChild(rb);
            //设置日夜模式 1：自动 2：白天 3：夜间
            AppCache.setDayNightMode(mContext, index + 1);
            if (null != onPopupSelectCallBack) {
                onPopupSelectCallBack.onSelectDayNightModeCallback();
            }
        });
        //全览开关
        rgsAutoScale.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = group.findViewById(checkedId);
            int index = group.indexOfChild(rb);
            AppCache.setAutoScale(mContext, 0 == index);
            if (null != onPopupSelectCallBack) {
                onPopupSelectCallBack.onSelectAutoScaleEnabledCallback();
            }
        });
        SearchAdapter adapter = new SearchAdapter(mContext);
        gridView.setAdapter(adapter);
        adapter.setData(searchBeans);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The position is checked against the list size before get(). The popup closes only
            // when there is a callback and a non-null bean, and it is dismissed before the
            // callback runs, so the host can open another screen straight away.
            if (position >= 0 && position < searchBeans.size()) {
                SearchBean searchBean = searchBeans.get(position);
                if (onPopupSelectCallBack != null && searchBean != null) {
                    dismiss();
                    onPopupSelectCallBack.onSelectCallback(searchBean.getSearchType());
                }
            }
        });
        tvMoreClose.setOnClickListener(v -> {
            this.dismiss();
        });
        llBackSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same permission screen as the dialog's right button, then closes the
                // popup.
                ActivityToActivity.toPermissionActivity(mContext, false);
                NaviMorePopup.this.dismiss();
            }
        });

        // The popup is made shorter than the screen by 250 of whatever unit
        // PxUtils.getScreenHeight returns, leaving a strip of the screen above it uncovered.
        int height = PxUtils.getScreenHeight(mContext) - 250;
        setContentView(mMenuView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(height);
        // Focusable lets the popup take key and touch focus while it is shown. The transparent
        // background lets the layout's own drawing show through.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
    }

    /**
     * The listeners read this field at event time, so it can be set after construction. While it
     * is null, changes are still saved to AppCache but nobody is notified.
     */
    private onPopupSelectCallBack onPopupSelectCallBack;

    public void setOnPopupSelectCallBack(NaviMorePopup.onPopupSelectCallBack onPopupSelectCallBack) {
        this.onPopupSelectCallBack = onPopupSelectCallBack;
    }

    public interface onPopupSelectCallBack {
        void onSelectCallback(int type);

        /**
         * Receives the current pair of route flags: the group just changed plus the remembered
         * value of the other group.
         */
        void onSelectLineCallBack(boolean dynamicLineEnabled, boolean autoSwitchEnabled);

        void onSelectNaviTopCallBack();

        void onSelectNaviLockCallBack();

        void onSelectNaviDirectionCallback();

        void onSelectTrafficEnabledCallback();

        void onSelectDayNightModeCallback();

        void onSelectAutoScaleEnabledCallback();
    }
}
