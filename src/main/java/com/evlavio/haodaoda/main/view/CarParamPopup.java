/*
 * Full-screen bottom popup that collects one car parameter. The user either picks from a wheel of
 * items or, when items is null, types a number, with the unit shown beside the field. Confirm
 * reports the typed text with position 0, or the selected wheel item with its index, to the
 * registered callback, then closes. With no callback set, or with an empty field, the popup stays
 * open. A text watcher and an input filter reshape the typed number as it changes.
 */
package com.evlavio.haodaoda.main.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavio.haodaoda.main.R;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

public class CarParamPopup<T> extends PopupWindow {
    private View mMenuView;
    private TextView tv_select_next;


    private WheelView<T> view_wheel_driver;
    private TextView tv_select_title;
    private EditText ed_input_value;
    private LinearLayout ll_input;

    public void setOnPopupSelectCallBack(onPopupSelectCallBack onPopupSelectCallBack) {
        this.onPopupSelectCallBack = onPopupSelectCallBack;
    }

    /**
     * Set through setOnPopupSelectCallBack; confirm does nothing while it is null.
     */
    private onPopupSelectCallBack onPopupSelectCallBack;

    /**
     * Used only by the input filter when working out how much inserted text to drop.
     */
    private static final int DECIMAL_DIGITS = 1;

    public CarParamPopup(Context mContext, String title, List<T> items, String unit) {
        super(mContext);
        //设置PopupWindow布局
        mMenuView = LayoutInflater.from(mContext).inflate(R.layout.main_popup_car_params, null);

        ImageView imClose = mMenuView.findViewById(R.id.im_select_close);
        tv_select_next = mMenuView.findViewById(R.id.tv_select_next);
        view_wheel_driver = mMenuView.findViewById(R.id.view_wheel_value);
        tv_select_title = mMenuView.findViewById(R.id.tv_select_title);
        ed_input_value = mMenuView.findViewById(R.id.ed_input_value);
        ll_input = mMenuView.findViewById(R.id.ll_input);

        TextView tvUnit = mMenuView.findViewById(R.id.tv_car_unit);

        tvUnit.setText(unit);

        // The title also serves as the input hint.
        ed_input_value.setHint(title);

        tv_select_title.setText(title);

        ed_input_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Limits the fraction to two digits. For 1.234 the dot is at index 1 and 5 - 1 - 1
                // = 3 > 2, so the text is cut to its first 1 + 3 characters, 1.23, and the cursor
                // moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText calls this watcher again with the shortened text.
                        ed_input_value.setText(s);
                        ed_input_value.setSelection(s.length());
                    }
                }
                // A lone dot becomes 0., with the cursor placed after both characters.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    ed_input_value.setText(s);
                    ed_input_value.setSelection(2);
                }

                // A leading zero followed by anything but a dot is cut back to that zero, so
                // typing 05 leaves 0; the dot check keeps values such as 0.5.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        ed_input_value.setText(s.subSequence(0, 1));
                        ed_input_value.setSelection(1);
                        return;
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed_input_value.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // An empty source is a deletion; returning null accepts it as it is.
                if ("".equals(source.toString())) {
                    return null;
                }
                String dValue = dest.toString();
                // Splits the text already in the field, not the incoming text, with the pattern
                // given. When that gives more than one piece, diff is the second piece's length
                // plus one minus DECIMAL_DIGITS, and that many characters are dropped from the end
                // of the inserted text.
                String[] splitArray = dValue.split("//.");
                if (splitArray.length > 1) {
                    String dotValue = splitArray[1];
                    int diff = dotValue.length() + 1 - DECIMAL_DIGITS;
                    if (diff > 0) {
                        return source.subSequence(start, end - diff);
                    }
                }
                // Returning null keeps the inserted text unchanged.
                return null;
            }
        }
        });

        // Null items switch the popup to free input; a list switches it to the wheel and fills the
        // wheel with that list.
        if (items == null) {
            view_wheel_driver.setVisibility(View.GONE);
            ll_input.setVisibility(View.VISIBLE);
        } else {
            view_wheel_driver.setVisibility(View.VISIBLE);
            ll_input.setVisibility(View.GONE);
            view_wheel_driver.setData(items);
        }


        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_select_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupSelectCallBack != null) {
                    // In input mode the callback gets the raw text and position 0. An empty field
                    // returns before dismiss, so the popup stays open.
                    if (items == null) {
                        if (!TextUtils.isEmpty(ed_input_value.getText().toString())) {
                            onPopupSelectCallBack.onSelectCallback(ed_input_value.getText().toString(), 0);
                        } else {
                            return;
                        }
                    } else {
                        // In wheel mode the item at the wheel's current position is reported
                        // together with that position.
                        onPopupSelectCallBack.onSelectCallback(items.get(view_wheel_driver.getSelectedItemPosition()), view_wheel_driver.getSelectedItemPosition());
                    }

                    dismiss();
                }
            }
        });
        //设置PopupWindow的View
        this.setContentView(mMenuView);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x50000000);
        //设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    /**
     * value is the typed String in input mode, or the chosen list item in wheel mode.
     */
    public interface onPopupSelectCallBack<T> {
        void onSelectCallback(T value, int position);
    }

}
