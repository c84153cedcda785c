/*
 * Builds a minimal subclass of the base activity with Robolectric and checks its title bar. The
 * test verifies that the toolbar became the support action bar, that the title set during creation
 * and a title set later both appear in the toolbar_title text view, and that tapping the toolbar's
 * navigation button finishes the activity. The theme has to be applied to the activity before
 * setup runs, because setup is what installs the toolbar.
 */
package com.selvolix.aipeiwan.core.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.selvolix.aipeiwan.core.R;
import com.selvolix.aipeiwan.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The title bar of the app's screens: the screen title shows in it and its arrow goes back. */
@RunWith(AppTestRunner.class)
public class BaseAipeiwanActivityTest {

    /**
     * A screen that asks for the back arrow and uses the toolbar layout itself as its content, so
     * the toolbar and toolbar_title ids exist without any other layout.
     */
    public static class Screen extends BaseAipeiwanActivity<IPresenter> {
        @Override
        public boolean isShowBacking() {
            return true;
        }

        @Override
        public void setupActivityComponent(@NonNull AppComponent appComponent) {
        }

        @Override
        public int initView(@Nullable Bundle savedInstanceState) {
            return R.layout.include_toolbar;
        }

        @Override
        public void initData(@Nullable Bundle savedInstanceState) {
            // Setting the title during initData checks that a title given while the screen is
            // being created ends up in the bar.
            setTitle("订单通知");
        }
    }

    @Test
    public void titleShowsInTheBarAndTheArrowGoesBack() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class);
        // The toolbar can become the action bar only under a theme without a window action bar.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // setup runs create, start and resume, so initData has already run when the views are
        // read.
        Screen screen = controller.setup().get();

        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertNotNull(screen.getSupportActionBar());
        assertEquals("订单通知", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        // A second setTitle after creation checks that the bar keeps following title changes, not
        // just the first one.
        screen.setTitle("收益");
        assertEquals("收益", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        assertNotNull(toolbar.getNavigationIcon());
        // The navigation button has no id of its own, so every ImageButton child of the toolbar is
        // clicked to reach it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The activity finishing after the click shows that the arrow leads back out of the
        // screen.
        assertTrue(screen.isFinishing());
    }
}
