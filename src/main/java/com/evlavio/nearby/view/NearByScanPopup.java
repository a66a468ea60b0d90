/*
 * Shows a full-screen popup listing KeyBean options, with one of them highlighted. Picking an
 * option reports it and its position to the registered callback, then closes the popup. The list,
 * its adapter and the initial highlight are all set up in the constructor; the callback is
 * attached afterwards with setOnSelectShopCallBack.
 */
package com.evlavio.nearby.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.evlavio.haodaoda.common.widget.NoScrollListView;
import com.evlavio.nearby.R;
import com.evlavio.nearby.bean.KeyBean;

import java.util.List;

public class NearByScanPopup extends PopupWindowCompat {
    private View mMenuView;

    public NearByScanPopup(Activity context, List<KeyBean> list, int selectIndex) {
        super(context);
        LayoutInflater inflater =
                (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.nearby_popup_scan, null);
        NoScrollListView ll_value = mMenuView.findViewById(R.id.ll_value);
        // Selection arrives through the adapter's listener. Dismissal happens only when a callback
        // is registered, so without one a tap leaves the popup open.
        PopupAdapter popupAdapter = new PopupAdapter(context, list, (bean, layoutPosition) -> {
            if (onSelectShopCallBack != null) {
                onSelectShopCallBack.onSelectCallback(bean, layoutPosition);
                dismiss();
            }
        });
        ll_value.setAdapter(popupAdapter);
        popupAdapter.setData(list);
        // setSelectIndex redraws the list with the given position highlighted; passing 0
        // highlights the first row.
        popupAdapter.setSelectIndex(selectIndex);
        ll_value.setOnItemClickListener((adapterView, view, layoutPosition, l) -> {
        });
        setContentView(mMenuView);
        // FILL_PARENT for both width and height makes the popup cover the whole window.
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // Making the popup focusable lets it receive key input such as Back.
        setFocusable(true);
        // 0x50000000 is black with an alpha of 0x50 (80 of 255, about 31%), giving a translucent
        // dim behind the list.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        setBackgroundDrawable(dw);
    }

    public void setOnSelectShopCallBack(NearByScanPopup.onSelectShopCallBack onSelectShopCallBack) {
        this.onSelectShopCallBack = onSelectShopCallBack;
    }

    private NearByScanPopup.onSelectShopCallBack onSelectShopCallBack;

    public interface onSelectShopCallBack {
        void onSelectCallback(KeyBean bean, int layoutPosition);
    }
}
