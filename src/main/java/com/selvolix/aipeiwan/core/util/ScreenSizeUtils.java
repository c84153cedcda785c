/*
 * Caches the display's width and height in pixels in a lazily created singleton, read from the
 * application context's metrics on the first call.
 */
package com.selvolix.aipeiwan.core.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read once from the display metrics.
 */
public class ScreenSizeUtils {
    private static ScreenSizeUtils instance;
    private final int screenWidth;
    private final int screenHeight;

    /**
     * The values are read only once, so a later rotation or display change is not reflected in
     * them.
     */
    private ScreenSizeUtils(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static ScreenSizeUtils getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context, not the caller's, stops the singleton from holding
            // an activity alive.
            instance = new ScreenSizeUtils(context.getApplicationContext());
        }
        return instance;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
