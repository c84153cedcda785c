// Stand-in for SmartShow (com.coder.zzq.smartshow.core.SmartShow): only the start-up call. The
// dialogs of this stand-in need no global set-up, so there is nothing to register.
package com.coder.zzq.smartshow.core;

import android.app.Application;

public class SmartShow {

    public static void init(Application application) {
    }
}
