/*
 * Reports soft-keyboard visibility with its height and orientation, and accepts a send-button
 * listener from EmojiPanelView.
 */
package com.selvolix.aipeiwan.circles.interfaces;

import com.selvolix.aipeiwan.circles.widgets.EmojiPanelView;

public interface OnKeyBoardStateListener {
    void onSoftKeyBoardState(boolean visible, int softKeyBoardHeight, int orientation);

    void addOnSendClick(EmojiPanelView.OnSendClickListener onSendBtnClickListener);
}
