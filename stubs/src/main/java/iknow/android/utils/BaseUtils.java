// Stand-in for iknow android utils (iknow.android.utils, used by the video trimmer): keeps the
// application context for the utilities.
package iknow.android.utils;

import android.content.Context;

public final class BaseUtils {
    private static Context context;

    private BaseUtils() {
    }

    public static void init(Context context) {
        BaseUtils.context = context.getApplicationContext();
    }
}
