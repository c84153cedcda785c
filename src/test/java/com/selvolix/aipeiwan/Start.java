/*
 * Runs the app as an interactive session on standard input. start() launches the manifest's
 * launcher activity, then each line goes to act(), which works on the window found before the
 * command, and then to show(). show() lets the clock run, turns the starts, finishes and
 * permission requests the app recorded with Robolectric into moves on the screens deque, and
 * prints the result. The deque's head is the top screen. asking, permissionCode and permissions
 * hold one pending permission request until allow or deny, and toastsShown remembers how many
 * toasts have been printed. act() only records what the app does; show() must follow it for new
 * screens to open or finished ones to close.
 */
package com.selvolix.aipeiwan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: runs the app under Robolectric, its host here, as a device would. The Application
 * comes from the manifest, then the manifest's launcher activity opens. Screens stack as on a device (pause,
 * stop, restart, results, launch modes); the window on top (a dialog, picker or popup over the screen, else the
 * screen) is printed with its texts and fields, new toasts are printed, and a PNG of the screen is written to
 * target/screen.png. Lines on standard input drive it (see HELP). Not run by the test suite.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    /**
     * Printed for any unknown command, and for a known one missing its words, since those fall
     * through to the last branch of act().
     */
    private static final String HELP = "Say: tap TEXT|HINT|ID | type FIELD TEXT | enter FIELD | choose OPTION | pull down|up"
            + " | back | wait SECONDS | allow | deny | review PHONE approve|refuse | restart | quit";
    /**
     * The action that Activity.requestPermissions starts; follow() records such an intent as a
     * pending question instead of opening a screen.
     */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** A screen on the stack, with the screen that opened it for a result and its request code (-1: none). */
    private static final class Screen {
        /**
         * Built and already set up by open(); its lifecycle steps are driven from here, never by
         * Robolectric on its own.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * Compared in close() with the screen that ends up below, so a result goes back only to
         * the screen that asked for it.
         */
        final Activity opener;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Activity opener, int requestCode) {
            this.controller = controller;
            this.opener = opener;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /**
     * push and peek work on the head, so the head is always the top screen; close() can also
     * remove a screen from the middle.
     */
    private final Deque<Screen> screens = new ArrayDeque<>();
    private Application application;
    /**
     * Index of the first toast not yet printed; the shadow's toast list keeps growing for the
     * whole run, so this only moves forward.
     */
    private int toastsShown;
    /**
     * The screen that asked for permissions; null when nothing is pending, and act() ignores allow
     * and deny while it is null.
     */
    private Activity asking;
    private int permissionCode;
    private String[] permissions;

    @Test
    public void start() throws Exception {
        application = RuntimeEnvironment.getApplication();
        // Robolectric's native graphics look up their JNI classes the first time a file descriptor is decoded;
        // done by two image-loading threads at once (a video in a grid), that lookup aborts the JVM. Done here first.
        try (FileInputStream empty = new FileInputStream(File.createTempFile("start", null, application.getCacheDir()))) {
            // The temporary file is empty, so no bitmap comes out and the result is ignored; only
            // the one-time lookup matters.
            BitmapFactory.decodeFileDescriptor(empty.getFD());
        }
        System.out.println("Application started: " + application.getClass().getName());
        launch();
        // Read as UTF-8 so typed non-ASCII texts match the texts on the views.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        // Ends at end of input or at a quit line.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            // With no screens there is no top window, and act() would fail on the empty deque, so
            // only restart gets through.
            if (screens.isEmpty() && !line.trim().equals("restart")) {
                System.out.println("The app is closed: say restart or quit.");
            } else if (!line.trim().isEmpty()) {
                act(line.trim());
                show();
            }
        }
    }

    private void launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        List<ResolveInfo> found = application.getPackageManager().queryIntentActivities(launcher, 0);
        // setClassName makes the intent explicit, because open() loads the activity class from the
        // intent's component; the request code -1 means no screen waits for a result. get(0)
        // throws if the manifest declares no launcher activity.
        open(launcher.setClassName(application, found.get(0).activityInfo.name), -1);
        show();
    }

    private void act(String line) {
        // The limit of 3 keeps the spaces inside the third word, so "type code 12 34" types "12
        // 34". tap, enter and choose take the whole rest of the line through substring, skipping
        // the command word and one space.
        String[] words = line.split(" ", 3);
        // Found once, before the command, so a command works on a dialog or popup when one is
        // showing over the screen.
        View window = topWindow();
        if (words[0].equals("tap") && words.length > 1) {
            tap(window, line.substring(4));
        } else if (words[0].equals("type") && words.length > 2) {
            View field = find(window, words[1]);
            if (field instanceof EditText) {
                // Focused first, as a finger on the field would, then the whole text is replaced
                // rather than added to.
                field.requestFocus();
                ((EditText) field).setText(words[2]);
            } else {
                System.out.println("No text field " + words[1]);
            }
        } else if (words[0].equals("enter") && words.length > 1) {
            View field = find(window, line.substring(6));
            if (field instanceof TextView) {
                // The action bits of imeOptions pick the editor action, as the keyboard's action
                // key would. For example, actionSearch gives IME_ACTION_SEARCH. A field with no
                // action gets DONE.
                int action = ((TextView) field).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                ((TextView) field).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
            } else {
                System.out.println("No text field " + words[1]);
            }
        } else if (words[0].equals("choose") && words.length > 1) {
            choose(window, line.substring(7));
        } else if (words[0].equals("pull") && words.length > 1) {
            // Any word other than "down" pulls up.
            pull(window, words[1].equals("down"));
        } else if (words[0].equals("back")) {
            back(window);
        } else if (words[0].equals("wait") && words.length > 1 && words[1].matches("\\d+")) {
            // Only whole seconds are accepted; "wait 3" runs 3000 ms in 50 ms steps.
            run(Integer.parseInt(words[1]) * 1000L);
        } else if ((words[0].equals("allow") || words[0].equals("deny")) && asking != null) {
            answerPermissions(words[0].equals("allow"));
        } else if (words[0].equals("review") && words.length > 2) {
            // Works on the backend directly, not through the app; the screen sees the change only
            // when it asks the server again.
            int count = Backend.server().reviewGodsOf(words[1], words[2].equals("approve"));
            System.out.println("Staff reviewed " + count + " pending application(s) of " + words[1]);
        } else if (words[0].equals("restart")) {
            // Screens are closed from the top down, so each one passes through close() as the top
            // screen, and close() removes it so the loop ends.
            while (!screens.isEmpty()) {
                close(screens.peek());
            }
            System.out.println("The app was closed; starting it from the launcher.");
            launch();
        } else {
            System.out.println(HELP);
        }
    }

    /** Taps as a finger does, at the centre of the view with that text, hint, description or id. */
    private void tap(View window, String word) {
        View view = find(window, word);
        if (view == null) {
            System.out.println("No \"" + word + "\" on the screen.");
            return;
        }
        // Walks up from the view. If some ancestor is a row of a list or grid (an AdapterView that
        // isn't a Spinner), that row is clicked through the list's item-click path with its
        // position and item id, and no touch is sent.
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView && !(row.getParent() instanceof Spinner)) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // Scrolls the view on screen immediately before its coordinates are taken; otherwise a
        // view outside the visible area would give a point outside the window and the touch would
        // miss.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Ui.settle(50);
        // The point is relative to the window, since the events go to the window's root view.
        int[] at = centre(window, view);
        touch(window, MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(window, MotionEvent.ACTION_UP, at[0], at[1]);
    }

    /** Picks the option with that text in the shown spinner that offers it. */
    private void choose(View window, String option) {
        for (View view : shown(window)) {
            // A spinner here is any AdapterView that isn't an AbsListView, so lists and grids are
            // skipped. Options are compared by String.valueOf of the adapter's item, and the first
            // match in drawing order wins.
            if (view instanceof AdapterView && !(view instanceof AbsListView)) {
                AdapterView<?> spinner = (AdapterView<?>) view;
                for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                    if (option.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                        spinner.setSelection(i);
                        return;
                    }
                }
            }
        }
        System.out.println("No spinner offers \"" + option + "\".");
    }

    /** Drags the shown list's refresh layout down (refresh) or up (load more), from its middle. */
    private void pull(View window, boolean down) {
        for (View view : shown(window)) {
            if (view instanceof SmartRefreshLayout) {
                int[] at = centre(window, view);
                // The drag is a third of the display's height, negative for up. For example, with
                // heightPixels 1280 the distance is 426, and the ten moves go 42, 85, … 426 pixels
                // from the start.
                int distance = view.getResources().getDisplayMetrics().heightPixels / 3 * (down ? 1 : -1);
                touch(window, MotionEvent.ACTION_DOWN, at[0], at[1]);
                for (int step = 1; step <= 10; step++) {
                    touch(window, MotionEvent.ACTION_MOVE, at[0], at[1] + distance * step / 10);
                }
                touch(window, MotionEvent.ACTION_UP, at[0], at[1] + distance);
                return;
            }
        }
        System.out.println("No list to pull here.");
    }

    private void back(View window) {
        Activity top = screens.peek().activity();
        // The screen's own window gets onBackPressed; a window over it gets a BACK key down and
        // up, so that window, not the activity, handles the key.
        if (window == top.getWindow().getDecorView()) {
            top.onBackPressed();
        } else {
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                window.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, KeyEvent.KEYCODE_BACK, 0));
            }
        }
    }

    private void answerPermissions(boolean allow) {
        int[] results = new int[permissions.length];
        // Every permission asked for gets the same answer.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // Granted in the shadow application only on allow, so later permission checks by the
            // app see the grant.
            shadowOf(application).grantPermissions(permissions);
        }
        // Carries the names and results in the extras that the framework's permission result path
        // reads.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        Activity activity = asking;
        // Cleared before the result is delivered, so the prompt and allow or deny no longer apply;
        // a request the app makes again is recorded by the next show().
        asking = null;
        // The framework routes a result whose who is this prefix to onRequestPermissionsResult,
        // with the request code the app passed.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", permissionCode, Activity.RESULT_OK, answer);
    }

    /**
     * Lets the app run that long with its clock (animations, countdowns), network replies arriving meanwhile;
     * each frame draws the top screen, as the display does (scrolls and pager pages move on while drawn).
     */
    private void run(long millis) {
        // A 1×1 target is enough to run each draw pass; what is drawn is thrown away.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Time passes in 50 ms steps, so a length that isn't a multiple of 50 rounds up: 120 ms
        // runs three steps, 150 ms.
        for (long ran = 0; ran < millis; ran += 50) {
            // Moves the main looper's clock 50 ms forward and runs the tasks that fall due in that
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Ui.settle(50);
            // show() can close the last screen and then run again, so the deque may be empty here.
            if (!screens.isEmpty()) {
                screens.peek().activity().getWindow().getDecorView().draw(frame);
            }
        }
    }

    /** Follows what the app did: screens it opened or finished, permissions it asked; then prints the top window. */
    private void show() {
        // First lets the command take effect, so the starts, finishes and toasts it causes are
        // recorded before they are read.
        run(1500);
        // Repeats until a pass changes nothing, because a screen that opens or resumes may start
        // or finish further screens.
        for (boolean changed = true; changed; ) {
            changed = false;
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult next; (next = shadowOf(application).getNextStartedActivityForResult()) != null; ) {
                // Each start is put in front of the earlier ones, so they are followed in the
                // reverse of the order the shadow hands them out.
                started.add(0, next);
            }
            while (shadowOf(application).getNextStartedActivity() != null) {
                // the same starts, drained as well
            }
            for (ShadowActivity.IntentForResult next : started) {
                changed |= follow(next.intent, next.requestCode);
            }
            // At most one finishing screen is closed per pass; the loop breaks because close()
            // removes from the deque being iterated, and the next pass finds any other finishing
            // screen.
            for (Iterator<Screen> i = screens.iterator(); i.hasNext(); ) {
                Screen screen = i.next();
                if (screen.activity().isFinishing()) {
                    close(screen);
                    changed = true;
                    break;
                }
            }
            if (changed) {
                // Gives a newly shown or resumed screen time to load and make its own starts
                // before the next pass.
                run(500);
            }
        }
        printToasts();
        if (screens.isEmpty()) {
            System.out.println("The app has closed.");
            return;
        }
        Activity activity = screens.peek().activity();
        View window = topWindow();
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + (window == decor ? "" : " (a window over it)") + " ==");
        for (View view : shown(window)) {
            String id = idName(view);
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
            // An empty field prints its hint instead; a null hint prints nothing.
            if (text != null && text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                // Trimmed, with line breaks turned into spaces, so each view takes one line.
                System.out.println("  " + text.toString().trim().replace('\n', ' '));
            }
            // Fields without a resource id show only their text or hint. Clickable views that
            // aren't text views or groups, such as image buttons, print as buttons named by their
            // description, else their id, with on or off when they are Checkable.
            if (view instanceof EditText && id != null) {
                System.out.println("  [field " + id + "]");
            } else if (!(view instanceof TextView || view instanceof ViewGroup) && view.isClickable() && (view.getContentDescription() != null || id != null)) {
                System.out.println("  [button " + (view.getContentDescription() != null ? view.getContentDescription() : id)
                        + (view instanceof Checkable ? ((Checkable) view).isChecked() ? ": on" : ": off" : "") + "]");
            }
        }
        if (asking != null) {
            System.out.println("  The app asks for permission: " + String.join(", ", permissions) + " (say allow or deny)");
        }
        picture(decor, window);
    }

    /** Opens or brings forward the screen that an intent names; answers whether the screens changed. */
    private boolean follow(Intent intent, int requestCode) {
        // Null once every screen has closed.
        Activity top = screens.isEmpty() ? null : screens.peek().activity();
        if (PERMISSIONS.equals(intent.getAction())) {
            // The top screen is taken to be the one asking. A later request replaces an earlier
            // one still pending.
            asking = top;
            permissionCode = requestCode;
            permissions = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            return false;
        }
        // Intents without a component are not resolved against the manifest, only printed, for
        // example an action with a tel: or http: data.
        if (intent.getComponent() == null) {
            System.out.println("The app opens a system screen: " + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData()));
            return false;
        }
        int launchMode;
        try {
            launchMode = application.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("Cannot open " + intent.getComponent().getClassName());
            return false;
        }
        String type = intent.getComponent().getClassName();
        // A singleTop screen already on top gets the intent through onNewIntent between pause and
        // resume, and no new screen opens.
        if (launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && top != null && top.getClass().getName().equals(type)) {
            screens.peek().controller.pause().newIntent(intent).resume();
            return true;
        }
        if (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // Searches from the top down. Each screen above the match is finished and then closed
            // as the top screen, so the screens in between resume briefly on the way down. If no
            // screen of that class is found, a new one opens as usual.
            for (Screen screen : screens) {
                if (screen.activity().getClass().getName().equals(type)) {
                    while (screens.peek() != screen) {
                        screens.peek().activity().finish();
                        close(screens.peek());
                    }
                    screen.controller.pause().newIntent(intent).resume();
                    return true;
                }
            }
        }
        open(intent, requestCode);
        return true;
    }

    private void open(Intent intent, int requestCode) {
        Screen below = screens.peek();
        try {
            // The class is loaded before anything is paused, so a missing class leaves the screen
            // below running.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (below != null) {
                // The same order as on a device: the old screen pauses, the new one is created,
                // started and resumed by setup(), then the old one stops.
                below.controller.pause();
            }
            // The screen below is recorded as the opener, for close() to return the result to it.
            screens.push(new Screen(Robolectric.buildActivity(type, intent).setup(), below == null ? null : below.activity(), requestCode));
            if (below != null) {
                below.controller.stop();
            }
        } catch (ClassNotFoundException e) {
            System.out.println("Cannot open " + e.getMessage());
        }
    }

    /** Ends a screen as the system does; when it was on top, the one below restarts, gets its result and resumes. */
    private void close(Screen screen) {
        // Checked before the removal, which changes what peek() returns.
        boolean top = screen == screens.peek();
        screens.remove(screen);
        Activity activity = screen.activity();
        if (top) {
            screen.controller.pause();
            Screen below = screens.peek();
            if (below != null) {
                below.controller.restart();
                // The result is delivered after onRestart and before onResume, as on a device, and
                // only when a request code was given and the screen that asked is the one now
                // below.
                if (screen.requestCode >= 0 && screen.opener == below.activity()) {
                    ShadowActivity finished = shadowOf(activity);
                    shadowOf(below.activity()).callOnActivityResult(screen.requestCode, finished.getResultCode(), finished.getResultIntent());
                }
                below.controller.resume();
            }
            // The closing screen stops after the one below has resumed; a screen closed from the
            // middle of the stack skips straight to destroy().
            screen.controller.stop();
        }
        screen.controller.destroy();
        // Removes, at once (true), any window still attached for the destroyed activity, such as a
        // dialog or popup it didn't dismiss, while leaving its own decor view alone.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window != activity.getWindow().getDecorView() && activityOf(window.getContext()) == activity) {
                WindowManagerGlobal.getInstance().removeView(window, true);
            }
        }
    }

    /** The last window added over the top screen that is shown (dialog, picker, popup), else the screen itself. */
    private View topWindow() {
        // Needs at least one screen; every caller checks or knows the deque isn't empty.
        Activity activity = screens.peek().activity();
        View top = activity.getWindow().getDecorView();
        // Windows come in the order they were added, so the last visible one that belongs to this
        // activity wins.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window != activity.getWindow().getDecorView() && window.getVisibility() == View.VISIBLE
                    && activityOf(window.getContext()) == activity) {
                top = window;
            }
        }
        return top;
    }

    private static Activity activityOf(Context context) {
        // Unwraps wrappers, such as a dialog's themed context, until an Activity appears; an
        // application or base context gives null.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private void printToasts() {
        List<Toast> toasts = shadowOf(application).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            System.out.println("  (toast) " + Ui.text(toasts.get(toastsShown)));
        }
    }

    /** The view on the screen whose text, else hint, content description or id name, is the word; one that takes taps first. */
    private static View find(View window, String word) {
        View text = null;
        View other = null;
        for (View view : shown(window)) {
            // Keeps the first view whose exact text is the word, and separately the first whose
            // hint (only when its text is empty), content description or id name is the word.
            if (text == null && view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
                text = view;
            } else if (other == null && (view instanceof TextView && ((TextView) view).getText().length() == 0 && word.contentEquals(String.valueOf(((TextView) view).getHint()))
                    || word.contentEquals(String.valueOf(view.getContentDescription())) || word.equals(idName(view)))) {
                other = view;
            }
        }
        // The text match wins unless there is another match and neither the text view nor any of
        // its parents takes clicks. For example, an unclickable label "send" loses to an image
        // button described as "send", but the same label inside a clickable row wins.
        return text != null && (other == null || tappable(text)) ? text : other;
    }

    private static boolean tappable(View view) {
        // Walks up to the root; any clickable view on the way counts.
        for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.isClickable()) {
                return true;
            }
        }
        return false;
    }

    private static String idName(View view) {
        // A zero top byte means a package id of 0. For example, 0x7f0a0123 is looked up, while
        // 0x00000005 gives null.
        if (view.getId() == View.NO_ID || (view.getId() & 0xff000000) == 0) {
            return null; // an id made by code, not a resource
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int[] centre(View window, View view) {
        int[] origin = new int[2];
        int[] at = new int[2];
        window.getLocationOnScreen(origin);
        view.getLocationOnScreen(at);
        // For example, a popup at (40, 300) and a 200×80 view at (100, 500) give (100−40+100,
        // 500−300+40) = (160, 240).
        return new int[]{at[0] - origin[0] + view.getWidth() / 2, at[1] - origin[1] + view.getHeight() / 2};
    }

    private static void touch(View window, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Every event uses the same time for its down and event times, with no meta keys; it is
        // recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
        // Waits 100 ms after an up, so what a click sets off runs before the next step; down and
        // move events don't wait.
        Ui.settle(action == MotionEvent.ACTION_UP ? 100 : 0);
    }

    /** Every shown view under the window, in drawing order, but those on pages beside the screen (a pager's others). */
    private static List<View> shown(View window) {
        List<View> views = new ArrayList<>();
        int[] origin = new int[2];
        window.getLocationOnScreen(origin);
        // Only the window's horizontal extent limits what is listed, so views scrolled out
        // vertically are still listed.
        collect(window, origin[0], origin[0] + window.getWidth(), views);
        return views;
    }

    private static void collect(View view, int left, int right, List<View> views) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // isShown requires the view and all its parents to be visible and attached. A view lying
        // wholly left or right of the window is skipped with its children. For example, in a
        // 720-pixel-wide window, a pager page starting at x = 720 is dropped.
        if (!view.isShown() || at[0] >= right || at[0] + view.getWidth() <= left) {
            return;
        }
        views.add(view);
        // Parents are added before their children, which follow in child order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), left, right, views);
            }
        }
    }

    /** Writes the screen, with the window over it where there is one, to target/screen.png. */
    private static void picture(View decor, View window) {
        // At least 1×1, because a bitmap can't have a zero size, which a screen not yet laid out
        // would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (window != decor) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            // Dims the screen at half alpha before the window on top is drawn over it.
            canvas.drawARGB(0x80, 0, 0, 0);
            // A window whose screen position is (0, 0) is drawn centred instead; a 600×400 dialog
            // over a 720×1280 screen is moved by (60, 440).
            canvas.translate(at[0] != 0 || at[1] != 0 ? at[0] : (decor.getWidth() - window.getWidth()) / 2f,
                    at[0] != 0 || at[1] != 0 ? at[1] : (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // Relative to the working directory.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("Picture: " + png.getAbsolutePath());
        } catch (Exception e) {
            System.out.println("No picture: " + e);
        }
    }
}
