package com.selvolix.aipeiwan.core.aop;

import android.view.View;

/**
 * Tells a repeated click apart: a click on the same view within the interval of the last one
 * that went through is a fast double click.
 */
public class XClickUtil {

    private static long mLastClickTime;
    private static int mLastClickViewId;

    /**
     * @param v              the clicked view
     * @param intervalMillis the shortest time between two clicks that both go through
     * @return true when this click comes too soon after the last one on the same view
     */
    public static boolean isFastDoubleClick(View v, long intervalMillis) {
        int viewId = v.getId();
        long time = System.currentTimeMillis();
        long timeInterval = Math.abs(time - mLastClickTime);
        if (timeInterval < intervalMillis && viewId == mLastClickViewId) {
            return true;
        } else {
            mLastClickTime = time;
            mLastClickViewId = viewId;
            return false;
        }
    }
}
