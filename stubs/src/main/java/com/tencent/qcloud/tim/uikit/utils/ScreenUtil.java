// Stand-in for Tencent TUIKit v4 (com.tencent.qcloud.tim.uikit.utils.ScreenUtil): dp to pixels for
// the stand-in views.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.res.Resources;

public class ScreenUtil {

    public static int getPxByDp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
