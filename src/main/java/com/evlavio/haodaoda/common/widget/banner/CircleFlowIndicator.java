/*
 * Draws one dot per page of a ViewFlow, filling the current one, and slides the filled dot by the
 * fraction of a page scrolled since the last switch. onSwitched records the page and the flow's
 * scroll offset, and onScrolled measures further scroll against that offset.
 */
package com.evlavio.haodaoda.common.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewFlow 的圆点指示器：每页一个圆点，当前页为白色实心，其余为半透明白色。
 * 页数取 ViewFlow 的 adapter；循环 adapter（数量为 Integer.MAX_VALUE）时取 sideBuffer（实际图片张数）。
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ViewFlow viewFlow;
    private int currentPosition;
    private float scrollFraction;
    private int baseScroll;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
        activePaint.setColor(Color.WHITE);
        inactivePaint.setColor(0x80FFFFFF);
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        this.viewFlow = view;
        requestLayout();
        invalidate();
    }

    /**
     * 滑动中按滚动偏移移动当前圆点
     */
    @Override
    public void onScrolled(int h, int v, int oldh, int oldv) {
        if (viewFlow != null && viewFlow.getWidth() > 0) {
            // Example: width 1000, baseScroll 2000 and h 2500 give 0.5, half way to the next dot.
            // The clamp keeps the value within one page either way.
            scrollFraction = (h - baseScroll) / (float) viewFlow.getWidth();
            scrollFraction = Math.max(-1f, Math.min(1f, scrollFraction));
            invalidate();
        }
    }

    @Override
    public void onSwitched(View view, int position) {
        currentPosition = position;
        scrollFraction = 0f;
        // Resetting the fraction and the base here makes the dot land exactly on the new page.
        baseScroll = viewFlow != null ? viewFlow.getScrollX() : 0;
        invalidate();
    }

    private int getCount() {
        if (viewFlow == null || viewFlow.getAdapter() == null) {
            return 0;
        }
        int count = viewFlow.getAdapter().getCount();
        // A count of Integer.MAX_VALUE means a looping adapter, so the side buffer is used as the
        // dot count.
        return count == Integer.MAX_VALUE ? viewFlow.getSideBuffer() : count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Example: 3 dots at density 2 have radius 6 and spacing 16, so 3*12 + 2*16 = 68px plus
        // padding; the added 1 covers truncation.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * spacing) + 1;
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius) + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float step = 2 * radius + spacing;
        float cy = getPaddingTop() + radius;
        float left = getPaddingLeft() + radius;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, inactivePaint);
        }
        // The modulo maps large looping positions onto the dots.
        int current = currentPosition % count;
        // Adding count keeps the wrap positive: with 3 dots, position 0 and fraction -0.5 give
        // 2.5, between the last dot and the first.
        float pos = (current + scrollFraction + count) % count;
        canvas.drawCircle(left + pos * step, cy, radius, activePaint);
    }
}
