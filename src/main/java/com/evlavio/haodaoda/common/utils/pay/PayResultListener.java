/*
 * Callback with one method for each payment outcome: success, cancel, error.
 */
package com.evlavio.haodaoda.common.utils.pay;

public interface PayResultListener {
    void onPaySuccess();

    void onPayCancel();

    void onPayError();
}
