/*
 * Builds a horizontal counter in code: a minus button, a number label and a plus button. Both
 * buttons change the count only through setDefaultNumber, which clamps the value and updates the
 * label, so the field and the label always match. There is no change listener; callers read the
 * value with getViewNumber.
 */
package com.evlavio.haodaoda.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加减数量控件："-" 数字 "+"，数字最小为 0
 */
public class AddSubtractView extends LinearLayout {

    private TextView tv_number;
    private int number;

    public AddSubtractView(Context context) {
        super(context);
        initView(context);
    }

    public AddSubtractView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddSubtractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Both buttons are 32dp squares, and the number label is 48dp wide at the same height.
        int size = dp(32);
        TextView tv_subtract = createButton(context, "-");
        tv_number = new TextView(context);
        tv_number.setGravity(Gravity.CENTER);
        tv_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_number.setTextColor(Color.parseColor("#333333"));
        TextView tv_add = createButton(context, "+");
        addView(tv_subtract, new LayoutParams(size, size));
        addView(tv_number, new LayoutParams(dp(48), size));
        addView(tv_add, new LayoutParams(size, size));

        tv_subtract.setOnClickListener(v -> {
            // At 0 the minus button does nothing; setDefaultNumber would clamp to 0 anyway.
            if (number > 0) {
                setDefaultNumber(number - 1);
            }
        });
        // There is no upper limit. Integer.MAX_VALUE plus one wraps to a negative number, which
        // setDefaultNumber then clamps to 0.
        tv_add.setOnClickListener(v -> setDefaultNumber(number + 1));
        setDefaultNumber(0);
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button.setTextColor(Color.parseColor("#333333"));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(4));
        // Half a dp, rounded down but never under 1px. At density 1.0 this gives 1px, since 1/2 is
        // 0, and at density 3.0 it also gives 1px.
        bg.setStroke(Math.max(1, dp(1) / 2), Color.parseColor("#DDDDDD"));
        button.setBackground(bg);
        return button;
    }

    private int dp(int value) {
        // The cast truncates, so 4dp at density 2.625 gives 10px, not 10.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 设置当前数字，小于 0 时按 0 处理
     */
    public void setDefaultNumber(int number) {
        this.number = Math.max(0, number);
        tv_number.setText(String.valueOf(this.number));
    }

    public int getViewNumber() {
        return number;
    }
}
