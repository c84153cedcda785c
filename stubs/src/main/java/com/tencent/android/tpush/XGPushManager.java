// Stand-in for Tencent XG push (com.tencent.android.tpush.XGPushManager). The push cloud cannot be
// reached, so nothing is ever pushed; registration works locally: bindAccount registers this
// device with a token the stand-in makes once and keeps in the app's preferences, reports success
// with the token to the callback (main thread) and, as XG does, sends the registration result
// (token and account) to the app's XGPushBaseReceiver (XGPushBaseReceiver.ACTION_FEEDBACK).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {

    private static final String PREFS = "xg_push_stand_in";

    public static void bindAccount(Context context, final String account, final XGIOperateCallback callback) {
        final Context app = context.getApplicationContext();
        final String token = deviceToken(app);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(token, 0);
                }
                app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                        .setPackage(app.getPackageName())
                        .putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_REGISTER)
                        .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token)
                        .putExtra(XGPushBaseReceiver.EXTRA_ACCOUNT, account));
            }
        });
    }

    private static synchronized String deviceToken(Context app) {
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
