/*
 * Drives two lazy tabs through a real ViewPager inside a Robolectric activity and counts how often
 * each tab's load and restart hooks fire. The test builds the pager and the adapter and sets the
 * offscreen limit so both tabs are created at once. It then switches pages, idling the main looper
 * after each change so the pending fragment work runs before the counts are read. Because both
 * tabs exist from the start, any difference in their counts comes from which tab is shown, not
 * from which tab was created.
 */
package com.selvolix.aipeiwan.core.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.selvolix.aipeiwan.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** The tabs' lazy load: a tab loads the first time it is shown, and restarts each later time. */
@RunWith(AppTestRunner.class)
public class LazyBaseFragmentTest {

    /**
     * A fragment whose only behaviour is counting its two hooks; the other overrides do nothing or
     * return a bare view, so no layout, presenter or injection is needed.
     */
    public static class Tab extends LazyBaseFragment<IPresenter> {
        int loads;
        int restarts;

        @Override
        protected void initLazyLoad() {
            // Calling super first keeps whatever the base class does in this hook, so the test
            // observes the real lazy-load path and only adds a counter on top.
            super.initLazyLoad();
            loads++;
        }

        @Override
        protected void onRestart() {
            // Counts only and does not call super, so restarts records exactly how often the base
            // class invoked this hook.
            restarts++;
        }

        @Override
        public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        }

        @Override
        public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // An empty View is enough, because the test reads only the hook counts and never looks
            // at the tab's content.
            return new View(inflater.getContext());
        }

        @Override
        public void initData(@Nullable Bundle savedInstanceState) {
        }

        @Override
        public void setData(@Nullable Object data) {
        }
    }

    @Test
    public void aTabLoadsWhenFirstShownAndRestartsWhenShownAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // Fragments added by a pager adapter are placed into the pager by its view id, so the
        // pager needs a real id before the adapter is set.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        BaseFragmentAdapter<LazyBaseFragment> adapter = new BaseFragmentAdapter<>(activity);
        Tab first = new Tab();
        Tab second = new Tab();
        adapter.addFragment(first);
        adapter.addFragment(second);
        // With a limit equal to the page count (2 here), both tabs are created immediately;
        // second.loads staying 0 below therefore shows that loading waits for the tab to be shown,
        // not created.
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.setAdapter(adapter);
        // Runs the posted layout and fragment transactions so the first page is actually attached
        // and visible before the counts are checked.
        shadowOf(getMainLooper()).idle();

        assertEquals(1, first.loads);
        assertEquals(0, second.loads);
        assertSame(first, adapter.getCurrentFragment());

        // Passing false switches without a smooth scroll, so the page change is complete once the
        // looper is idled.
        pager.setCurrentItem(1, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, second.loads);
        assertEquals(0, second.restarts);
        assertSame(second, adapter.getCurrentFragment());

        // Returning to a tab that has already loaded must not load it again (loads stays 1);
        // instead restarts goes from 0 to 1.
        pager.setCurrentItem(0, false);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, first.loads);
        assertEquals(1, first.restarts);
    }
}
