/*
 * Draws a framing guide over the preview. Four translucent bands dim everything outside a centre
 * rectangle, and that rectangle gets a 4 px white outline.
 */
package com.evlavio.haodaoda.main.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Frame drawn over the camera preview: the meter is to be photographed inside it, the rest is
 * dimmed.
 */
public class CameraTopRectView extends View {

    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CameraTopRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x80000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int left = width / 10;
        int right = width - left;
        int top = height / 3;
        // The frame spans the middle 80% of the width, starts a third of the way down, and is
        // two-thirds as tall as it is wide. For example, width 1000 and height 1800 give left 100,
        // right 900, top 600 and bottom 600 + 1600/3 = 1133 with integer division.
        int bottom = top + (right - left) * 2 / 3;
        // The four bands tile the area around the frame without overlapping, so the dimming stays
        // even.
        canvas.drawRect(0, 0, width, top, dimPaint);
        canvas.drawRect(0, bottom, width, height, dimPaint);
        canvas.drawRect(0, top, left, bottom, dimPaint);
        canvas.drawRect(right, top, width, bottom, dimPaint);
        canvas.drawRect(left, top, right, bottom, framePaint);
    }
}
