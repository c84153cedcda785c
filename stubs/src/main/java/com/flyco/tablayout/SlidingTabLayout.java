// Stand-in for FlycoTabLayout (com.flyco.tablayout): a scrollable row of tabs titled by the
// ViewPager adapter's page titles; tapping a tab shows that page and the current page's tab is
// highlighted.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabs;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        tabs.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            final int position = i;
            tab.setOnClickListener(v -> this.viewPager.setCurrentItem(position));
            // Each tab gets an equal share of the row here. FlycoTabLayout sizes tabs to their
            // text unless its equal-spacing attribute is set.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // Colours and bolding are fixed here and no indicator line is drawn. No layout
            // attributes are read. FlycoTabLayout takes its selected and unselected colours and
            // its indicator from its attributes.
            tab.setTextColor(i == position ? Color.BLACK : Color.GRAY);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
