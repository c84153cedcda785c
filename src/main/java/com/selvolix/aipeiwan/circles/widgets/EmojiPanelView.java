package com.selvolix.aipeiwan.circles.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * The comment input panel of the circle list: hidden until a comment is started (showPanel), then a
 * text box with a "发送" (send) button that hands the text to the listener and hides the panel.
 */
public class EmojiPanelView extends LinearLayout {

    private final EditText editText;
    private OnSendClickListener onSendClickListener;

    public EmojiPanelView(Context context) {
        this(context, null);
    }

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        int pad = ConvertUtils.dp2px(8);
        setPadding(pad, pad, pad, pad);
        editText = new EditText(context);
        editText.setHint("评论");
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(0xFF333333);
        send.setPadding(pad * 2, pad, pad, pad);
        send.setOnClickListener(v -> {
            String content = editText.getText().toString().trim();
            if (TextUtils.isEmpty(content) || onSendClickListener == null) {
                return;
            }
            onSendClickListener.onSendClick(content);
            editText.setText("");
            dismiss();
        });
        addView(send);
        setVisibility(GONE);
    }

    /** Shows the panel for a new comment, sent to this listener. */
    public void showPanel(OnSendClickListener listener) {
        this.onSendClickListener = listener;
        setVisibility(VISIBLE);
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
    }

    public void dismiss() {
        KeyboardUtils.hideSoftInput(editText);
        setVisibility(GONE);
    }

    /** Hears the text sent from the panel. */
    public interface OnSendClickListener {
        void onSendClick(String content);
    }
}
