package com.selvolix.aipeiwan.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvolix.aipeiwan.testing.Ui;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The screens a test opened (closed after it), and taps as a user makes them. */
final class Screens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    void closeAll() {
        for (ActivityController<?> screen : opened) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The shown dialog with that text on it, or null. */
    static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Ui.withText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the view, then lets the main thread run (ButterKnife takes the next tap only after that). */
    static void tap(View view) {
        view.performClick();
        Ui.settle(50);
    }

    /** Taps the view showing that text (its list row, or its clickable parent); fails when there is none. */
    static void tap(View root, String text) {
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
}
