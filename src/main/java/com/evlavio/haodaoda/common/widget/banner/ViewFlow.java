/*
 * Shows one adapter page at a time in a horizontal strip of loaded views; only the current page
 * plus up to mSideBuffer pages on each side exist as children. setSelection builds that buffer
 * from scratch. Dragging or the auto-advance timer calls snapToScreen, which starts a Scroller
 * animation. When computeScroll sees the animation finish, it calls onViewSwitched to shift the
 * adapter position and trim or refill both ends of the buffer, reusing removed views as convert
 * views. Child i of the buffer sits at x = i * width, and scrollX = mCurrentBufferIndex * width
 * shows the current page.
 */
package com.evlavio.haodaoda.common.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * 横向翻页的 AdapterView：一次显示一页，左右滑动或自动轮播切换。
 * 只在当前页两侧各保留 sideBuffer 个已加载的页面，翻页时复用移出缓冲区的页面。
 * 配合 getCount() 为 Integer.MAX_VALUE 的循环 adapter 使用时，setSelection 到一个很大的位置即可双向无限翻页。
 */
public class ViewFlow extends AdapterView<Adapter> {

    private static final int SNAP_VELOCITY = 1000;
    private static final int INVALID_SCREEN = -1;
    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;

    /**
     * Loaded pages in left-to-right order; mCurrentAdapterIndex - mCurrentBufferIndex is the
     * adapter position of the first element.
     */
    private final LinkedList<View> mLoadedViews = new LinkedList<>();
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMaximumVelocity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private VelocityTracker mVelocityTracker;
    private Adapter mAdapter;
    private DataSetObserver mDataSetObserver;
    private int mSideBuffer = 2;
    private int mCurrentAdapterIndex;
    private int mCurrentBufferIndex;
    /**
     * Buffer index that a running snap will land on, consumed by computeScroll once the Scroller
     * finishes.
     */
    private int mNextScreen = INVALID_SCREEN;
    private int mTouchState = TOUCH_STATE_REST;
    private float mLastMotionX;
    private float mDownX;
    /**
     * Auto-advance interval in ms, read at each scheduling, so a new value applies from the next
     * post.
     */
    private long timeSpan = 3000;
    /**
     * Stays true once startAutoFlowTimer is called; touch and attach only pause or resume the
     * posting.
     */
    private boolean autoFlow;

    private final Runnable autoFlowRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances only when a page to the right is loaded, so at the last page of a finite
            // adapter the page stops changing while the timer keeps running.
            if (mLoadedViews.size() > 1 && mCurrentBufferIndex < mLoadedViews.size() - 1) {
                snapToScreen(mCurrentBufferIndex + 1);
            }
            scheduleAutoFlow();
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewFlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 切页回调：position 为当前页在 adapter 中的位置
     */
    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    /**
     * 当前页两侧各保留几个页面，通常设为实际图片张数
     */
    public void setSideBuffer(int buffer) {
        // Values below 1 become 1, and reloading the current position rebuilds the buffer at the
        // new width.
        mSideBuffer = Math.max(1, buffer);
        if (mAdapter != null) {
            setSelection(mCurrentAdapterIndex);
        }
    }

    public int getSideBuffer() {
        return mSideBuffer;
    }

    /**
     * 自动轮播的间隔，毫秒
     */
    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    /**
     * 开始自动轮播：每隔 timeSpan 翻到下一页，触摸期间暂停
     */
    public void startAutoFlowTimer() {
        autoFlow = true;
        scheduleAutoFlow();
    }

    private void scheduleAutoFlow() {
        // Removing before posting keeps a single pending callback, however often this runs.
        mHandler.removeCallbacks(autoFlowRunnable);
        if (autoFlow) {
            mHandler.postDelayed(autoFlowRunnable, timeSpan);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the timer after reattachment, but only if auto-advance was started.
        scheduleAutoFlow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(autoFlowRunnable);
    }

    @Override
    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering the old observer stops the previous adapter from rebuilding this view.
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Data changes rebuild the buffer around the same position, clamped to the new
                    // count.
                    setSelection(mCurrentAdapterIndex);
                }

