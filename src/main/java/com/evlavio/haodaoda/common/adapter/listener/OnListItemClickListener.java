/*
 * Callback that receives a clicked list item and its position.
 */
package com.evlavio.haodaoda.common.adapter.listener;

public interface OnListItemClickListener<T> {
    void onItemClick(T t, int position);
}
