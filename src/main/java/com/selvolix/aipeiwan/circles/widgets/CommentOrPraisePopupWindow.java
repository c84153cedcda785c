/*
 * Builds its content in code: a dark horizontal row with two white text items. A caller sets the
 * listener and the row position, then calls showPopupWindow with the row's button. A tap closes
 * the menu, then reports the stored position. One instance can serve many rows, because the
 * position is only a field that each show overwrites.
 */
package com.selvolix.aipeiwan.circles.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.selvolix.aipeiwan.circles.interfaces.OnPraiseOrCommentClickListener;

/**
 * The small menu beside a dynamic's action button: "赞" (like) and "评论" (comment), each reported
 * with the row's position; choosing one closes the menu.
 */
public class CommentOrPraisePopupWindow extends PopupWindow {

    private OnPraiseOrCommentClickListener mOnPraiseOrCommentClickListener;
    /**
     * Read when an item is tapped, so it must be set before each show. Otherwise the tap reports
     * the previous row.
     */
    private int mCurrentPosition;

    public CommentOrPraisePopupWindow(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(0xFF4C5154);
        TextView praise = item(context, content, "赞");
        TextView comment = item(context, content, "评论");
        praise.setOnClickListener(v -> {
            // Closing first leaves the screen free for whatever the listener opens, such as the
            // comment panel.
            dismiss();
            // With no listener set, a tap only closes the menu.
            if (mOnPraiseOrCommentClickListener != null) {
                mOnPraiseOrCommentClickListener.onPraiseClick(mCurrentPosition);
            }
        });
        comment.setOnClickListener(v -> {
            dismiss();
            if (mOnPraiseOrCommentClickListener != null) {
                mOnPraiseOrCommentClickListener.onCommentClick(mCurrentPosition);
            }
        });
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable, together with outside touches, lets a tap outside the
        // menu close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // Focusable, so the menu takes key events, and the back key closes it.
        setFocusable(true);
    }

    private static TextView item(Context context, LinearLayout content, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        // Each item gets 10dp padding above and below, and 20dp at the sides.
        int pad = ConvertUtils.dp2px(10);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        content.addView(view);
        return view;
    }

    public CommentOrPraisePopupWindow setOnPraiseOrCommentClickListener(OnPraiseOrCommentClickListener listener) {
        this.mOnPraiseOrCommentClickListener = listener;
        return this;
    }

    public CommentOrPraisePopupWindow setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
        return this;
    }

    public void showPopupWindow(View anchor) {
        // The vertical offset of minus the anchor's height lifts the menu from below the anchor up
        // to the anchor's top. For example, a 40px button lifts it by 40px. Gravity.END lines the
        // menu's end edge up with the anchor's end.
        showAsDropDown(anchor, 0, -anchor.getHeight(), Gravity.END);
    }
}
