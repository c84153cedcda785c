package com.selvolix.aipeiwan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selvolix.aipeiwan.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: runs the app under Robolectric, its host here. The Application comes from the
 * manifest, then the manifest's launcher activity opens; each screen's texts are printed and a PNG of it is
 * written to target/screen.png. Lines on standard input drive it: "tap TEXT", "type ID TEXT", "back", "quit".
 * Not run by the test suite (the name has no Test in it).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    private final Deque<Activity> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + application.getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        List<ResolveInfo> found = application.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            System.out.println("The launcher activity is not built yet.");
            return;
        }
        open(launcher.setClassName(application, found.get(0).activityInfo.name));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; !screens.isEmpty() && (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            act(line.trim());
            show();
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent).setup().get());
        show();
    }

    private void act(String line) {
        View root = screens.peek().getWindow().getDecorView();
        String[] words = line.split(" ", 3);
        if (words[0].equals("tap") && words.length > 1) {
            View view = Ui.withText(root, line.substring(4));
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            System.out.println(view == null ? "No such text on the screen." : "Tapped: " + view.performClick());
        } else if (words[0].equals("type") && words.length > 2) {
            int id = screens.peek().getResources().getIdentifier(words[1], "id", screens.peek().getPackageName());
            View view = root.findViewById(id);
            if (view instanceof EditText) {
                ((EditText) view).setText(words[2]);
            } else {
                System.out.println("No text field with the id " + words[1]);
            }
        } else if (words[0].equals("back")) {
            screens.peek().onBackPressed();
        } else {
            System.out.println("Say: tap TEXT | type ID TEXT | back | quit");
        }
    }

    /** Follows the screens that the app opened or closed, then prints the top one and writes its picture. */
    private void show() {
        Ui.settle(1500);
        try {
            for (Intent next; (next = shadowOf(screens.peek()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) { // others, such as the permission request, are the system's
                    open(next);
                    return;
                }
            }
        } catch (ClassNotFoundException e) {
            System.out.println("Cannot open " + e.getMessage());
        }
        while (!screens.isEmpty() && screens.peek().isFinishing()) {
            screens.pop();
        }
        if (screens.isEmpty()) {
            System.out.println("The app has closed.");
            return;
        }
        Activity activity = screens.peek();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        for (String text : Ui.texts(root)) {
            System.out.println("  " + text);
        }
        for (View view : fields(root)) {
            System.out.println("  [field " + activity.getResources().getResourceEntryName(view.getId()) + "]");
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("Picture: " + png.getAbsolutePath());
        } catch (Exception e) {
            System.out.println("No picture: " + e);
        }
    }

    private static List<View> fields(View root) {
        List<View> fields = new ArrayList<>();
        collectFields(root, fields);
        return fields;
    }

    private static void collectFields(View view, List<View> fields) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText && view.getId() != View.NO_ID) {
            fields.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectFields(group.getChildAt(i), fields);
            }
        }
    }
}
