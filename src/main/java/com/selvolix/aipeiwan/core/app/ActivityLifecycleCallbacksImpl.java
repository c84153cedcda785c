/*
 * Logs the creation and the destruction of each activity at info level through Timber, using the
 * activity's simple class name. The other five callbacks do nothing.
 */
package com.selvolix.aipeiwan.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import timber.log.Timber;

/**
 * 所有 Activity 的生命周期回调, 由 GlobalConfiguration 注册, 只记录日志
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // For example, this logs "CircleActivity - onActivityCreated". It also logs for an
        // activity that the system recreates, where savedInstanceState is not null.
        Timber.i("%s - onActivityCreated", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.i("%s - onActivityDestroyed", activity.getClass().getSimpleName());
    }
}
