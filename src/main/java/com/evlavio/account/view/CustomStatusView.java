/*
 * Draws a circular status icon whose look is chosen in onDraw from the state field, which
 * loadLoading, loadSuccess and loadFailure set before each starts a ValueAnimator. Animator frames
 * write startAngle or markProgress and call invalidate, and onDraw reads those fields to draw the
 * spinning arc or the partly drawn mark. Only one animator is held: starting another cancels the
 * current one, and detaching from the window cancels it as well.
 */
package com.evlavio.account.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 检查状态图标：loadLoading 显示转动的圆弧，loadSuccess 画绿色圆圈和对勾，
 * loadFailure 画红色圆圈和叉；对勾和叉带一段描画动画。调用前只显示灰色圆圈。
 */
public class CustomStatusView extends View {

    /**
     * Values of state; STATE_NONE falls to onDraw's default branch, which draws the grey circle
     * alone.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_SUCCESS = 2;
    private static final int STATE_FAILURE = 3;

    private static final int COLOR_IDLE = Color.parseColor("#DDDDDD");
    private static final int COLOR_LOADING = Color.parseColor("#1E6FF1");
    private static final int COLOR_SUCCESS = Color.parseColor("#2E9E4F");
    private static final int COLOR_FAILURE = Color.parseColor("#E53935");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int state = STATE_NONE;
    /**
     * Start of the loading arc in degrees, running from 0 to 360 once every 1000 ms while loading.
     */
    private float startAngle;
    /**
     * Fraction, from 0 to 1, of the check or cross drawn so far.
     */
    private float markProgress;
    private ValueAnimator animator;

    public CustomStatusView(Context context) {
        this(context, null);
    }

    public CustomStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke of 2 density-independent pixels, so 6 px on a screen with density 3.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void loadLoading() {
        state = STATE_LOADING;
        // The infinite repeat keeps the arc turning until another load call or detachment cancels
        // it.
        startAnimator(0f, 360f, 1000, ValueAnimator.INFINITE, value -> startAngle = value);
    }

    public void loadSuccess() {
        state = STATE_SUCCESS;
        // A single 400 ms run from 0 to 1; the finished mark stays fully drawn at 1.
        startAnimator(0f, 1f, 400, 0, value -> markProgress = value);
    }

    public void loadFailure() {
        state = STATE_FAILURE;
        startAnimator(0f, 1f, 400, 0, value -> markProgress = value);
    }

    private interface ValueSetter {
        void set(float value);
    }

    /**
     * Cancelling first keeps two animators from writing fields and invalidating at once; the
     * setter picks which field the frames feed.
     */
    private void startAnimator(float from, float to, long duration, int repeatCount, ValueSetter setter) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            setter.set((float) animation.getAnimatedValue());
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops an infinite loading spin from running on after the view has left the window.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Subtracting the stroke keeps its outer half inside the content: 100 px wide with a 6 px
        // stroke gives size 94 and r 47, so the stroke reaches 50 px from the centre.
        float size = Math.min(w, h) - stroke;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float r = size / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        switch (state) {
            case STATE_LOADING:
                paint.setColor(COLOR_IDLE);
                canvas.drawCircle(cx, cy, r, paint);
                paint.setColor(COLOR_LOADING);
                // A 90-degree arc, a quarter of the circle, drawn over the grey track from
                // startAngle.
                canvas.drawArc(oval, startAngle, 90, false, paint);
                break;
            case STATE_SUCCESS: {
                paint.setColor(COLOR_SUCCESS);
                canvas.drawCircle(cx, cy, r, paint);
                Path path = new Path();
                float x1 = cx - r * 0.5f, y1 = cy;
                float x2 = cx - r * 0.1f, y2 = cy + r * 0.4f;
                float x3 = cx + r * 0.5f, y3 = cy - r * 0.35f;
                path.moveTo(x1, y1);
                // The first stroke takes the first 40% of the animation, the second the rest.
                if (markProgress <= 0.4f) {
                    // markProgress 0.2 gives t 0.5, so the first stroke ends half way from (x1,
                    // y1) to (x2, y2).
                    float t = markProgress / 0.4f;
                    path.lineTo(x1 + (x2 - x1) * t, y1 + (y2 - y1) * t);
                } else {
                    // markProgress 0.7 gives t 0.5: the first stroke is complete and the second
                    // reaches half way toward (x3, y3).
                    float t = (markProgress - 0.4f) / 0.6f;
                    path.lineTo(x2, y2);
                    path.lineTo(x2 + (x3 - x2) * t, y2 + (y3 - y2) * t);
                }
                canvas.drawPath(path, paint);
                break;
            }
            case STATE_FAILURE: {
                paint.setColor(COLOR_FAILURE);
                canvas.drawCircle(cx, cy, r, paint);
                // Half the side of the square the cross spans, centred on the circle.
                float d = r * 0.4f;
                if (markProgress <= 0.5f) {
                    // The first half draws the top-left to bottom-right stroke; markProgress 0.25
                    // gives t 0.5, ending at the centre.
                    float t = markProgress / 0.5f;
                    canvas.drawLine(cx - d, cy - d, cx - d + 2 * d * t, cy - d + 2 * d * t, paint);
                } else {
                    float t = (markProgress - 0.5f) / 0.5f;
                    canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
                    // The second stroke starts at the top right and grows toward the bottom left.
                    canvas.drawLine(cx + d, cy - d, cx + d - 2 * d * t, cy - d + 2 * d * t, paint);
                }
                break;
            }
            default:
                paint.setColor(COLOR_IDLE);
                canvas.drawCircle(cx, cy, r, paint);
                break;
        }
    }
}
