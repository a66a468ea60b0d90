/*
 * Callbacks a RangeSeekBar fires when its value changes, by code or by touch, and when a drag
 * starts and ends.
 */
package com.evlavio.haodaoda.common.widget.rangeseekbar;

/**
 * RangeSeekBar 的拖动回调；isLeft 表示拖动的是左滑块
 */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
