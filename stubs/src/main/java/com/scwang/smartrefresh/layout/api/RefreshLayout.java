// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): the layout as listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a refresh in progress; the layout goes back to RefreshState.None. */
    RefreshLayout finishRefresh();

    /** Ends a load-more in progress; the layout goes back to RefreshState.None. */
    RefreshLayout finishLoadMore();
}
