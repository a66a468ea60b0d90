// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: what listeners may do with the layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /**
     * Ends a refresh: the header shows it is done, then slides away.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends a load-more: the footer shows it is done, then slides away.
     */
    RefreshLayout finishLoadMore();

    /**
     * Opens the header and starts a refresh as if pulled; false when busy.
     */
    boolean autoRefresh();

    /**
     * Opens the footer and starts a load-more as if pulled; false when busy.
     */
    boolean autoLoadMore();
}
