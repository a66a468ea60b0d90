/*
 * Builds a full-screen popup from one inflated layout holding a title, a ListView of the given
 * values and a cancel view. ArrayAdapter renders each value into the item layout's text view. A
 * row tap passes values.get(position) and that index to the callback, then dismisses the popup.
 * The callback is read when the tap happens, so it can be set any time before the user taps.
 */
package com.evlavio.haodaoda.common.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavio.haodaoda.common.R;

import java.util.List;

/**
 * 底部单选列表弹窗：标题加一列选项，每项显示 String.valueOf(item)。
 * 点选一项后回调所选对象和位置并关闭；点取消或空白处直接关闭。
 */
public class ValuePopup<T> extends PopupWindow {

    /**
     * Optional; while null, a row tap only dismisses the popup.
     */
    private onPopupSelectCallBack<T> onPopupSelectCallBack;

    public void setOnPopupSelectCallBack(ValuePopup.onPopupSelectCallBack<T> onPopupSelectCallBack) {
        this.onPopupSelectCallBack = onPopupSelectCallBack;
    }

    public ValuePopup(Context context, String title, final List<T> values) {
        super(context);
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.common_widget_popup_value, null);
        TextView tv_value_title = mMenuView.findViewById(R.id.tv_value_title);
        ListView lv_value = mMenuView.findViewById(R.id.lv_value);
        TextView tv_value_cancel = mMenuView.findViewById(R.id.tv_value_cancel);
        tv_value_title.setText(title);
        // The click handler below reads this same values list by the position the ListView
        // reports, so both follow the adapter's order.
        lv_value.setAdapter(new ArrayAdapter<>(context, R.layout.common_widget_item_value, R.id.tv_value_item, values));
        lv_value.setOnItemClickListener((parent, view, position, id) -> {
            if (onPopupSelectCallBack != null) {
                // The callback runs before dismiss(), so it sees the popup still showing.
                onPopupSelectCallBack.onPopupSelectClickListener(values.get(position), position);
            }
            dismiss();
        });
        tv_value_cancel.setOnClickListener(v -> dismiss());
        // The window fills the screen (MATCH_PARENT in both directions below), so taps on the
        // dimmed area around the content reach this root and close the popup.
        mMenuView.findViewById(R.id.rl_value_root).setOnClickListener(v -> dismiss());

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
     * Receives the chosen item and its index in the list passed to the constructor.
     */
    public interface onPopupSelectCallBack<T> {
        void onPopupSelectClickListener(T value, int position);
    }
}
