/*
 * Shows one route station from a RouteAddressBean in a popup that covers the whole screen and
 * slides in with the AnimBottom style. It displays the station name, an icon chosen by the bean's
 * type, and the distance and time strings. The close icon only dismisses the popup. The add area
 * dismisses it and then passes the same bean to the callback. The callback is read at tap time, so
 * it can be registered after construction; while it is null, tapping the add area does nothing and
 * the popup stays open.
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
import android.widget.TextView;

import com.evlavio.haodaoda.common.bean.RouteAddressBean;
import com.evlavio.haodaoda.main.R;

public class FeeAndSerStationPopup extends PopupWindow {

    private View mMenuView;
    private onAddWaypointAndNavigationCallBack onAddWaypointAndNavigationCallBack;

    public FeeAndSerStationPopup(Context context, RouteAddressBean bean) {
        super(context);
        // Inflated with a null parent, so the root layout params from the XML are ignored; the
        // size comes from setWidth and setHeight below.
        mMenuView = LayoutInflater.from(context).inflate(R.layout.main_popup_fee_ser_station, null);
        ImageView imageClose = mMenuView.findViewById(R.id.im_select_close);
        ImageView imageStation = mMenuView.findViewById(R.id.im_gas_station_img);
        TextView textStationName = mMenuView.findViewById(R.id.tv_station_name);
        TextView textStationMile = mMenuView.findViewById(R.id.tv_station_mile);
        TextView textStationTime = mMenuView.findViewById(R.id.tv_station_time);
        LinearLayout layoutAddTujingdian = mMenuView.findViewById(R.id.ll_add_tujingdian);

        imageClose.setOnClickListener(v ->
                dismiss()
        );
        layoutAddTujingdian.setOnClickListener(v -> {
            // Dismissing happens before the callback runs, so the popup is already closing when
            // the caller reacts, for example when it starts navigation.
            if (onAddWaypointAndNavigationCallBack != null) {
                dismiss();
                onAddWaypointAndNavigationCallBack.onAddWaypointAndNavigationListener(bean);
            }
        });
        textStationName.setText(bean.getName());
        // Any positive type selects common_ic_shoufeizhan; zero or a negative value selects
        // common_ic_fuwuqu.
        if (bean.getType() > 0) {
            imageStation.setImageResource(R.mipmap.common_ic_shoufeizhan);
        } else {
            imageStation.setImageResource(R.mipmap.common_ic_fuwuqu);
        }
        // String concatenation turns a null getter result into the text "null" after the prefix.
        textStationMile.setText("预计里程：" + bean.getDistanceStr());
        textStationTime.setText("预计行驶：" + bean.getTimeStr());


        setContentView(mMenuView);

        // MATCH_PARENT in both directions, together with the translucent background, dims the
        // whole screen behind the content; focusable lets the popup take key events such as back.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // ARGB black with alpha 0x50, which is 80 of 255 and about 31 percent opaque.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
    }


    public onAddWaypointAndNavigationCallBack getOnAddWaypointAndNavigationCallBack() {
        return onAddWaypointAndNavigationCallBack;
    }

    public void setOnAddWaypointAndNavigationCallBack(onAddWaypointAndNavigationCallBack onAddWaypointAndNavigationCallBack) {
        this.onAddWaypointAndNavigationCallBack = onAddWaypointAndNavigationCallBack;
    }

    /**
     * Receives the exact bean given to the constructor, not a copy made by this popup.
     */
    public interface onAddWaypointAndNavigationCallBack {
        void onAddWaypointAndNavigationListener(RouteAddressBean bean);
    }
}