                @Override
                public void onInvalidated() {
                    setSelection(mCurrentAdapterIndex);
                }
            };
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        // Starts at position 0; a looping adapter needs a later setSelection to a large position
        // to page in both directions.
        setSelection(0);
    }

    @Override
    public View getSelectedView() {
        return mCurrentBufferIndex < mLoadedViews.size() ? mLoadedViews.get(mCurrentBufferIndex) : null;
    }

    /**
     * 直接显示 adapter 中的 position 页（无动画），并重新加载两侧的缓冲页面
     */
    @Override
    public void setSelection(int position) {
        mNextScreen = INVALID_SCREEN;
        mScroller.forceFinished(true);
        // Old pages are kept aside and handed to the adapter as convert views for the new buffer.
        LinkedList<View> recycled = new LinkedList<>(mLoadedViews);
        for (View view : mLoadedViews) {
            removeViewInLayout(view);
        }
        mLoadedViews.clear();
        if (mAdapter == null || mAdapter.getCount() == 0) {
            mCurrentAdapterIndex = 0;
            mCurrentBufferIndex = 0;
            requestLayout();
            return;
        }
        int count = mAdapter.getCount();
        position = Math.max(0, Math.min(position, count - 1));
        int first = Math.max(0, position - mSideBuffer);
        // Long arithmetic keeps position + mSideBuffer from overflowing when position is near
        // Integer.MAX_VALUE. Example: count 5, side buffer 2 and position 1 give first 0, last 3
        // and buffer index 1.
        int last = (int) Math.min((long) count - 1, (long) position + mSideBuffer);
        for (int i = first; i <= last; i++) {
            View convertView = recycled.isEmpty() ? null : recycled.removeFirst();
            mLoadedViews.addLast(makeAndAddView(i, true, convertView));
        }
        mCurrentAdapterIndex = position;
        mCurrentBufferIndex = position - first;
        layoutChildrenNow();
        requestLayout();
    }

    private View makeAndAddView(int position, boolean addToEnd, View convertView) {
        View child = mAdapter.getView(position, convertView, this);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // addViewInLayout skips the layout request that addView would make. Index -1 appends and 0
        // prepends, matching the end of the buffer being filled.
        addViewInLayout(child, addToEnd ? -1 : 0, lp, true);
        return child;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // An exact height is passed to every page. Otherwise pages measure against the parent's
        // spec, and the tallest sets the height, capped at the AT_MOST limit.
        if (heightMode == MeasureSpec.EXACTLY) {
            int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childWidthSpec, childHeightSpec);
            }
        } else {
            int max = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, heightMeasureSpec);
                max = Math.max(max, child.getMeasuredHeight());
            }
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(max, height) : max;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutChildren(r - l, b - t);
        // Re-applies the scroll after layout, so a width change keeps the current page in view.
        scrollTo(mCurrentBufferIndex * (r - l), 0);
    }

    /**
     * 页面按缓冲区顺序横向排开，每页与本控件同宽
     */
    private void layoutChildren(int width, int height) {
        int left = 0;
        for (View child : mLoadedViews) {
            // A GONE page is not laid out but still advances left, so positions keep matching
            // buffer indexes.
            if (child.getVisibility() != View.GONE) {
                child.layout(left, 0, left + width, height);
            }
            left += width;
        }
    }

    /**
     * 缓冲区变化后立即排版，使滚动位置与页面位置一致
     */
    private void layoutChildrenNow() {
        int width = getWidth();
        int height = getHeight();
        // Before the first layout the size is 0, and onLayout does the work later.
        if (width == 0 || height == 0) {
            return;
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (View child : mLoadedViews) {
            child.measure(widthSpec, heightSpec);
        }
        layoutChildren(width, height);
        // Without this immediate layout, the scroll would point at shifted pages until the next
        // layout pass.
        scrollTo(mCurrentBufferIndex * width, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        obtainVelocityTracker(ev);
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touches pause auto-advance; up and cancel reschedule it.
                mHandler.removeCallbacks(autoFlowRunnable);
                mLastMotionX = mDownX = x;
                mTouchState = mScroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - mLastMotionX) > mTouchSlop) {
                    mTouchState = TOUCH_STATE_SCROLLING;
                    mLastMotionX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchState = TOUCH_STATE_REST;
                scheduleAutoFlow();
                break;
            default:
                break;
        }
        // Intercepting once a drag passes the touch slop, or while a snap is still running, sends
        // later events to onTouchEvent instead of the page.
        return mTouchState != TOUCH_STATE_REST;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return false;
        }
        obtainVelocityTracker(ev);
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mHandler.removeCallbacks(autoFlowRunnable);
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mLastMotionX = mDownX = x;
                mTouchState = mScroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouchState != TOUCH_STATE_SCROLLING && Math.abs(x - mDownX) > mTouchSlop) {
                    mTouchState = TOUCH_STATE_SCROLLING;
                }
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    int deltaX = (int) (mLastMotionX - x);
                    // Dragging is clamped between the first and last loaded page, so it never
                    // shows past the buffer edges.
                    int maxScroll = (getChildCount() - 1) * getWidth();
                    int target = Math.max(0, Math.min(maxScroll, getScrollX() + deltaX));
                    scrollTo(target, 0);
                }
                mLastMotionX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (mTouchState == TOUCH_STATE_SCROLLING) {
                    // Velocity is in pixels per second, capped at the system fling maximum. A
                    // positive value is a rightward fling, which goes back one page.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    float velocityX = mVelocityTracker.getXVelocity();
                    if (velocityX > SNAP_VELOCITY && mCurrentBufferIndex > 0) {
                        snapToScreen(mCurrentBufferIndex - 1);
                    } else if (velocityX < -SNAP_VELOCITY && mCurrentBufferIndex < mLoadedViews.size() - 1) {
                        snapToScreen(mCurrentBufferIndex + 1);
                    } else {
                        // Slow releases go to the nearest page.
                        snapToDestination();
                    }
                } else {
                    // A tap that no page consumed counts as an item click.
                    View selected = getSelectedView();
                    if (selected != null && mAdapter != null) {
                        // The click reports the adapter position, not the buffer index.
                        performItemClick(selected, mCurrentAdapterIndex, mAdapter.getItemId(mCurrentAdapterIndex));
                    }
                }
                releaseVelocityTracker();
                mTouchState = TOUCH_STATE_REST;
                scheduleAutoFlow();
                return true;
            case MotionEvent.ACTION_CANCEL:
                snapToDestination();
                releaseVelocityTracker();
                mTouchState = TOUCH_STATE_REST;
                scheduleAutoFlow();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void obtainVelocityTracker(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void snapToDestination() {
        int width = getWidth();
        if (width == 0) {
            return;
        }
        // Rounds to the nearest page: width 1000 and scrollX 2600 give (2600+500)/1000 = 3.
        snapToScreen((getScrollX() + width / 2) / width);
    }

    private void snapToScreen(int whichScreen) {
        if (getWidth() == 0) {
            return;
        }
        // Clamped to the loaded pages, so a snap can move only as far as the buffer reaches.
        whichScreen = Math.max(0, Math.min(whichScreen, mLoadedViews.size() - 1));
        mNextScreen = whichScreen;
        int dx = whichScreen * getWidth() - getScrollX();
        // Duration is 2 ms per pixel plus 100, capped at 600: 100px takes 300 ms and a full 1000px
        // page takes 600 ms.
        mScroller.startScroll(getScrollX(), 0, dx, 0, Math.min(600, Math.abs(dx) * 2 + 100));
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        } else if (mNextScreen != INVALID_SCREEN) {
            int next = mNextScreen;
            // Clearing the field before the call makes the switch happen once per snap.
            mNextScreen = INVALID_SCREEN;
            onViewSwitched(next);
        }
    }

    /**
     * 停在缓冲区第 newBufferIndex 页后，移动当前位置并补齐、回收两侧的缓冲页面
     */
    private void onViewSwitched(int newBufferIndex) {
        // A snap back to the same page gives delta 0 and changes nothing.
        int delta = newBufferIndex - mCurrentBufferIndex;
        if (delta == 0 || mAdapter == null) {
            return;
        }
        // Example with side buffer 2: five pages, current index 2, snapped to 3. The adapter index
        // rises by 1, and the first page is dropped, leaving index 2 of four. Then the page at
        // adapter index + 2 is appended, reusing the dropped view.
        mCurrentAdapterIndex += delta;
        mCurrentBufferIndex = newBufferIndex;
        int count = mAdapter.getCount();
        LinkedList<View> recycled = new LinkedList<>();
        // Drops pages that fell out of the buffer on either side.
        while (mCurrentBufferIndex > mSideBuffer) {
            View view = mLoadedViews.removeFirst();
            removeViewInLayout(view);
            recycled.add(view);
            mCurrentBufferIndex--;
        }
        while (mLoadedViews.size() - 1 - mCurrentBufferIndex > mSideBuffer) {
            View view = mLoadedViews.removeLast();
            removeViewInLayout(view);
            recycled.add(view);
        }
        // Loads pages that entered the buffer.
        int lastLoaded = mCurrentAdapterIndex + (mLoadedViews.size() - 1 - mCurrentBufferIndex);
        // The long comparison avoids overflow of mCurrentAdapterIndex + mSideBuffer near
        // Integer.MAX_VALUE, and count - 1 stops at the adapter's end.
        while (lastLoaded < count - 1 && lastLoaded < (long) mCurrentAdapterIndex + mSideBuffer) {
            lastLoaded++;
            mLoadedViews.addLast(makeAndAddView(lastLoaded, true, recycled.isEmpty() ? null : recycled.removeFirst()));
        }
        int firstLoaded = mCurrentAdapterIndex - mCurrentBufferIndex;
        while (firstLoaded > 0 && firstLoaded > mCurrentAdapterIndex - mSideBuffer) {
            firstLoaded--;
            mLoadedViews.addFirst(makeAndAddView(firstLoaded, false, recycled.isEmpty() ? null : recycled.removeFirst()));
            // Each prepended page shifts the current page one slot right, so the buffer index
            // grows with it.
            mCurrentBufferIndex++;
        }
        // Immediate layout keeps scrollX aligned with the current page after the buffer has
        // shifted.
        layoutChildrenNow();
        requestLayout();
    }
}
