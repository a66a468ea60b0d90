/*
 * Builds a full-screen popup holding one inflated text row for each entry in TYPES, in order, each
 * wrapped in a KeyBean whose key is its index as text. A row tap hands that bean and its index to
 * the callback set through setOnSelectShopCallBack, if any, and then dismisses. A tap on the root
 * layout outside the rows only dismisses.
 */
package com.evlavio.account.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.evlavio.account.R;
import com.evlavio.nearby.bean.KeyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the shared-line search looks in: line name, customer order or task number. The entry at
 * selectIndex is highlighted; a pick goes to the callback and closes the popup.
 */
public class ShareScanPopup extends PopupWindowCompat {

    private static final String[] TYPES = {"路线名称", "客户单号", "任务单号"};
    /**
     * May stay null; rows then only dismiss the popup.
     */
    private onSelectShopCallBack onSelectShopCallBack;

    public ShareScanPopup(Activity context, int selectIndex) {
        super(context);
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.account_popup_share_scan, null);
        LinearLayout ll_value = mMenuView.findViewById(R.id.ll_value);
        List<KeyBean> list = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            KeyBean bean = new KeyBean();
            // The key is the index as text, so the second entry gets key "1" and position 1.
            bean.setKey(String.valueOf(i));
            bean.setValue(TYPES[i]);
            list.add(bean);
        }
        for (int i = 0; i < list.size(); i++) {
            KeyBean bean = list.get(i);
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.account_item_share_scan, ll_value, false);
            item.setText(bean.getValue());
            // A selectIndex outside 0 to 2, such as -1, leaves every row in the normal colour.
            item.setTextColor(i == selectIndex ? Color.parseColor("#007BF5") : Color.parseColor("#292e33"));
            // Copy of the loop index that the click lambda can capture.
            int position = i;
            item.setOnClickListener(v -> {
                if (onSelectShopCallBack != null) {
                    onSelectShopCallBack.onSelectCallback(bean, position);
                }
                dismiss();
            });
            ll_value.addView(item);
        }
        // Taps outside the rows land on the root view and close the popup without calling the
        // callback.
        mMenuView.setOnClickListener(v -> dismiss());
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
    }

    public void setOnSelectShopCallBack(onSelectShopCallBack onSelectShopCallBack) {
        this.onSelectShopCallBack = onSelectShopCallBack;
    }

    public interface onSelectShopCallBack {
        void onSelectCallback(KeyBean bean, int position);
    }
}
