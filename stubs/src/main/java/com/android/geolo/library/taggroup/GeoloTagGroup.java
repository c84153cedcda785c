// Stand-in for GeoloTagGroup (com.android.geolo.library.taggroup): lays its tags out as TextViews in
// wrapping rows; a tap updates the checked tags by the style model and reports the tag's text.
// Style models: 0 = nothing can be checked, 1 = any number can be checked (a tap toggles),
// 2 = single choice (a tap checks that tag only; the default). A layout may pick the model with an
// integer attribute named styleModel. switchStyleModel(n) changes the model and clears the checks.
// The tags and their rows are those of the TagGroup stand-in (TagGroup.TagView, TagGroup.flow).
package com.android.geolo.library.taggroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.light.android.taggroup.TagGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeoloTagGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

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
        setCheckedTags();
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        for (String tag : tags) {
            final TagGroup.TagView tagView = new TagGroup.TagView(getContext(), tag);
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
            tagAt(i).setChecked(false);
        }
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                tagAt(position).setChecked(true);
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
            if (tagAt(i).isChecked()) {
                checked.add(tagAt(i).getText().toString());
            }
        }
        return checked;
    }

    private TagGroup.TagView tagAt(int index) {
        return (TagGroup.TagView) getChildAt(index);
    }

    private void onTagTapped(TagGroup.TagView tagView) {
        if (styleModel == 1) {
            tagView.toggle();
        } else if (styleModel == 2) {
            for (int i = 0; i < getChildCount(); i++) {
                tagAt(i).setChecked(tagAt(i) == tagView);
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagView.getText().toString());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxRight = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        int[] size = TagGroup.flow(this, maxRight, spacing, false);
        setMeasuredDimension(resolveSize(size[0], widthMeasureSpec), resolveSize(size[1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        TagGroup.flow(this, r - l - getPaddingRight(), spacing, true);
    }
}
