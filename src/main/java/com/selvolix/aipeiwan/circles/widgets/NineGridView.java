/*
 * Rebuilds its children from a NineImageAdapter in a three-column GridLayout. Each image is a 90dp
 * square with a 4dp gap to the right and below. imageViews keeps the same views in the same order,
 * for callers that need the image positions. The tap listener is read at tap time, so it may be
 * set before or after setAdapter.
 */
package com.selvolix.aipeiwan.circles.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.selvolix.aipeiwan.circles.adapters.NineImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine images of a dynamic in rows of three; a tap on one reports its position.
 */
public class NineGridView extends GridLayout {

    /**
     * Cleared and refilled on each setAdapter, in the adapter's order.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private OnImageClickListener onImageClickListener;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setAdapter(NineImageAdapter adapter) {
        // Old images are removed first, so binding a reused row again does not add to the previous
        // images.
        removeAllViews();
        imageViews.clear();
        int size = ConvertUtils.dp2px(90);
        // For example, 12 addresses show 9 images in three full rows, and 4 show a row of three
        // plus one.
        int count = Math.min(9, adapter.getCount());
        for (int i = 0; i < count; i++) {
            ImageView imageView = adapter.getView(i);
            // The reported position is the image's index in the adapter's list.
            final int position = i;
            imageView.setOnClickListener(v -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(position, v);
                }
            });
            LayoutParams lp = new LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(0, 0, ConvertUtils.dp2px(4), ConvertUtils.dp2px(4));
            addView(imageView, lp);
            imageViews.add(imageView);
        }
    }

    /**
     * Returns the live list, which the next setAdapter clears and refills.
     */
    public List<ImageView> getImageViews() {
        return imageViews;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }
}
