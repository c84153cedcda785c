/*
 * Single no-argument callback fired when a swipe refresh should start.
 */
package com.selvolix.aipeiwan.circles.interfaces;

public interface OnStartSwipeRefreshListener {
    public void onStartRefresh();
}
