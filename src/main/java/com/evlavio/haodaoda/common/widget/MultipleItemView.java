/*
 * Builds a settings row in code from layout attributes: an optional icon, a title that takes the
 * remaining width, grey text on the right and an arrow. The attributes are read once in the
 * constructor. Afterwards only the right text can be changed, through setRightText, because the
 * other child views are not kept in fields.
 */
package com.evlavio.haodaoda.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavio.haodaoda.common.R;

/**
 * 设置页的一行：左侧图标和标题，右侧说明文字和箭头。
 * 布局属性：android:text 为标题，miv_icon、miv_rightText、miv_showArrow（默认显示箭头）。
 */
public class MultipleItemView extends LinearLayout {

    private TextView tv_right;

    public MultipleItemView(Context context) {
        this(context, null);
    }

    public MultipleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(50));
        // The default 15dp side padding applies only when neither left nor right padding is set.
        // Any side padding from XML is kept as given.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), 0, dp(15), 0);
        }

        // With attrs null, as from the one-argument constructor, every attribute takes its
        // default: no icon, null title and right text, and the arrow shown.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleItemView);
        Drawable icon = a.getDrawable(R.styleable.MultipleItemView_miv_icon);
        String title = a.getString(R.styleable.MultipleItemView_android_text);
        String rightText = a.getString(R.styleable.MultipleItemView_miv_rightText);
        boolean showArrow = a.getBoolean(R.styleable.MultipleItemView_miv_showArrow, true);
        // The values are copied out before recycle, because the TypedArray must not be used after
        // it is returned.
        a.recycle();

        // Without an icon no ImageView is added, so the title starts at the left padding.
        if (icon != null) {
            ImageView im_icon = new ImageView(context);
            im_icon.setImageDrawable(icon);
            LayoutParams iconParams = new LayoutParams(dp(22), dp(22));
            iconParams.rightMargin = dp(10);
            addView(im_icon, iconParams);
        }

        TextView tv_title = new TextView(context);
        tv_title.setText(title);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_title.setTextColor(Color.parseColor("#333333"));
        // Zero width with weight 1 lets the title fill the space left over by the right text and
        // arrow, which pushes them to the right edge.
        addView(tv_title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tv_right = new TextView(context);
        tv_right.setText(rightText);
        tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_right.setTextColor(Color.parseColor("#999999"));
        addView(tv_right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView im_arrow = new ImageView(context);
        im_arrow.setImageResource(R.mipmap.common_ic_arrow_right);
        // GONE rather than INVISIBLE, so a hidden arrow also gives up its 16dp width and 6dp
        // margin.
        im_arrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        LayoutParams arrowParams = new LayoutParams(dp(16), dp(16));
        arrowParams.leftMargin = dp(6);
        addView(im_arrow, arrowParams);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 右侧说明文字，例如版本号、缓存大小
     */
    public void setRightText(String text) {
        tv_right.setText(text);
    }
}
