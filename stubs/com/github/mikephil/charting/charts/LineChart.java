// Stand-in for MPAndroidChart's LineChart: draws its lines over a value grid with axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Locale;

public class LineChart extends Chart<LineData> {

    private static final int Y_STEPS = 4;

    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAxisPaint.setColor(Color.LTGRAY);
        mAxisPaint.setStrokeWidth(1f);
        mLabelPaint.setColor(Color.GRAY);
        mLabelPaint.setTextSize(dp(10));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected boolean isEmpty() {
        return mData.getEntryCount() == 0;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getValues() == null) continue;
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxX <= minX) maxX = minX + 1f;
        if (maxY <= minY) maxY = minY + 1f;

        float left = getPaddingLeft() + dp(32);
        float top = getPaddingTop() + dp(20);
        float right = getWidth() - getPaddingRight() - dp(12);
        float bottom = getHeight() - getPaddingBottom() - dp(18);
        if (right <= left || bottom <= top) return;

        // Horizontal grid lines with their values on the left.
        mLabelPaint.setTextAlign(Paint.Align.RIGHT);
        // Only left labels here; the library labels both left and right y axes by default.
        for (int i = 0; i <= Y_STEPS; i++) {
            float value = minY + (maxY - minY) * i / Y_STEPS;
            float y = bottom - (bottom - top) * i / Y_STEPS;
            canvas.drawLine(left, y, right, y, mAxisPaint);
            canvas.drawText(format(value), left - dp(4), y + dp(3), mLabelPaint);
        }
        // First, middle and last x values under the axis.
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        // Below the plot here; the library's x axis sits on top by default.
        for (int i = 0; i <= 2; i++) {
            float value = minX + (maxX - minX) * i / 2;
            float x = left + (right - left) * i / 2;
            canvas.drawText(format(value), x, bottom + dp(13), mLabelPaint);
        }

        float legendX = left;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float x = left + (e.getX() - minX) / (maxX - minX) * (right - left);
                float y = bottom - (e.getY() - minY) / (maxY - minY) * (bottom - top);
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            // The library by default also draws a circle and the value at each point.
            canvas.drawPath(path, mLinePaint);
            // Legend: a short stroke of the line's colour, then its label.
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                // Legend above the plot here; the library's default is bottom left.
                float ly = top - dp(8);
                canvas.drawLine(legendX, ly, legendX + dp(12), ly, mLinePaint);
                mLabelPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(set.getLabel(), legendX + dp(16), ly + dp(3), mLabelPaint);
                legendX += dp(24) + mLabelPaint.measureText(set.getLabel());
            }
        }
    }

    private static String format(float value) {
        if (value == Math.round(value)) {
            return String.valueOf(Math.round(value));
        }
        return String.format(Locale.US, "%.1f", value);
    }
}
