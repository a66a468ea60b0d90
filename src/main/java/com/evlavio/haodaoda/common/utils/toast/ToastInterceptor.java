package com.evlavio.haodaoda.common.utils.toast;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Decides whether a toast is dropped before it is shown. By default empty text is dropped.
 */
public class ToastInterceptor {

    /**
     * @return true to drop the toast
     */
    public boolean intercept(Toast toast, CharSequence text) {
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.toString().trim());
    }
}
