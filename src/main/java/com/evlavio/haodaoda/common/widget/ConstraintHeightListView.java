/*
 * ListView whose height is capped at half the display height, or at the parent's limit if that is
 * smaller.
 */
package com.evlavio.haodaoda.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 限高的 ListView：内容少时按内容高度显示，最高为屏幕高度的一半，超出后在内部滚动
 */
public class ConstraintHeightListView extends ListView {

    private static final float MAX_HEIGHT_RATIO = 0.5f;

    public ConstraintHeightListView(Context context) {
        super(context);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * MAX_HEIGHT_RATIO);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // An UNSPECIFIED spec has no usable size, so only EXACTLY and AT_MOST limits can lower the
        // cap. On a 2000px-high display the cap is 1000px, and an 800px parent limit lowers it to
        // 800px.
        if (mode != MeasureSpec.UNSPECIFIED && size < maxHeight) {
            maxHeight = size;
        }
        // AT_MOST lets the ListView size to its rows up to the cap, rather than always taking the
        // full cap.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
