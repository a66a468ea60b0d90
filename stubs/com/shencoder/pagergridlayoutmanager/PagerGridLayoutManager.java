// Stand-in for PagerGridLayoutManager: lays the items out in pages of rows x columns, one page as
// big as the RecyclerView, side by side (or stacked when vertical). Scrolling comes to rest on a
// page; a fling turns one page. The listener hears of page count and page changes. A wrap_content
// side takes the first item's size.
package com.shencoder.pagergridlayoutmanager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {

    private final int rows;
    private final int columns;
    private final int orientation;
    /**
     * Scrolled distance along the orientation, in px.
     */
    private int offset;
    private int currentPager;
    /**
     * Page size at the last layout, to keep the page when the size changes.
     */
    private int lastPageSize;
    private int pagerCount = -1;
    private RecyclerView recyclerView;
    private PagerChangedListener pagerChangedListener;

    /**
     * @param reverseLayout pages always run left to right / top to bottom here
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation, boolean reverseLayout) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    public void setPagerChangedListener(PagerChangedListener listener) {
        this.pagerChangedListener = listener;
    }

    public int getPagerCount() {
        return Math.max(pagerCount, 0);
    }

    public int getCurrentPagerIndex() {
        return currentPager;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    /**
     * A side the parent leaves open (wrap_content) is as long as the first item, times the rows
     * (height) or columns (width).
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        boolean openW = View.MeasureSpec.getMode(widthSpec) != View.MeasureSpec.EXACTLY;
        boolean openH = View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY;
        if ((openW || openH) && state.getItemCount() > 0) {
            View item = recycler.getViewForPosition(0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) item.getLayoutParams();
            int open = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int itemW = (width - getPaddingLeft() - getPaddingRight()) / columns - lp.leftMargin - lp.rightMargin;
            item.measure(openW ? ViewGroup.getChildMeasureSpec(open, 0, lp.width)
                            : View.MeasureSpec.makeMeasureSpec(Math.max(0, itemW), View.MeasureSpec.EXACTLY),
                    ViewGroup.getChildMeasureSpec(open, 0, lp.height));
            if (openH) {
                height = fit(heightSpec, rows * (item.getMeasuredHeight() + lp.topMargin + lp.bottomMargin)
                        + getPaddingTop() + getPaddingBottom());
            }
            if (openW) {
                width = fit(widthSpec, columns * (item.getMeasuredWidth() + lp.leftMargin + lp.rightMargin)
                        + getPaddingLeft() + getPaddingRight());
            }
            recycler.recycleView(item);
        } else {
            if (openH) height = fit(heightSpec, getPaddingTop() + getPaddingBottom());
            if (openW) width = fit(widthSpec, getPaddingLeft() + getPaddingRight());
        }
        setMeasuredDimension(width, height);
    }

    private static int fit(int spec, int wanted) {
        return View.MeasureSpec.getMode(spec) == View.MeasureSpec.AT_MOST ? Math.min(wanted, View.MeasureSpec.getSize(spec)) : wanted;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageSize() {
        return orientation == RecyclerView.HORIZONTAL ? pageWidth() : pageHeight();
    }

    private int maxOffset() {
        return Math.max(0, (getPagerCount() - 1) * pageSize());
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        int minFling = ViewConfiguration.get(view.getContext()).getScaledMinimumFlingVelocity();
        view.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int velocity = orientation == RecyclerView.HORIZONTAL ? velocityX : velocityY;
                if (Math.abs(velocity) < minFling) return false;
                smoothScrollToPagerIndex(currentPager + (velocity > 0 ? 1 : -1));
                return true;
            }
        });
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.setOnFlingListener(null);
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int perPage = rows * columns;
        int count = (state.getItemCount() + perPage - 1) / perPage;
        if (count != pagerCount) {
            pagerCount = count;
            if (pagerChangedListener != null) pagerChangedListener.onPagerCountChanged(count);
        }
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        if (lastPageSize > 0 && pageSize() != lastPageSize) {
            offset = Math.round(offset / (float) lastPageSize) * pageSize();
        }
        lastPageSize = pageSize();
        offset = Math.max(0, Math.min(offset, maxOffset()));
        fill(recycler, state);
    }

    /**
     * Lays out the items that are (partly) on screen, recycling the rest.
     */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int pageW = pageWidth();
        int pageH = pageHeight();
        if (pageW <= 0 || pageH <= 0) return;
        int itemW = pageW / columns;
        int itemH = pageH / rows;
        int perPage = rows * columns;
        boolean horizontal = orientation == RecyclerView.HORIZONTAL;
        Rect insets = new Rect();
        for (int position = 0; position < state.getItemCount(); position++) {
            int page = position / perPage;
            int inPage = position % perPage;
            int left = getPaddingLeft() + inPage % columns * itemW + (horizontal ? page * pageW - offset : 0);
            int top = getPaddingTop() + inPage / columns * itemH + (horizontal ? 0 : page * pageH - offset);
            if (left + itemW <= 0 || left >= getWidth() || top + itemH <= 0 || top >= getHeight()) continue;
            View view = recycler.getViewForPosition(position);
            addView(view);
            calculateItemDecorationsForChild(view, insets);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int w = Math.max(0, itemW - insets.left - insets.right - lp.leftMargin - lp.rightMargin);
            int h = Math.max(0, itemH - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin);
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            layoutDecoratedWithMargins(view, left, top, left + itemW, top + itemH);
        }
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offset + delta, maxOffset()));
        int consumed = target - offset;
        offset = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPagerIndex(position / (rows * columns));
    }

    public void scrollToPagerIndex(int pagerIndex) {
        int index = Math.max(0, Math.min(pagerIndex, getPagerCount() - 1));
        offset = index * pageSize();
        setCurrentPager(index);
        requestLayout();
    }

    public void smoothScrollToPagerIndex(int pagerIndex) {
        int index = Math.max(0, Math.min(pagerIndex, getPagerCount() - 1));
        int delta = index * pageSize() - offset;
        if (recyclerView == null || delta == 0) {
            setCurrentPager(index);
            return;
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            recyclerView.smoothScrollBy(delta, 0);
        } else {
            recyclerView.smoothScrollBy(0, delta);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || pageSize() <= 0) return;
        // Come to rest on the nearest page.
        int nearest = Math.round(offset / (float) pageSize());
        if (offset != nearest * pageSize()) {
            smoothScrollToPagerIndex(nearest);
        } else {
            setCurrentPager(nearest);
        }
    }

    private void setCurrentPager(int index) {
        if (index == currentPager) return;
        int previous = currentPager;
        currentPager = index;
        if (pagerChangedListener != null) pagerChangedListener.onPagerIndexSelected(previous, index);
    }

    public interface PagerChangedListener {

        void onPagerCountChanged(int pagerCount);

        /**
         * @param prePagerIndex     the page shown before
         * @param currentPagerIndex the page shown now
         */
        void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex);
    }
}
