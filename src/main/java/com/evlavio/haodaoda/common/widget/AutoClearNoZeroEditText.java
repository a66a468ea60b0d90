/*
 * EditText that shows a clear icon in the end slot only while it is focused and not empty, and
 * clears the text when that icon is tapped. It also strips extra leading zeros from number input.
 * Text changes and focus changes both lead to updateClearIcon. The touch handler treats a release
 * inside the right drawable area as a tap on the icon.
 */
package com.evlavio.haodaoda.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击清空。
 * 数字输入时不允许以多余的 0 开头（"05" 变为 "5"，"0.5" 保留）。
 * 清除图标取布局里的 drawableRight/drawableEnd，没有时用系统图标。
 */
public class AutoClearNoZeroEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private boolean mFocused;

    public AutoClearNoZeroEditText(Context context) {
        super(context);
        init(context);
    }

    public AutoClearNoZeroEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoClearNoZeroEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The relative end drawable is preferred, then the absolute right one. It is kept in a
        // field because updateClearIcon takes it off the view whenever it should be hidden.
        mClearDrawable = drawables[2] != null ? drawables[2] : getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is capped at 1.2 times the text size, so 16px text gives a square of at most
        // 19px. An icon with no intrinsic size, which leaves its bounds empty, also gets this
        // square.
        int size = (int) (getTextSize() * 1.2f);
        if (mClearDrawable.getIntrinsicWidth() > 0) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        if (mClearDrawable.getBounds().width() > size || mClearDrawable.getBounds().isEmpty()) {
            mClearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting from s here fires this watcher again. The repeated pass finds nothing
                // more to strip, so it ends.
                stripLeadingZero(s);
                updateClearIcon();
            }
        });
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        mFocused = focused;
        updateClearIcon();
    }

    private void stripLeadingZero(Editable s) {
        // Only the number input class is changed; phone or text input keeps its leading zeros.
        if ((getInputType() & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_NUMBER) {
            return;
        }
        // A zero is removed only when another digit follows it. So "007" becomes "7" and "0"
        // stays, while "0.5" keeps its zero because '.' is not a digit.
        while (s.length() > 1 && s.charAt(0) == '0' && Character.isDigit(s.charAt(1))) {
            s.delete(0, 1);
        }
    }

    private void updateClearIcon() {
        boolean visible = mFocused && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right drawable is non-null only while the icon is shown, so taps where the icon
        // would be act as normal text taps when it is hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon area runs from the start of the right padding plus drawable to the start of
            // the plain right padding, in view coordinates.
            int clearStart = getWidth() - getTotalPaddingRight();
            if (event.getX() >= clearStart && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
