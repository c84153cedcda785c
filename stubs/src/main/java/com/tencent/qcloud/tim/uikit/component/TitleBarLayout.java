// Stand-in for Tencent TUIKit v4 (com.tencent.qcloud.tim.uikit.component.TitleBarLayout): a title
// bar with a left group, a left title spanning the bar (the conversation screen makes it its
// search box), a middle title drawn over it, and a right group holding the right title.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

/**
 * Builds the title bar in code from plain views with no icons, whereas TUIKit's TitleBarLayout
 * inflates its own layout that has a back arrow on the left and an icon on the right.
 */
public class TitleBarLayout extends FrameLayout implements ITitleBarLayout {

    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView rightTitle;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int side = ScreenUtil.getPxByDp(48);
        setMinimumHeight(side);

        leftTitle = new TextView(context);
        leftTitle.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams leftTitleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getPxByDp(32),
                Gravity.CENTER_VERTICAL);
        leftTitleParams.leftMargin = side;
        leftTitleParams.rightMargin = side;
        addView(leftTitle, leftTitleParams);

        middleTitle = new TextView(context);
        middleTitle.setTextColor(Color.parseColor("#666666"));
        addView(middleTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        leftGroup = new LinearLayout(context);
        leftGroup.setGravity(Gravity.CENTER_VERTICAL);
        leftGroup.setMinimumWidth(side);
        addView(leftGroup, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START));

        rightGroup = new LinearLayout(context);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        rightTitle = new TextView(context);
        rightGroup.addView(rightTitle);
        addView(rightGroup, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END));
    }

    @Override
    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    @Override
    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    @Override
    public TextView getLeftTitle() {
        return leftTitle;
    }

    @Override
    public void setTitle(String title, POSITION position) {
        switch (position) {
            case LEFT:
                leftTitle.setText(title);
                break;
            case RIGHT:
                rightTitle.setText(title);
                break;
            default:
                middleTitle.setText(title);
        }
    }
}
