package com.selvolix.aipeiwan.core.widgets.supertv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvolix.aipeiwan.core.R;

/**
 * A settings-style row: a text at the left, one in the centre, one at the right and, when
 * sRightCheckBoxShow is set, a check box at the right end. Tapping the row calls the
 * OnSuperTextViewClickListener; tapping the right text calls the OnRightTvClickListener.
 * XML attributes: sLeftTextString, sCenterTextString, sRightTextString, sRightCheckBoxShow,
 * sIsChecked.
 */
public class SuperTextView extends RelativeLayout {

    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;
    private final CheckBox checkBox;
    private OnSuperTextViewClickListener onSuperTextViewClickListener;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        String left = a.getString(R.styleable.SuperTextView_sLeftTextString);
        String center = a.getString(R.styleable.SuperTextView_sCenterTextString);
        String right = a.getString(R.styleable.SuperTextView_sRightTextString);
        boolean showCheckBox = a.getBoolean(R.styleable.SuperTextView_sRightCheckBoxShow, false);
        boolean checked = a.getBoolean(R.styleable.SuperTextView_sIsChecked, false);
        a.recycle();

        int padding = dp(16);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, 0, padding, 0);
        }
        setMinimumHeight(dp(48));

        checkBox = new CheckBox(context);
        checkBox.setId(View.generateViewId());
        checkBox.setChecked(checked);
        checkBox.setVisibility(showCheckBox ? VISIBLE : GONE);
        LayoutParams cbParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cbParams.addRule(ALIGN_PARENT_END);
        cbParams.addRule(CENTER_VERTICAL);
        addView(checkBox, cbParams);

        leftView = newText(context, left, 15, R.color.core_text_dark);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);

        centerView = newText(context, center, 15, R.color.core_text_dark);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerView, centerParams);

        rightView = newText(context, right, 14, R.color.core_text_gray);
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(START_OF, checkBox.getId());
        rightParams.alignWithParent = true; // at the row's end while the check box is gone
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightParams);

        setOnClickListener(v -> {
            if (onSuperTextViewClickListener != null) {
                onSuperTextViewClickListener.onClickListener(this);
            }
        });
    }

    private TextView newText(Context context, String text, int sp, int colorRes) {
        TextView view = new TextView(context);
        view.setId(View.generateViewId());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(ContextCompat.getColor(context, colorRes));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public SuperTextView setLeftString(CharSequence string) {
        leftView.setText(string);
        return this;
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerView.setText(string);
        return this;
    }

    public String getCenterString() {
        return centerView.getText().toString();
    }

    public SuperTextView setRightString(CharSequence string) {
        rightView.setText(string);
        return this;
    }

    public SuperTextView setCbChecked(boolean checked) {
        checkBox.setChecked(checked);
        return this;
    }

    public boolean getCbisChecked() {
        return checkBox.isChecked();
    }

    /**
     * Whether a tap on the check box itself toggles it.
     */
    public SuperTextView setCbClickable(boolean clickable) {
        checkBox.setClickable(clickable);
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        this.onSuperTextViewClickListener = listener;
        return this;
    }

    public SuperTextView setCheckBoxCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
        return this;
    }

    public SuperTextView setRightTvClickListener(OnRightTvClickListener listener) {
        rightView.setOnClickListener(listener == null ? null : v -> listener.onClickListener());
        return this;
    }

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnRightTvClickListener {
        void onClickListener();
    }
}
