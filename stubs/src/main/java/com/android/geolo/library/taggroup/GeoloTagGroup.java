// Stand-in for GeoloTagGroup (com.android.geolo.library.taggroup): lays its tags out as TextViews in
// wrapping rows; a tap updates the checked tags by the style model and reports the tag's text.
// Style models: 0 = nothing can be checked, 1 = any number can be checked (a tap toggles),
// 2 = single choice (a tap checks that tag only; the default). A layout may pick the model with an
// integer attribute named styleModel. switchStyleModel(n) changes the model and clears the checks.
package com.android.geolo.library.taggroup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeoloTagGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    private static final int ACCENT = 0xFF2F8FE8;

    private int styleModel = 2;
    private OnTagClickListener onTagClickListener;
    private final int spacing;

    public GeoloTagGroup(Context context) {
        this(context, null);
    }

    public GeoloTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("styleModel".equals(attrs.getAttributeName(i))) {
                    styleModel = attrs.getAttributeIntValue(i, styleModel);
                }
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void switchStyleModel(int model) {
        styleModel = model;
        for (int i = 0; i < getChildCount(); i++) {
            setChecked(getChildAt(i), false);
        }
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (String tag : tags) {
            final TextView tagView = new TextView(getContext());
            tagView.setText(tag);
            tagView.setGravity(Gravity.CENTER);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tagView.setPadding((int) (12 * density), (int) (4 * density), (int) (12 * density), (int) (4 * density));
            setChecked(tagView, false);
            tagView.setOnClickListener(v -> onTagTapped(tagView));
            addView(tagView);
        }
    }

    public void setTags(String... tags) {
        setTags(Arrays.asList(tags));
    }

    /** Checks the tags at these positions (others are unchecked); positions outside the tags are ignored. */
    public void setCheckedTags(int... positions) {
        for (int i = 0; i < getChildCount(); i++) {
            setChecked(getChildAt(i), false);
        }
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                setChecked(getChildAt(position), true);
            }
        }
    }

    public String[] getCheckedTags() {
        List<String> checked = getCheckedTagList();
        return checked.toArray(new String[0]);
    }

    /** Texts of the checked tags, in display order. */
    public List<String> getCheckedTagList() {
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isSelected()) {
                checked.add(((TextView) child).getText().toString());
            }
        }
        return checked;
    }

    private void onTagTapped(TextView tagView) {
        if (styleModel == 1) {
            setChecked(tagView, !tagView.isSelected());
        } else if (styleModel == 2) {
            for (int i = 0; i < getChildCount(); i++) {
                setChecked(getChildAt(i), getChildAt(i) == tagView);
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagView.getText().toString());
        }
    }

    /** The checked state is the view's selected state: filled when checked, outlined when not. */
    private static void setChecked(View view, boolean checked) {
        TextView tagView = (TextView) view;
        float density = tagView.getResources().getDisplayMetrics().density;
        tagView.setSelected(checked);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(14 * density);
        background.setStroke((int) density, ACCENT);
        background.setColor(checked ? ACCENT : Color.WHITE);
        tagView.setBackground(background);
        tagView.setTextColor(checked ? Color.WHITE : ACCENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxRight = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            widest = Math.max(widest, x);
            x += spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(widest + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
