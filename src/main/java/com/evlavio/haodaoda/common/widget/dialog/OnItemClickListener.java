/*
 * Callback for a list item click, passing its position and string value.
 */
package com.evlavio.haodaoda.common.widget.dialog;

public interface OnItemClickListener {
    void onItemClick(int position, String itemValue);
}
