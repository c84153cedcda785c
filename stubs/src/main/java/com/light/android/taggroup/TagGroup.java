// Stand-in for TagGroup (com.light.android.taggroup): lays its tags out as TextViews in wrapping rows.
// A tap reports the tag's text to the OnTagClickListener; in CHECKABLE mode it first toggles the tag,
// and getCheckedTags() gives the texts of the checked tags. DISPLAY mode (the default) checks nothing.
package com.light.android.taggroup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TagGroup extends ViewGroup {

    public enum Mode {
        DISPLAY,
        CHECKABLE
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    private static final int ACCENT = 0xFF2F8FE8;

    private Mode mode = Mode.DISPLAY;
    private OnTagClickListener onTagClickListener;
    private final int spacing;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        for (String tag : tags) {
            final TagView tagView = new TagView(getContext(), tag);
            tagView.setOnClickListener(v -> {
                if (mode == Mode.CHECKABLE) {
                    tagView.toggle();
                }
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView.getText().toString());
                }
            });
            addView(tagView);
        }
    }

    public void setTags(String... tags) {
        setTags(Arrays.asList(tags));
    }

    /** Texts of the checked tags, in display order. */
    public Set<String> getCheckedTags() {
        Set<String> checked = new LinkedHashSet<>();
        for (int i = 0; i < getChildCount(); i++) {
            TagView tagView = (TagView) getChildAt(i);
            if (tagView.isChecked()) {
                checked.add(tagView.getText().toString());
            }
        }
        return checked;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxRight = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        int[] size = flow(this, maxRight, spacing, false);
        setMeasuredDimension(resolveSize(size[0], widthMeasureSpec), resolveSize(size[1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(this, r - l - getPaddingRight(), spacing, true);
    }

    /**
     * Measures (place false) or lays out (place true) the visible children left to right in rows that
     * wrap before maxRight; returns the width and height used, padding included. The GeoloTagGroup
     * stand-in lays its tags out with this too.
     */
    public static int[] flow(ViewGroup group, int maxRight, int spacing, boolean place) {
        int left = group.getPaddingLeft();
        int x = left;
        int y = group.getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!place) {
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > left && x + w > maxRight) {
                x = left;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (place) {
                child.layout(x, y, x + w, y + h);
            }
            widest = Math.max(widest, x + w);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
        return new int[]{widest + group.getPaddingRight(), y + rowHeight + group.getPaddingBottom()};
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** One tag: outlined when unchecked, filled when checked. */
    public static class TagView extends TextView implements Checkable {

        private boolean checked;

        public TagView(Context context, CharSequence text) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            setText(text);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            setPadding((int) (12 * density), (int) (4 * density), (int) (12 * density), (int) (4 * density));
            setChecked(false);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            float density = getResources().getDisplayMetrics().density;
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(14 * density);
            background.setStroke((int) density, ACCENT);
            background.setColor(checked ? ACCENT : Color.WHITE);
            setBackground(background);
            setTextColor(checked ? Color.WHITE : ACCENT);
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
