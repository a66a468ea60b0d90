// Stand-in for MPAndroidChart's PieChart: draws the slices (as a ring when the hole is on) and
// each slice's label.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.Locale;

public class PieChart extends Chart<PieData> {

    protected final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bounds of the pie, set on each draw.
     */
    protected final RectF mCircleBox = new RectF();
    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private boolean mUsePercentValues;
    private String mCenterText;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlicePaint.setStyle(Paint.Style.FILL);
        mLabelPaint.setColor(Color.WHITE);
        mLabelPaint.setTextSize(dp(11));
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mHolePaint.setColor(Color.WHITE);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    /**
     * Hole radius in percent of the pie radius.
     */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setCenterText(String text) {
        mCenterText = text;
        invalidate();
    }

    @Override
    protected boolean isEmpty() {
        return mData.getEntryCount() == 0 || mData.getYValueSum() <= 0f;
    }

    /**
     * Radius of the pie inside the given bounds; subclasses that draw outside the pie make room.
     */
    protected float pieRadius(float width, float height) {
        return Math.min(width, height) / 2f - dp(4);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float radius = pieRadius(w, h);
        if (radius <= 0) return;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        PieDataSet set = mData.getDataSet();
        int count = set.getEntryCount();
        float sum = mData.getYValueSum();
        float[] starts = new float[count];
        float[] sweeps = new float[count];
        float angle = 270f;
        for (int i = 0; i < count; i++) {
            PieEntry e = set.getValues().get(i);
            sweeps[i] = Math.max(0f, e.getValue()) / sum * 360f;
            starts[i] = angle;
            angle += sweeps[i];
        }
        for (int i = 0; i < count; i++) {
            if (sweeps[i] <= 0f) continue;
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(mCircleBox, starts[i], sweeps[i], true, mSlicePaint);
        }
        // Slice gaps are drawn as background-coloured strokes along each slice edge.
        if (set.getSliceSpace() > 0f && count > 1) {
            Paint gap = new Paint(Paint.ANTI_ALIAS_FLAG);
            gap.setColor(Color.WHITE);
            gap.setStrokeWidth(dp(set.getSliceSpace()));
            for (int i = 0; i < count; i++) {
                double rad = Math.toRadians(starts[i]);
                canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(rad)), cy + (float) (radius * Math.sin(rad)), gap);
            }
        }
        float holeRadius = 0f;
        // The library also draws a translucent ring (55% radius by default) around the hole; this
        // stub draws only the hole.
        if (mDrawHole) {
            holeRadius = radius * mHoleRadiusPercent / 100f;
            canvas.drawCircle(cx, cy, holeRadius, mHolePaint);
            if (mCenterText != null) {
                Paint center = new Paint(mLabelPaint);
                center.setColor(Color.DKGRAY);
                canvas.drawText(mCenterText, cx, cy + center.getTextSize() / 3f, center);
            }
        }
        // No legend or description text is drawn here; the library shows both by default, the
        // description reading "Description Label".
        drawLabels(canvas, cx, cy, radius, holeRadius, starts, sweeps);
    }

    /**
     * Text shown for one slice: its label and its value or percentage.
     */
    protected String labelText(PieEntry e) {
        String value = mUsePercentValues
                ? String.format(Locale.US, "%.1f%%", e.getValue() / mData.getYValueSum() * 100f)
                : String.format(Locale.US, "%.1f", e.getValue());
        return e.getLabel() == null || e.getLabel().isEmpty() ? value : e.getLabel() + " " + value;
    }

    /**
     * Draws each slice's text in the middle of the slice.
     */
    protected void drawLabels(Canvas canvas, float cx, float cy, float radius, float holeRadius,
                              float[] starts, float[] sweeps) {
        PieDataSet set = mData.getDataSet();
        float r = (radius + holeRadius) / 2f;
        for (int i = 0; i < sweeps.length; i++) {
            if (sweeps[i] <= 0f) continue;
            double mid = Math.toRadians(starts[i] + sweeps[i] / 2f);
            canvas.drawText(labelText(set.getValues().get(i)), cx + (float) (r * Math.cos(mid)),
                    cy + (float) (r * Math.sin(mid)) + mLabelPaint.getTextSize() / 3f, mLabelPaint);
        }
    }
}
