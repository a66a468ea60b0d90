/*
 * Callback that receives a text value when a dialog button is clicked.
 */
package com.evlavio.haodaoda.common.widget.dialog;

public interface OnButtonClickListener {
    void onClick(String text);
}
