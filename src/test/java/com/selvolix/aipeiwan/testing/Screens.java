package com.selvolix.aipeiwan.testing;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selvolix.aipeiwan.R;
import com.selvolix.aipeiwan.mvp.ui.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens a test opened (closed after it), the app's start, and taps as a user makes them. */
public final class Screens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** Opens the manifest's launcher, as the system starts the app: Home, or Login when logged out. */
    public HomeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo found = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        assertEquals(HomeActivity.class.getName(), found.activityInfo.name);
        HomeActivity home = open(HomeActivity.class, launcher.setClassName(app, found.activityInfo.name));
        Ui.settle(500);
        return home;
    }

    public void closeAll() {
        for (ActivityController<?> screen : opened) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Home's bottom tab with that title (the item a user taps, which carries the tab's badge). */
    public static View tab(HomeActivity home, String title) {
        View view = Ui.withText(home.findViewById(R.id.bottom_navigation_view), title);
        if (view == null) {
            throw new AssertionError("No tab \"" + title + "\" in " + Ui.texts(root(home)));
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps Home's bottom tab with that title, as a user switches tabs; answers the page it shows. */
    public static View showTab(HomeActivity home, String title) {
        tap(tab(home, title));
        ViewPager pager = home.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The next screen the app opens, once network replies have arrived (system screens without a class, such as the permission request, passed over). */
    public static Intent nextScreen() {
        Intent[] next = new Intent[1];
        assertTrue("no screen opened", Ui.idleUntil(() -> (next[0] = nextStarted()) != null));
        return next[0];
    }

    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /** The shown dialog with that text on it, or null. */
    public static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Ui.withText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the view, then lets the main thread run (ButterKnife takes the next tap only after that). */
    public static void tap(View view) {
        view.performClick();
        Ui.settle(50);
    }

    /** Taps the view showing that text (its list row, or its clickable parent); fails when there is none. */
    public static void tap(View root, String text) {
        View view = Ui.withText(root, text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" in " + Ui.texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                Ui.settle(50);
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        Ui.settle(50);
    }

    /** Types the text into the screen's field with that id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text that the screen's view with that id shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
