/*
 * Single no-argument callback invoked once a timer yields its result.
 */
package com.selvolix.aipeiwan.circles.interfaces;

public interface OnTimerResultListener {
    void onTimerResult();
}
