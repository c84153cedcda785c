// Stand-in for Tencent XG push (com.tencent.android.tpush.XGPushConfig): only the debug switch set
// at start. The push cloud cannot be reached here, so there is no push SDK log to switch.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void enableDebug(Context context, boolean debugMode) {
    }
}
