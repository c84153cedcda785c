package com.selvolix.aipeiwan.circles.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The comment input panel of the circle list (only its place in a layout so far: the circle
 * screens are not built yet).
 */
public class EmojiPanelView extends LinearLayout {

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hears the text sent from the panel. */
    public interface OnSendClickListener {
        void onSendClick(String content);
    }
}
