/*
 * A drag is tracked in two stages that share downX, lastX and isSliding: onInterceptTouchEvent
 * takes the gesture from the children once it is a clear rightward drag, and onTouchEvent then
 * moves the content with scrollTo. A negative scrollX means the content is shifted right. On
 * release the Scroller animates either the rest of the way out or back to zero, and computeScroll
 * steps that animation each frame. The isFinish flag tells the two animations apart, so only the
 * slide-out reaches the listener.
 */
package com.evlavio.haodaoda.common.widget.lock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * 右滑结束的布局：内容跟随手指向右移动，松手时移动超过宽度的三分之一就滑出并回调
 * onSlidingFinish，否则回弹到原位。
 */
public class SlidingFinishLayout extends RelativeLayout {

    /**
     * The least rightward travel, in pixels, before a drag counts as a slide.
     */
    private final int touchSlop;
    private final Scroller scroller;
    private OnSlidingFinishListener onSlidingFinishListener;
    /**
     * Raw screen coordinates are used, so the values do not shift while this layout scrolls its
     * own content.
     */
    private float downX, downY, lastX;
    private boolean isSliding;
    private boolean isFinish;

    public SlidingFinishLayout(Context context) {
        this(context, null);
    }

    public SlidingFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingFinishLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setOnSlidingFinishListener(OnSlidingFinishListener onSlidingFinishListener) {
        this.onSlidingFinishListener = onSlidingFinishListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch resets the start point and clears any earlier slide.
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                isSliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // Only a clear rightward drag is taken from the children.
                if (dx > touchSlop && Math.abs(dy) < dx) {
                    isSliding = true;
                    lastX = ev.getRawX();
                    // Returning true sends the rest of the gesture to onTouchEvent; lastX is set
                    // to the current point so the content does not jump by the whole slop distance
                    // on the next move.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = event.getRawY();
                // Claiming the down event keeps the following moves coming here when no child
                // takes the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                if (!isSliding && x - downX > touchSlop) {
                    isSliding = true;
                }
                if (isSliding) {
                    // A finger moving 10 px right gives a delta of -10, so scrollX goes from 0 to
                    // -10 and the content follows the finger; the min with 0 stops it at its
                    // start.
                    int delta = (int) (lastX - x);
                    // Content never moves left of its start position.
                    int target = Math.min(0, getScrollX() + delta);
                    scrollTo(target, 0);
                }
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isSliding = false;
                // The threshold uses integer division: with a width of 900 it is 300, so a scrollX
                // of -310 slides out and -290 springs back.
                if (-getScrollX() >= getWidth() / 3) {
                    scrollRight();
                } else {
                    scrollOrigin();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollRight() {
        isFinish = true;
        // delta is the distance still to go; with a width of 900 and scrollX -310 it is 590, so
        // the scroll moves by -589 over 590 ms and ends at -899.
        int delta = getWidth() + getScrollX();
        scroller.startScroll(getScrollX(), 0, -delta + 1, 0, Math.abs(delta));
        postInvalidate();
    }

    private void scrollOrigin() {
        int delta = getScrollX();
        // The way back also takes one millisecond per pixel, so a scrollX of 0 gives a zero-length
        // animation.
        scroller.startScroll(getScrollX(), 0, -delta, 0, Math.abs(delta));
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // Each step of the animation scrolls once and asks for another frame, and this repeats
        // until the Scroller reports that it is done.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            // The flag is cleared before the callback so the slide-out reports only once, and the
            // spring-back never reports.
            if (scroller.isFinished() && isFinish) {
                isFinish = false;
                if (onSlidingFinishListener != null) {
                    onSlidingFinishListener.onSlidingFinish();
                }
            }
        }
    }

    public interface OnSlidingFinishListener {
        void onSlidingFinish();
    }
}
