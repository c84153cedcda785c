/*
 * Measuring and layout walk the children the same way. Each tag is measured at its natural size
 * and placed left to right with spacing, and a new row starts when the next tag would pass the
 * right padding edge. onMeasure reports the widest row and the total height, and onLayout repeats
 * the walk with the final width. Checked state lives in each TagView, which restyles itself.
 */
package com.selvolix.aipeiwan.order;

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

import java.util.ArrayList;
import java.util.List;

/**
 * A tag group whose tag views the screens can reach: the tags are laid out as TextViews in
 * wrapping rows, and getTagViews() gives them in the order of setTags, so a screen can check or
 * uncheck a tag itself (e.g. "全部" at index 0). In CHECKABLE mode a tap toggles the tag before the
 * OnTagClickListener hears its text; in DISPLAY mode (the default) a tap checks nothing.
 */
public class CommonTagGroup extends ViewGroup {

    public enum Mode {
        DISPLAY,
        CHECKABLE
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    /**
     * Opaque ARGB accent colour, used for the outline and text when unchecked and for the fill
     * when checked.
     */
    private static final int ACCENT = 0xFFFF5A8C;

    private Mode mode = Mode.DISPLAY;
    private OnTagClickListener onTagClickListener;
    /**
     * Mirrors the children in setTags order; it is rebuilt along with them.
     */
    private final List<TagView> tagViews = new ArrayList<>();
    private final int spacing;

    public CommonTagGroup(Context context) {
        this(context, null);
    }

    public CommonTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp rounded to the nearest pixel, e.g. density 1.33 gives 10.64 + 0.5 = 11.14, truncated
        // to 11.
        spacing = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setTags(List<String> tags) {
        // Old tags are discarded and new TagViews start unchecked, so checks do not carry over
        // from the previous list.
        removeAllViews();
        tagViews.clear();
        for (String tag : tags) {
            final TagView tagView = new TagView(getContext(), tag);
            tagView.setOnClickListener(v -> {
                if (mode == Mode.CHECKABLE) {
                    // The tag toggles before the listener runs, so the listener can read the new
                    // state through getTagViews. It gets only the text, so duplicate tags look
                    // alike to it.
                    tagView.toggle();
                }
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView.getText().toString());
                }
            });
            tagViews.add(tagView);
            addView(tagView);
        }
    }

    /** The tag views, index i being tag i of the last setTags. */
    public List<TagView> getTagViews() {
        return tagViews;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED width there is no right limit, so every tag goes on one row.
        int maxRight = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are measured unconstrained, so a tag wider than the group is not shrunk.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > left-padding test never wraps a row's first tag, so an over-wide tag sits
            // alone on its row instead of leaving an empty row.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            // widest is taken before spacing is added, so trailing spacing is not counted.
            // Example: tags 50 and 60 px wide, spacing 8, no padding: widest becomes 50, then 50 +
            // 8 + 60 = 118.
            widest = Math.max(widest, x);
            x += spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // resolveSize keeps the wanted size under AT_MOST up to the limit and uses the spec's size
        // under EXACTLY. The height is the last row's top plus its height.
        setMeasuredDimension(resolveSize(widest + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the actual laid-out width, which can differ from the measured spec when a parent
        // forces the size; the wrap rule is otherwise the same as in onMeasure.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // Tags are top-aligned within their row, whatever the row's tallest height.
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /** One tag: outlined when unchecked, filled when checked. */
    public class TagView extends TextView implements Checkable {

        private boolean checked;

        public TagView(Context context, CharSequence text) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            setText(text);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            setPadding((int) (12 * density), (int) (4 * density), (int) (12 * density), (int) (4 * density));
            // Applies the unchecked style at construction, since the background is only built in
            // setChecked.
            setChecked(false);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            float density = getResources().getDisplayMetrics().density;
            // A new drawable on each call keeps tags from sharing one mutable background.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(14 * density);
            // The stroke is 1dp truncated to whole pixels, e.g. density 2.625 gives 2 px.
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
