/*
 * Supplies fixed look values for a toast: gravity, colours, text size, corner radius, padding and
 * offset. Sizes given in dp are converted to pixels for the current screen density through the
 * stored context. No other state is kept, so each getter returns the same value for a given
 * display.
 */
package com.evlavio.haodaoda.common.utils.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * Toast look: white text on a rounded, nearly black background, centred near the bottom.
 */
public class ToastBlackStyle {

    private Context context;

    public ToastBlackStyle(Context context) {
        this.context = context;
    }

    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    public int getYOffset() {
        return dp2px(64);
    }

    public int getBackgroundColor() {
        return 0xEC000000;
    }

    public int getTextColor() {
        return Color.WHITE;
    }

    public float getTextSize() {
        // Returned as a plain number with no unit conversion, unlike the dp-based getters.
        return 14;
    }

    public int getCornerRadius() {
        return dp2px(6);
    }

    public int getPaddingHorizontal() {
        return dp2px(24);
    }

    public int getPaddingVertical() {
        return dp2px(12);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
