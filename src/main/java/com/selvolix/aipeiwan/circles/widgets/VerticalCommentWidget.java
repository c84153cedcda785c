/*
 * Shows a dynamic's comments as plain text lines, rebuilt from the list on each call.
 */
package com.selvolix.aipeiwan.circles.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvolix.aipeiwan.circles.mvp.entity.Comment;

import java.util.List;

/**
 * The comments of a dynamic, one "name: text" line each.
 */
public class VerticalCommentWidget extends LinearLayout {

    public VerticalCommentWidget(Context context) {
        this(context, null);
    }

    public VerticalCommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Old lines are cleared first, so binding a row again does not duplicate them. A null list
     * leaves the widget empty. A null name or content prints as the text "null". isStartAnim is
     * not read.
     */
    public void addComments(List<Comment> comments, boolean isStartAnim) {
        removeAllViews();
        if (comments == null) {
            return;
        }
        for (Comment comment : comments) {
            TextView line = new TextView(getContext());
            line.setText(comment.getUserName() + ": " + comment.getContent());
            line.setTextColor(0xFF333333);
            addView(line);
        }
    }
}
