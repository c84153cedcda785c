/*
 * Application lifecycle hook that switches the push SDK's debug mode off when the app is created;
 * the attach and terminate hooks do nothing.
 */
package com.selvolix.aipeiwan.message.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.tencent.android.tpush.XGPushConfig;

public class AppLifecyclesImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        XGPushConfig.enableDebug(application, false);
    }

    @Override
    public void onTerminate(Application application) {

    }


}
