/*
 * Drives its own LayoutParams.height from an expanded flag. initExpand sets the starting state and
 * height without animation. toggleExpand flips the flag and animates from the current height to
 * the target. The listener hears the new state as soon as the animation starts, not when it ends.
 * Expanding measures the first child to find the full height and switches back to WRAP_CONTENT at
 * the end, so later content changes resize normally. collapsedHeight starts at 0, so initExpand
 * should run before the first toggle.
 */
package com.selvolix.aipeiwan.core.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A container that is either expanded (as tall as its content) or collapsed to a given height,
 * and animates between the two on toggleExpand.
 */
public class ExpandLayout extends FrameLayout {

    /**
     * Starts as true, so without initExpand the first toggle collapses the layout to a height of
     * 0.
     */
    private boolean isExpand = true;
    private int collapsedHeight;
    private long animationDuration = 300;
    private OnToggleExpandListener onToggleExpandListener;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param isExpand        whether to start expanded
     * @param collapsedHeight the height in pixels when collapsed
     */
    public void initExpand(boolean isExpand, int collapsedHeight) {
        this.isExpand = isExpand;
        this.collapsedHeight = collapsedHeight;
        setViewHeight(isExpand ? ViewGroup.LayoutParams.WRAP_CONTENT : collapsedHeight);
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setOnToggleExpandListener(OnToggleExpandListener listener) {
        this.onToggleExpandListener = listener;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void toggleExpand() {
        if (isExpand) {
            collapse();
        } else {
            expand();
        }
    }

    private void expand() {
        isExpand = true;
        // The child is measured at the current width with an unbounded height to find its natural
        // height. Only the first child counts, plus this layout's vertical padding: a 400 px child
        // with 8 px top and bottom padding animates to 416 px.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // With no child the target equals the current height, so the animation does not change
        // anything.
        int fullHeight = getHeight();
        if (child != null) {
            child.measure(widthSpec, heightSpec);
            fullHeight = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        animateHeight(getHeight(), fullHeight, true);
        notifyToggle();
    }

    private void collapse() {
        isExpand = false;
        // Collapse ends at the fixed pixel height and keeps it, with no extra step at the end.
        animateHeight(getHeight(), collapsedHeight, false);
        notifyToggle();
    }

    private void animateHeight(int from, int to, final boolean wrapAtEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(animation -> setViewHeight((int) animation.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // isExpand is checked too, so an expand animation that was overtaken by a collapse
                // does not snap back to wrap content when it ends.
                if (wrapAtEnd && isExpand) {
                    setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });
        animator.start();
    }

    private void setViewHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Before the view is attached, params can be null, so new params are made with
        // MATCH_PARENT width.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        setLayoutParams(params);
    }

    private void notifyToggle() {
        if (onToggleExpandListener != null) {
            onToggleExpandListener.onToggleExpand(isExpand);
        }
    }

    public interface OnToggleExpandListener {
        void onToggleExpand(boolean isExpand);
    }
}
