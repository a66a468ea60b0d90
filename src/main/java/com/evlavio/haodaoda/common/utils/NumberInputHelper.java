/*
 * Attaches a text watcher to an amount field. After each edit, it prefixes a leading dot with 0
 * and trims decimal digits beyond the limit.
 */
package com.evlavio.haodaoda.common.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额类输入框：限制小数位数
 */
public class NumberInputHelper {

    /**
     * 输入超过 decimalDigits 位小数时截掉多余部分；以 "." 开头时补成 "0."
     */
    public static void format(final EditText editText, final int decimalDigits) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Inserting "0" changes the text and calls this watcher again, so the decimal
                // check then runs on the new text. The return stops work on the stale string.
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                int dot = text.indexOf('.');
                // With 2 decimals and "12.345", dot is 2 and 6 - 2 - 1 = 3 > 2, so everything from
                // index 5 is deleted, leaving "12.34".
                if (dot >= 0 && text.length() - dot - 1 > decimalDigits) {
                    s.delete(dot + decimalDigits + 1, text.length());
                }
            }
        });
    }
}
