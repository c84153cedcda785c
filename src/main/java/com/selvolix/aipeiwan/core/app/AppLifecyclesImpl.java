/*
 * Hooks app-wide setup into the framework's application lifecycle. Before the base context is
 * attached it enables MultiDex. On create it initialises the RPSDK, the SmartShow toast helper and
 * ARouter, then registers an AutoSize listener that logs each adaptation.
 */
package com.selvolix.aipeiwan.core.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.security.rp.RPSDK;
import com.blankj.utilcode.util.LogUtils;
import com.coder.zzq.smartshow.core.SmartShow;
import com.jess.arms.base.delegate.AppLifecycles;

import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {
        // Runs in attachBaseContext so classes in secondary dex files can load before onCreate
        // touches any of them.
        MultiDex.install(base);
    }

    @Override
    public void onCreate(Application application) {
        RPSDK.initialize(application);
        //初始化吐司
        SmartShow.init(application);
        //路由
        ARouter.init(application);
        // getInstance is used only after ARouter.init, since ARouter must be initialised before
        // any other calls to it.
        ARouter.getInstance().inject(this);
        // The listener writes a debug line before and after AutoSize adapts each target, naming it
        // by class, while setLog(false) turns off AutoSize's own logging.
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                LogUtils.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        }).setLog(false);
    }

    @Override
    public void onTerminate(Application application) {

    }
}
