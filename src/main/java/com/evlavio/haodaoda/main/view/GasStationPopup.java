/*
 * Shows the details of one gas station from a GasStationBean in a full-screen, bottom-animated
 * popup. It shows a logo loaded by GlideEngine, the name, the address, the oil number and the gun
 * price. The close icon only dismisses the popup. The add area dismisses it and then gives the
 * constructor's bean to the registered callback. If no callback is set when the add area is
 * tapped, the tap is ignored and the popup stays visible.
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

import com.evlavio.haodaoda.common.bean.GasStationBean;
import com.evlavio.haodaoda.common.utils.GlideEngine;
import com.evlavio.haodaoda.main.R;

public class GasStationPopup extends PopupWindow {

    private View mMenuView;
    private onAddWaypointAndNavigationCallBack onAddWaypointAndNavigationCallBack;

    public GasStationPopup(Context context, GasStationBean bean) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(R.layout.main_popup_gas_station, null);
        ImageView imageClose = mMenuView.findViewById(R.id.im_select_close);
        ImageView imageStation = mMenuView.findViewById(R.id.im_gas_station_img);
        TextView textGasName = mMenuView.findViewById(R.id.tv_gas_name);
        TextView textGasAddress = mMenuView.findViewById(R.id.tv_gas_address);
        TextView textGasNumb = mMenuView.findViewById(R.id.tv_gas_numb);
        TextView textGasPrice = mMenuView.findViewById(R.id.tv_gas_price);
        LinearLayout layoutAddTujingdian = mMenuView.findViewById(R.id.ll_add_tujingdian);

        imageClose.setOnClickListener(v ->
                dismiss()
        );
        layoutAddTujingdian.setOnClickListener(v -> {
            // The callback is checked at click time, so setOnAddWaypointAndNavigationCallBack may
            // be called after the popup is built.
            if (onAddWaypointAndNavigationCallBack != null) {
                dismiss();
                onAddWaypointAndNavigationCallBack.onAddWaypointAndNavigationListener(bean);
            }
        });
        // The logo loads asynchronously, so imageStation can stay empty for a moment after the
        // popup appears.
        GlideEngine.createGlideEngine().loadGridImage(context, bean.getGasLogoSmall(), imageStation);
        textGasName.setText(bean.getGasName());
        textGasAddress.setText(bean.getGasAddress());
        textGasNumb.setText(bean.getOilNo());
        // Each field is written once at construction; later changes to the bean are not reflected
        // in the popup.
        textGasPrice.setText(bean.getPriceGun());


        setContentView(mMenuView);

        // The popup fills the screen so the translucent background covers everything behind it;
        // AnimBottom sets the enter and exit animation.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // The colour is black at alpha 0x50, roughly 31 percent opacity, which gives the dimmed
        // backdrop.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
    }


    public onAddWaypointAndNavigationCallBack getOnAddWaypointAndNavigationCallBack() {
        return onAddWaypointAndNavigationCallBack;
    }

    public void setOnAddWaypointAndNavigationCallBack(onAddWaypointAndNavigationCallBack onAddWaypointAndNavigationCallBack) {
        this.onAddWaypointAndNavigationCallBack = onAddWaypointAndNavigationCallBack;
    }

    /**
     * The implementer gets the same GasStationBean instance that was passed to the constructor.
     */
    public interface onAddWaypointAndNavigationCallBack {
        void onAddWaypointAndNavigationListener(GasStationBean bean);
    }
}
