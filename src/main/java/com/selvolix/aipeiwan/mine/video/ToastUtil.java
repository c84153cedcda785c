package com.selvolix.aipeiwan.mine.video;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts with the application context, so a closing screen does not leak.
 */
public class ToastUtil {

    public static void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void longShow(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
