/*
 * The application class runs the base application's setup first and then starts CrashReport.
 */
package com.selvolix.aipeiwan.core.app;

import com.jess.arms.base.BaseApplication;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
