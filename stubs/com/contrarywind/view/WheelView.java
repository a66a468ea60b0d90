// Stand-in for Android-PickerView's WheelView: a vertical wheel of text items. Dragging or
// flinging turns it, a tap on an outer item turns to that item, and it always comes to rest on
// one item, which is then reported to the listener.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the items around the middle from a scroll offset counted in item heights, fading them
 * toward the edges. Touch moves the offset, clamped unless cyclic. On release, a tap, fling or
 * drag picks a whole item and an animator turns the wheel there. Only when that animation ends
 * without being cancelled is the item stored and the listener told.
 */
public class WheelView extends View {

    /**
     * Items shown at once, the selected one in the middle.
     */
    private static final int VISIBLE_ITEMS = 7;

    private List<String> mItems = new ArrayList<>();
    private boolean mCyclic = true;
    private int mSelected;
    /**
     * Turned distance in px; item i is in the middle when it equals i * item height.
     */
    private float mScroll;
    private float mItemHeight;
    private float mLineSpacingMultiplier = 1.6f;
    private OnItemSelectedListener mListener;

    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;
    private float mLastY;
    private float mDownY;
    private boolean mMoved;
    private final int mTouchSlop;
    private final int mMinFling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOuterPaint.setColor(0xFFA8A8A8);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(0xFF2A2A2A);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(1f);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
        setTextSize(16);
    }

    /**
     * The library's wheel takes its items through a WheelAdapter; this stub takes a list of
     * strings instead, copied, with null treated as empty.
     */
    public void setItems(List<String> items) {
        mItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
        setCurrentItem(mSelected);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return mSelected;
    }

    /**
     * Moves to the item at once, without telling the listener.
     */
    public void setCurrentItem(int index) {
        if (mAnimator != null) mAnimator.cancel();
        int size = mItems.size();
        mSelected = size == 0 ? 0 : Math.max(0, Math.min(index, size - 1));
        mScroll = mSelected * mItemHeight;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mOuterPaint.setTextSize(px);
        mCenterPaint.setTextSize(px);
        updateItemHeight();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = multiplier;
        updateItemHeight();
    }

    private void updateItemHeight() {
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        if (textHeight <= 0) {
            // No font metrics (e.g. a host without fonts): estimate from the text size.
            textHeight = mCenterPaint.getTextSize() * 1.2f;
        }
        mItemHeight = textHeight * mLineSpacingMultiplier;
        mScroll = mSelected * mItemHeight;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0f;
        for (String item : mItems) {
            textWidth = Math.max(textWidth, mCenterPaint.measureText(item));
        }
        int width = resolveSize((int) textWidth + getPaddingLeft() + getPaddingRight() + (int) mItemHeight, widthMeasureSpec);
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mItems.size();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float half = mItemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mDividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mDividerPaint);
        if (size == 0 || mItemHeight <= 0) return;
        float position = mScroll / mItemHeight;
        int base = (int) Math.floor(position);
        float fraction = position - base;
        int reach = VISIBLE_ITEMS / 2 + 1;
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = -reach; i <= reach; i++) {
            int index = base + i;
            if (mCyclic) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + (i - fraction) * mItemHeight;
            float distance = Math.abs(y - centerY);
            Paint paint = distance < half ? mCenterPaint : mOuterPaint;
            // Items fade toward the wheel's edges.
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / (centerY + mItemHeight))));
            canvas.drawText(mItems.get(index), centerX, y + baselineShift, paint);
        }
    }

    private float maxScroll() {
        return Math.max(0, mItems.size() - 1) * mItemHeight;
    }

    private float clampScroll(float scroll) {
        if (mCyclic) return scroll;
        return Math.max(0f, Math.min(scroll, maxScroll()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty() || mItemHeight <= 0) return false;
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) mAnimator.cancel();
                mLastY = mDownY = event.getY();
                mMoved = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) mMoved = true;
                mScroll = clampScroll(mScroll + mLastY - event.getY());
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                float target;
                if (!mMoved) {
                    // A tap turns the tapped item into the middle.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    target = mScroll + rows * mItemHeight;
                } else if (Math.abs(velocity) > mMinFling) {
                    target = mScroll - velocity * 0.3f;
                } else {
                    target = mScroll;
                }
                settleTo(clampScroll(Math.round(target / mItemHeight) * mItemHeight));
                return true;
            default:
                return true;
        }
    }

    private void settleTo(float target) {
        mAnimator = ValueAnimator.ofFloat(mScroll, target);
        mAnimator.setDuration((long) Math.min(600, 120 + Math.abs(target - mScroll) / 4));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(a -> {
            mScroll = (Float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                int size = mItems.size();
                int index = Math.round(mScroll / mItemHeight);
                mSelected = ((index % size) + size) % size;
                mScroll = mSelected * mItemHeight;
                invalidate();
                if (mListener != null) mListener.onItemSelected(mSelected);
            }
        });
        mAnimator.start();
    }
}
