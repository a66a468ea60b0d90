/*
 * Shows a full-screen payment-type picker and reports the choice through onSelectPayTypeCallBack.
 * The first radio child maps to type 2 and any other child to type 1. The close icon only
 * dismisses.
 */
package com.evlavio.haodaoda.common.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.evlavio.haodaoda.common.R;

/**
 * 支付popup
 */
public class PayPopup extends PopupWindow {
    private View mMenuView;

    public PayPopup(Context context) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(R.layout.common_popup_pay, null);
        ImageView im_select_close = (ImageView) mMenuView.findViewById(R.id.im_select_close);
        RadioGroup rgs_pay = (RadioGroup) mMenuView.findViewById(R.id.rgs_pay);

        im_select_close.setOnClickListener(v -> dismiss());
        rgs_pay.setOnCheckedChangeListener((radioGroup, checkeId) -> {
            View rg = radioGroup.findViewById(checkeId);
            // For example, tapping the first child gives index 0 and sends 2, and the second gives
            // 1 and sends 1. The popup dismisses only when a callback is set; without one it stays
            // open after a pick.
            int checkedIndex = radioGroup.indexOfChild(rg);
            if (onSelectPayTypeCallBack != null) {
                onSelectPayTypeCallBack.onSelectPayTypeClickListener(checkedIndex == 0 ? 2 : 1);
                dismiss();
            }
        });

        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes key input and Back closes it.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        // An ARGB value with partial alpha over black, which dims the screen behind the popup.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
    }


    private onSelectPayTypeCallBack onSelectPayTypeCallBack;

    public void setOnSelectPayTypeCallBack(onSelectPayTypeCallBack onSelectPayTypeCallBack) {
        this.onSelectPayTypeCallBack = onSelectPayTypeCallBack;
    }

    public interface onSelectPayTypeCallBack {
        void onSelectPayTypeClickListener(int type);
    }
}
