/*
 * Keeps one app-wide list of PayResultListener objects and passes a payment outcome on to each of
 * them. Whoever learns the outcome calls addSuccess, addCancel or addError on the single instance.
 * Listeners stay registered until removeListener is called with them.
 */
package com.evlavio.haodaoda.common.utils.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a payment result on to every registered PayResultListener.
 */
public class PayListenerUtils {

    private static PayListenerUtils instance;
    private final List<PayResultListener> resultList = new ArrayList<>();

    private PayListenerUtils() {
    }

    /**
     * context is not kept; one instance serves the whole app
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayListenerUtils();
        }
        return instance;
    }

    public void addListener(PayResultListener listener) {
        // Null and already-registered listeners are ignored, so a listener is called at most once
        // per outcome.
        if (listener != null && !resultList.contains(listener)) {
            resultList.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        resultList.remove(listener);
    }

    public void addSuccess() {
        // Iterating over a copy lets a listener remove itself, or add another, from inside its
        // callback without a ConcurrentModificationException.
        for (PayResultListener listener : new ArrayList<>(resultList)) {
            listener.onPaySuccess();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : new ArrayList<>(resultList)) {
            listener.onPayCancel();
        }
    }

    public void addError() {
        for (PayResultListener listener : new ArrayList<>(resultList)) {
            listener.onPayError();
        }
    }
}
