/*
 * The constructor adds a ViewPager that fills the layout and a dot row at the bottom centre, and a
 * page-change listener repaints the dots. setPages replaces the data and the adapter. Dots are
 * built by setPageIndicator, which setPages runs again if drawables were set earlier, so either
 * call order leaves one dot per page. Auto-turning is a Runnable that reposts itself while the
 * turning flag holds. Detaching drops the pending post but keeps the flag, and attaching posts it
 * again.
 */
package com.selvolix.aipeiwan.news.mvp.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a pager of pages inflated from one layout and filled by a {@link Holder}, a row of
 * indicator dots, and optional automatic turning that wraps from the last page to the first when
 * looping is on.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * Each value maps to the RelativeLayout rule of the same name in setPageIndicatorAlign.
     */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorGroup;
    private final List<ImageView> pointViews = new ArrayList<>();
    /**
     * Holds the list passed to setPages as given; getCount and instantiateItem read it directly.
     */
    private List<T> data = new ArrayList<>();
    private int[] pageIndicatorId;
    private OnItemClickListener onItemClickListener;
    private boolean canLoop = true;
    /**
     * True from startTurning until stopTurning, or until a non-looping run reaches the last page;
     * a detach does not clear it.
     */
    private boolean turning;
    private long autoTurningTime;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // A task that runs after turning was cleared, or with no pages, returns without
            // reposting, which ends the loop.
            if (!turning || data.isEmpty()) {
                return;
            }
            // Example: with 3 pages, on page 2 next is 3, which is at least the size. Looping
            // wraps to 0; otherwise turning clears and no further post is made.
            int next = viewPager.getCurrentItem() + 1;
            if (next >= data.size()) {
                if (!canLoop) {
                    turning = false;
                    return;
                }
                next = 0;
            }
            // Scrolls smoothly to each next page, but jumps to page 0 without animation instead of
            // scrolling back across every page.
            viewPager.setCurrentItem(next, next != 0);
            postDelayed(this, autoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // A unique id lets the framework save and restore the pager's state.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorGroup = new LinearLayout(context);
        indicatorGroup.setOrientation(LinearLayout.HORIZONTAL);
        indicatorGroup.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        // 8dp in pixels, e.g. 8 × 3.0 = 24 px on a density-3 screen, cast down to int.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        addView(indicatorGroup, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * Shows one page per item: each page is inflated from layoutId and filled by the holder.
     */
    public ConvenientBanner<T> setPages(final int layoutId, List<T> items, final Holder<T> holder) {
        // Null becomes an empty list, so the adapter reports zero pages and no dots are made.
        data = items == null ? new ArrayList<>() : items;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // matches a page to its key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                View page = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                // Every instantiateItem inflates a fresh page; pages are not reused, and the
                // holder fills each one with its item.
                holder.getItemView(page, data.get(position));
                page.setOnClickListener(v -> {
                    // The listener is read at tap time and receives the page's position, not the
                    // item.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Rebuilds the dots so their count follows the new data size.
        if (pageIndicatorId != null) {
            setPageIndicator(pageIndicatorId);
        }
        return this;
    }

    /**
     * Dots, one per page: index 0 is the drawable of the other pages, index 1 that of the shown one.
     */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorId) {
        this.pageIndicatorId = pageIndicatorId;
        // Old dots are removed first; with empty data the row stays empty.
        indicatorGroup.removeAllViews();
        pointViews.clear();
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(padding, 0, padding, 0);
            indicatorGroup.addView(point);
            pointViews.add(point);
        }
        // Paints the dots for the current page at once instead of waiting for the next page
        // change.
        updateIndicator(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorGroup.getLayoutParams();
        // All three horizontal rules are removed first because RelativeLayout keeps earlier rules.
        // Any value other than LEFT or RIGHT, null included, centres the dots.
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        lp.addRule(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? ALIGN_PARENT_LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicatorGroup.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        indicatorGroup.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public boolean isTurning() {
        return turning;
    }

    /**
     * Turns to the next page every autoTurningTime milliseconds.
     */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        // Removes any pending task first so a restart never leaves two loops posting at once.
        stopTurning();
        this.autoTurningTime = autoTurningTime;
        turning = true;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending post is removed; turning stays set so onAttachedToWindow can resume.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            // Removing before posting keeps at most one pending task.
            removeCallbacks(turnTask);
            postDelayed(turnTask, autoTurningTime);
        }
    }

    private void updateIndicator(int position) {
        // With no drawables, or fewer than two, the dots are left blank. A position beyond the dot
        // count leaves every dot unselected.
        if (pageIndicatorId == null || pageIndicatorId.length < 2) {
            return;
        }
        for (int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setImageResource(i == position ? pageIndicatorId[1] : pageIndicatorId[0]);
        }
    }
}
