// Stand-in for the 7moor customer-service SDK's toast helper (com.m7.imkfsdk.utils.ToastUtils):
// a short toast on the main thread.
package com.m7.imkfsdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtils {

    public static void showShort(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
