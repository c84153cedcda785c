// Stand-in for SmartShow (com.coder.zzq.smartshow): init keeps the application; the dialogs are shown
// over the Activity they are given.
package com.coder.zzq.smartshow.core;

import android.app.Application;

public final class SmartShow {

    private static Application sApplication;

    private SmartShow() {
    }

    public static void init(Application application) {
        sApplication = application;
    }
}
