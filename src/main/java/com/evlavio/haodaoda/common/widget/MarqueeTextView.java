/*
 * Single-line TextView that keeps scrolling its text as a marquee without needing focus or user
 * input.
 */
package com.evlavio.haodaoda.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字：不需要获得焦点也一直滚动
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever rather than a fixed number of times.
        setMarqueeRepeatLimit(-1);
        // Selecting the view is the other condition TextView uses to run the marquee, besides
        // focus.
        setSelected(true);
    }

    /**
     * 跑马灯只在有焦点时滚动，这里始终当作有焦点
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
