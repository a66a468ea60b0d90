package com.evlavio.haodaoda.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavio.haodaoda.common.R;

/**
 * Title bar: a back arrow on the left, the title in the middle, and an optional text or icon on
 * the right. The back arrow finishes the hosting activity unless another listener is set.
 */
public class ActionBar extends RelativeLayout {

    private LinearLayout llLeft;
    private ImageView imLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView imRight;

    public ActionBar(Context context) {
        this(context, null);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_base_action_bar, this, true);
        setBackgroundColor(Color.WHITE);
        llLeft = findViewById(R.id.ll_base_bar_left);
        imLeft = findViewById(R.id.im_base_bar_left);
        tvTitle = findViewById(R.id.tv_base_bar_title);
        tvRight = findViewById(R.id.tv_base_bar_right);
        imRight = findViewById(R.id.im_base_bar_right);
        llLeft.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setCenterText(String text) {
        tvTitle.setText(text);
    }

    /**
     * Sets the title and what the back arrow does.
     */
    public void setCenterText(String text, OnClickListener backListener) {
        tvTitle.setText(text);
        llLeft.setOnClickListener(backListener);
    }

    public void setCenterTextBold(boolean bold) {
        tvTitle.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * For bars laid over a coloured or image background.
     */
    public void setBackTransparent() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setLeftIcon(int resId, OnClickListener listener) {
        imLeft.setImageResource(resId);
        llLeft.setVisibility(VISIBLE);
        llLeft.setOnClickListener(listener);
    }

    public void setRightText(String text, OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        tvRight.setOnClickListener(listener);
    }

    /**
     * @param colorRes colour resource of the text
     */
    public void setRightText(String text, int colorRes, OnClickListener listener) {
        setRightText(text, listener);
        tvRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setRightIcon(int resId, OnClickListener listener) {
        imRight.setImageResource(resId);
        imRight.setVisibility(VISIBLE);
        imRight.setOnClickListener(listener);
    }
}
