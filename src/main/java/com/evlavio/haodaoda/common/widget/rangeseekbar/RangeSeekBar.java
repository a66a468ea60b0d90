/*
 * Draws a horizontal track, an active segment from the track start to the thumb, optional step
 * icons and a round thumb, all centred vertically in the padded area. The value lives in
 * leftSeekBar.progress and is clamped by setProgressInternal. Pixel positions map linearly to
 * values between lineLeft and lineRight. A touch moves the thumb on down and on move, reporting
 * each change with isFromUser true. On up or cancel the bar may snap to the nearest step, then it
 * reports that tracking stopped.
 */
package com.evlavio.haodaoda.common.widget.rangeseekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evlavio.haodaoda.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单滑块的分段拖动条：取值范围 setRange，setSteps 把范围等分成若干段，
 * 每个分段点可画一张 setStepsDrawable 的图；开启 setStepsAutoBonding 后松手会吸附到最近的分段点。
 * 只有左滑块（getLeftSeekBar），右值恒为范围最大值。
 */
public class RangeSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SeekBar leftSeekBar = new SeekBar();
    private final List<Drawable> stepsDrawables = new ArrayList<>();
    private OnRangeChangedListener onRangeChangedListener;
    private float minValue = 0f;
    private float maxValue = 100f;
    /**
     * Number of equal segments, which gives steps + 1 step points; 0 means no segments.
     */
    private int steps;
    private boolean stepsAutoBonding;
    private final int thumbRadius;
    private final int trackHeight;
    /**
     * Side, in pixels, of the square each step drawable is drawn into.
     */
    private final int stepSize;
    private final int activeColor;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are converted from dp to pixels once here, so the layout and drawing code works
        // only in pixels.
        thumbRadius = dp(10);
        trackHeight = dp(4);
        stepSize = dp(16);
        activeColor = ContextCompat.getColor(context, R.color.COLOR_MAIN);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(trackHeight);
    }

    /**
     * The cast truncates: 10dp at density 2.75 is 27.5 px, which is stored as 27.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 滑块：progress 为当前取值
     */
    public static class SeekBar {
        private float progress;

        public float getProgress() {
            return progress;
        }
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.onRangeChangedListener = listener;
    }

    /**
     * 取值范围；当前值会被限制到范围内
     */
    public void setRange(float min, float max) {
        this.minValue = min;
        this.maxValue = max;
        // No onRangeChanged fires even when clamping moves the value; progress 80 under a new
        // range of 0..50 silently becomes 50.
        setProgressInternal(leftSeekBar.progress);
        invalidate();
    }

    /**
     * 把范围等分成 steps 段，0 表示不分段
     */
    public void setSteps(int steps) {
        // Negative counts are stored as 0.
        this.steps = Math.max(0, steps);
        invalidate();
    }

    /**
     * 各分段点的图片资源，按从左到右的顺序
     */
    public void setStepsDrawable(List<Integer> drawableIds) {
        stepsDrawables.clear();
        if (drawableIds != null) {
            for (Integer id : drawableIds) {
                // Drawables are resolved here once, so onDraw only draws them. Entries beyond
                // steps + 1 are kept but never drawn.
                stepsDrawables.add(ContextCompat.getDrawable(getContext(), id));
            }
        }
        invalidate();
    }

    /**
     * Read only when a touch ends; setProgress never snaps.
     */
    public void setStepsAutoBonding(boolean stepsAutoBonding) {
        this.stepsAutoBonding = stepsAutoBonding;
    }

    /**
     * 代码设置当前值，会回调 onRangeChanged（isFromUser 为 false）
     */
    public void setProgress(float value) {
        setProgressInternal(value);
        if (onRangeChangedListener != null) {
            // rightValue is always maxValue because the bar has no right thumb.
            onRangeChangedListener.onRangeChanged(this, leftSeekBar.progress, maxValue, false);
        }
        invalidate();
    }

    private void setProgressInternal(float value) {
        // If minValue is greater than maxValue, the result is always minValue.
        leftSeekBar.progress = Math.max(minValue, Math.min(maxValue, value));
    }

    private float lineLeft() {
        // The track is inset by the larger of the thumb radius and half a step icon, so neither is
        // clipped at the ends. A 10dp radius against an 8dp half-step gives a 10dp inset.
        return getPaddingLeft() + Math.max(thumbRadius, stepSize / 2f);
    }

    private float lineRight() {
        return getWidth() - getPaddingRight() - Math.max(thumbRadius, stepSize / 2f);
    }

    private float percentOf(float value) {
        float range = maxValue - minValue;
        // A zero or negative range maps every value to the start of the track.
        return range <= 0 ? 0f : (value - minValue) / range;
    }

    private float xOf(float value) {
        return lineLeft() + (lineRight() - lineLeft()) * percentOf(value);
    }

    private float valueAt(float x) {
        float width = lineRight() - lineLeft();
        // With lineLeft 30 and lineRight 330, x 180 gives percent 0.5, which is the value 50 in
        // the range 0..100. Touches beyond either end clamp to that end.
        float percent = width <= 0 ? 0f : (x - lineLeft()) / width;
        percent = Math.max(0f, Math.min(1f, percent));
        return minValue + (maxValue - minValue) * percent;
    }

    /**
     * 最近的分段点取值
     */
    private float nearestStep(float value) {
        if (steps <= 0 || maxValue <= minValue) {
            return value;
        }
        float stepValue = (maxValue - minValue) / steps;
        // Range 0..100 with 4 steps gives a stepValue of 25. A value of 62 becomes 62 / 25 = 2.48,
        // which rounds to 2, so the result is 50.
        return minValue + Math.round((value - minValue) / stepValue) * stepValue;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits the thumb diameter or a step icon, whichever is larger, plus vertical
        // padding. The width takes whatever size the width spec carries.
        int desired = Math.max(thumbRadius * 2, stepSize) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(desired, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // cy is the vertical middle of the area inside the padding.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = lineLeft();
        float right = lineRight();
        float thumbX = xOf(leftSeekBar.progress);

        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawLine(left, cy, right, cy, trackPaint);
        trackPaint.setColor(activeColor);
        // Drawn after the grey track, so the active colour covers it from the start up to the
        // thumb.
        canvas.drawLine(left, cy, thumbX, cy, trackPaint);

        int stepCount = steps + 1;
        for (int i = 0; i < stepCount && i < stepsDrawables.size(); i++) {
            Drawable drawable = stepsDrawables.get(i);
            if (drawable == null) {
                continue;
            }
            // With steps 0 there is a single point at the track start, and this branch also avoids
            // dividing by 0. Otherwise point i sits at fraction i / steps, so with 4 steps point 2
            // is in the middle.
            float x = stepCount == 1 ? left : left + (right - left) * i / (float) steps;
            int half = stepSize / 2;
            drawable.setBounds((int) x - half, (int) cy - half, (int) x + half, (int) cy + half);
            drawable.draw(canvas);
        }

        // The thumb is drawn last so it covers the track and the step icons. The active-colour
        // ring is inset by 1dp so its 2dp stroke stays inside the radius.
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, cy, thumbRadius, thumbPaint);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(dp(2));
        thumbPaint.setColor(activeColor);
        canvas.drawCircle(thumbX, cy, thumbRadius - dp(1), thumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false leaves the touch unconsumed while the bar is disabled.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag; the block is released
                    // again on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onRangeChangedListener != null) {
                    onRangeChangedListener.onStartTrackingTouch(this, true);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (stepsAutoBonding) {
                    // Snapping also happens on cancel. The snapped value is reported with
                    // isFromUser true before onStopTrackingTouch.
                    setProgressInternal(nearestStep(leftSeekBar.progress));
                    notifyChanged();
                }
                if (onRangeChangedListener != null) {
                    onRangeChangedListener.onStopTrackingTouch(this, true);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Called on both down and move, so a plain tap jumps the thumb to the touch point and reports
     * the new value at once.
     */
    private void moveTo(float x) {
        setProgressInternal(valueAt(x));
        notifyChanged();
        invalidate();
    }

    private void notifyChanged() {
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this, leftSeekBar.progress, maxValue, true);
        }
    }
}
