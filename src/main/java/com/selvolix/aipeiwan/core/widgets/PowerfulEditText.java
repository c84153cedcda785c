/*
 * Places the clear icon as the right compound drawable and recomputes whether it shows on every
 * focus change and every text change. A touch-up inside the icon's strip at the right edge empties
 * the text. The left, top and bottom drawables are kept as they were.
 */
package com.selvolix.aipeiwan.core.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.selvolix.aipeiwan.core.R;

/**
 * An edit box with a clear button at its right end, shown while it has focus and text; tapping
 * it empties the box.
 */
public class PowerfulEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public PowerfulEditText(Context context) {
        this(context, null);
    }

    public PowerfulEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PowerfulEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.core_ic_clear);
        if (clearDrawable != null) {
            // The icon is sized to 1.2 times the text size: 14sp text at density 3.0 is 42 px, so
            // the icon is 50 px square.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        // A later setOnFocusChangeListener call on this view replaces this listener, and the
        // button would then stop following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearButton());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        updateClearButton();
    }

    private void updateClearButton() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // setCompoundDrawables uses the bounds already set on the drawable, which is why the
        // constructor sets them before the first call.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the vertical strip from the icon's left edge to the view's right edge,
        // covering any height. Returning true consumes the tap so the cursor does not move.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - getCompoundDrawables()[2].getBounds().width()) {
            // Emptying the text fires afterTextChanged, which hides the button again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
