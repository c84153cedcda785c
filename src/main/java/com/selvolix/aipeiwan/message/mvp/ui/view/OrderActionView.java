/*
 * Text view with two looks: dark grey text with no background, or white text on the bg_round_blue
 * drawable once a click listener is set.
 */
package com.selvolix.aipeiwan.message.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvolix.aipeiwan.message.R;

public class OrderActionView extends androidx.appcompat.widget.AppCompatTextView {

    public OrderActionView(Context context) {
        super(context);
    }


    public OrderActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * This is an overload, because setText(CharSequence) is final in TextView, so only
     * String-typed calls restyle. Calling it after setOnClickListener drops the button look:
     * whichever runs last decides the appearance.
     */
    public void setText(String text) {
        super.setText(text);
        setTextColor(0xff333333);
        setBackground(null);

    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        setTextColor(0xffffffff);
        setBackgroundResource(R.drawable.bg_round_blue);
    }
}
