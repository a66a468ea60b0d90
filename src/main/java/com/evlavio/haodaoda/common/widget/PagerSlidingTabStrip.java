/*
 * Builds one text tab per page of a bound ViewPager inside a horizontally scrolling row, colours
 * the selected tab and draws a sliding underline beneath it. setViewPager stores the pager,
 * subscribes to its page changes and builds the tabs. From then on onPageScrolled feeds
 * currentPosition and currentPositionOffset, which onDraw uses to place the underline and
 * scrollToChild uses to keep the tab near the middle. onPageSelected recolours the tabs, and tab
 * clicks are sent back to the pager.
 */
package com.evlavio.haodaoda.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evlavio.haodaoda.common.R;

/**
 * ViewPager 顶部的横向标签栏：标题取自 adapter 的 getPageTitle，点击标签切页，
 * 选中标签下方的指示条跟随滑动，标签多时可横向滚动。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Only child of the scroll view; each of its children is a TextView whose index equals its
     * page index, which updateTabStyles, scrollToChild and onDraw rely on.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way from currentPosition to the next page, as reported by
     * onPageScrolled.
     */
    private float currentPositionOffset;
    private final int indicatorHeight;
    private final int tabPadding;
    private final int selectedColor;
    private final int normalColor = Color.parseColor("#666666");

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab row to at least the strip's width, so weighted tabs share the whole
        // width when there are few of them.
        setFillViewport(true);
        // Lets onDraw run so the indicator gets painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        tabPadding = dp(16);
        selectedColor = ContextCompat.getColor(context, R.color.COLOR_MAIN);
        indicatorPaint.setColor(selectedColor);
    }

    private int dp(int value) {
        // Converts dp to pixels, truncating any fraction; for example, 2dp at density 1.5 gives
        // 3px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 绑定已设置好 adapter 的 ViewPager，按页数生成标签
     */
    public void setViewPager(ViewPager pager) {
        // The pager must already have an adapter, since the tabs are built from it at the end of
        // this method.
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                scrollToChild(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Re-centres on the settled page with no offset, since the last onPageScrolled
                    // may have left a fractional position.
                    scrollToChild(PagerSlidingTabStrip.this.pager.getCurrentItem(), 0);
                }
            }
        });
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Clearing first means a second call rebuilds the tabs rather than appending duplicates.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        // Few tabs share the width; otherwise each tab wraps its title and the strip scrolls.
        boolean fill = count <= 4;
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // The click goes through the pager, whose listener then recolours the tabs via
            // onPageSelected and moves the strip.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            LinearLayout.LayoutParams lp = fill
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        // Syncs to the pager's current page, so a pager already past page 0 shows the right
        // selection.
        currentPosition = pager.getCurrentItem();
        updateTabStyles(currentPosition);
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? selectedColor : normalColor);
        }
    }

    private void scrollToChild(int position, float offset) {
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        // Example: a tab at left 300 and width 100 with offset 0.5 gives 350. On a 400px strip,
        // subtracting (400-100)/2 = 150 scrolls to 200.
        int target = child.getLeft() + (int) (offset * child.getWidth());
        // Keeps the selected tab roughly centred.
        target -= (getWidth() - child.getWidth()) / 2;
        // Targets before the first tab become 0, so tabs near the start are not forced to the
        // centre.
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabsContainer.getChildCount() == 0) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Slides the indicator between the current tab and the next one while paging.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // Linear interpolation: with offset 0.25, a current tab spanning 0 to 100 and a next
            // tab spanning 100 to 220, the bar spans 25 to 130 before the padding inset.
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // The bar is inset by tabPadding on each side and sits in the bottom indicatorHeight
        // pixels.
        canvas.drawRect(left + tabPadding, height - indicatorHeight, right - tabPadding, height, indicatorPaint);
    }
}
