/*
 * ViewPager whose touch handling swallows IllegalArgumentException from the superclass and
 * otherwise behaves like a plain ViewPager.
 */
package com.evlavio.haodaoda.common.view.imagebrowse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 放图片缩放控件的 ViewPager：多指缩放时 ViewPager 可能因 pointerIndex 越界抛
 * IllegalArgumentException，这里吞掉该异常，当作事件未处理。
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // Returning false reports the failing event as unhandled instead of letting the
            // exception reach the app.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // Returning false means the pager does not take this event from its child, so the zoom
            // view keeps handling it.
            return false;
        }
    }
}
