package com.selvolix.aipeiwan.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Shortest time between two clicks that both count.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when this click comes less than a second after the last one that counted; such a click
     * is to be ignored.
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }

    /**
     * The current month as yyyy-MM, e.g. 2024-05.
     */
    public static String getNowYM() {
        return getYM(new Date());
    }

    /**
     * The month of the date as yyyy-MM, e.g. 2024-05.
     */
    public static String getYM(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date);
    }
}
