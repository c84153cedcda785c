// Stand-in for Tencent TUIKit v4 (com.tencent.qcloud.tim.uikit.base.ITitleBarLayout): the title bar
// of TUIKit's screens and where a title goes.
package com.tencent.qcloud.tim.uikit.base;

import android.widget.LinearLayout;
import android.widget.TextView;

public interface ITitleBarLayout {

    enum POSITION {
        LEFT, MIDDLE, RIGHT
    }

    LinearLayout getLeftGroup();

    LinearLayout getRightGroup();

    TextView getLeftTitle();

    void setTitle(String title, POSITION position);
}
