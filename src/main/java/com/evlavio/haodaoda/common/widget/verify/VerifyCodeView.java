/*
 * Lays out six equal boxes in a row, with a transparent numeric VerifyEditText of the same height
 * on top, so taps and typing go to the edit text while its text stays invisible. Each text change
 * redraws every box through showCode, then reports to the listener: inputComplete at exactly six
 * characters, invalidContent otherwise. A length filter caps input at six characters, and
 * getEditContent reads the edit text directly.
 */
package com.evlavio.haodaoda.common.widget.verify;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavio.haodaoda.common.R;

/**
 * 6 位验证码输入：一排方框显示每位数字，上面盖一个透明的 VerifyEditText 接收输入。
 * 输满 6 位回调 inputComplete，不满时回调 invalidContent。
 */
public class VerifyCodeView extends RelativeLayout {

    /**
     * Sets the number of boxes, the input length filter and the completion check together.
     */
    private static final int CODE_LENGTH = 6;

    private final TextView[] textViews = new TextView[CODE_LENGTH];
    private VerifyEditText editText;
    private InputCompleteListener inputCompleteListener;
    private int normalColor;
    private int focusColor;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        normalColor = Color.parseColor("#DDDDDD");
        focusColor = ContextCompat.getColor(context, R.color.COLOR_MAIN);
        int boxSize = dp(44);

        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#333333"));
            // Width 0 with weight 1 shares the row equally; the 10dp left margins are taken out
            // before the sharing.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, boxSize, 1);
            if (i > 0) {
                lp.leftMargin = dp(10);
            }
            boxes.addView(box, lp);
            textViews[i] = box;
        }
        // Added before the edit text, so the edit text lies on top and receives touches.
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize));

        editText = new VerifyEditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Turning off long click keeps a long press from starting text selection on the invisible
        // text.
        editText.setLongClickable(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
                if (inputCompleteListener == null) {
                    return;
                }
                if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                } else {
                    // Fires on every edit that leaves fewer than six characters, including
                    // deleting back to empty.
                    inputCompleteListener.invalidContent();
                }
            }
        });
        // Paints the empty state once, so the first box has the focus border before any input.
        showCode("");
    }

    /**
     * 每个方框显示一位；下一位要输入的方框高亮
     */
    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            textViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // Each box gets a new drawable on every change, so no two boxes share one mutable
            // background.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(4));
            bg.setColor(Color.WHITE);
            // Highlights index min(length, 5): with 3 digits the fourth box is next, and with 6
            // digits the last box stays highlighted.
            bg.setStroke(dp(1), i == Math.min(code.length(), CODE_LENGTH - 1) ? focusColor : normalColor);
            textViews[i].setBackground(bg);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 已输入的验证码
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public interface InputCompleteListener {

        void inputComplete();

        void invalidContent();
    }
}
