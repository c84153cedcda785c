// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): refresh and load-more in one listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
