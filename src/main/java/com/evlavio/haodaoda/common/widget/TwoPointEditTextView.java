/*
 * Restricts a decimal input field so that at most two digits follow the decimal point, a lone "."
 * becomes "0.", and a leading zero can be followed only by ".". All three rules run in one
 * TextWatcher, which each constructor adds; every rewrite calls setText, which runs the same
 * watcher again on the new text, and then moves the cursor.
 */
package com.evlavio.haodaoda.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class TwoPointEditTextView extends AppCompatEditText {


    public TwoPointEditTextView(Context context) {
        super(context);
        initView(context);

    }

    public TwoPointEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public TwoPointEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    //限制小数点后面两位
    private void initView(Context context) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                //删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Counts the characters after the first "."; for "3.14159" that is 7-1-1=5,
                    // which is over 2, so the text is cut at indexOf+3 and becomes "3.14".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        setText(s);
                        setSelection(s.length());
                    }
                }
                //如果"."在起始位置,则起始位置自动补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    setText(s);
                    setSelection(2);
                }
                //如果起始位置为0,且第二位跟的不是".",则无法后续输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // Checks the character right after the leading zero, so "05" is cut back to
                    // "0" while "0.5" is kept.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        setText(s.subSequence(0, 1));
                        setSelection(1);

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


}
