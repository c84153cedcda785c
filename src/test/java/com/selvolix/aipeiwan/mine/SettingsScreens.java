/*
 * Sets up each settings test with a newly registered, logged-in user, and gives helpers that open
 * screens and act on them as a user would. Before each test it registers an event listener and
 * logs in; after it, the listener is unregistered and every screen opened through open is taken
 * through pause, stop and destroy. Screens are built with Robolectric from real intents. A tap
 * finds a view by its text and climbs to the clickable row holding it. The dialog and picker
 * helpers read whichever dialog was shown last, so each must run right after the tap that shows
 * that dialog.
 */
package com.selvolix.aipeiwan.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SettingActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SettingPasswordActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.YiJianActivity;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.selvolix.aipeiwan.testing.Screens.nextScreen;
import static com.selvolix.aipeiwan.testing.Screens.root;
import static com.selvolix.aipeiwan.testing.Screens.text;
import static com.selvolix.aipeiwan.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screens' shared part of the tests: a logged-in user made on the replacement server,
 * the screens opened as the app opens them, and the user's taps and reads.
 */
abstract class SettingsScreens {

    /** Listens for the event that the home screen waits for to reopen the login. */
    public static class Events {
        /**
         * Every message posted with the logoutSuccess tag since this test's login, in arrival
         * order; empty means no logout was posted.
         */
        final List<String> logout = new ArrayList<>();

        @Subscriber(tag = "logoutSuccess")
        public void onLogout(String message) {
            logout.add(message);
        }
    }

    final Events events = new Events();
    /**
     * Controllers of the screens opened by open, kept so close can end each one; the picker that
     * addScreenshot builds directly with Robolectric is not in it.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();
    String token;
    String phone;

    @Before
    public void logIn() {
        // Registered before logging in, so a logout posted at any point of the test is caught.
        EventBus.getDefault().register(events);
        phone = Users.newPhone();
        // As the login does: the session and the user info it reads after logging in.
        token = Users.logIn(Users.register(phone).get("token").getAsString());
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(events);
        // Ends the screens in the order they were opened.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    // ---- the user's side ----

    /** The settings screen as the mine tab opens it. */
    SettingActivity openSettings() {
        return open(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
    }

    Intent passwordIntent() {
        // Rebuilds the UserInfo from the JSON saved under user_info, so it holds only what the
        // login stored; call it after logIn has run.
        UserInfo info = com.blankj.utilcode.util.GsonUtils.getGson()
                .fromJson(SPUtils.getInstance().getString("user_info"), UserInfo.class);
        return new Intent(RuntimeEnvironment.getApplication(), SettingPasswordActivity.class).putExtra("user_info", info);
    }

    /** Picks the feedback type at that index in the type picker. */
    void pickType(YiJianActivity feedback, int index) {
        // The type field opens a list dialog, and the next line takes the latest AlertDialog, so
        // no other dialog may appear between this click and the pick.
        feedback.findViewById(R.id.tvType).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(index);
        // The positive button confirms the clicked item before the form is given time to update.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.settle(50);
    }

    /** Taps the add tile, picks the first picture in the picker and returns to the form. */
    void addScreenshot(YiJianActivity feedback) {
        RecyclerView tiles = feedback.findViewById(R.id.rvAvator);
        // Measuring and laying out the list at 1080 by 300 makes it create its item views; without
        // this, getChildAt(0) has nothing to return.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 300);
        tiles.getChildAt(0).performClick();
        // The add tile starts the picture picker; its intent is read here and passed back later
        // with the result.
        Intent pick = nextScreen();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        // Reaches the picture list by its position inside the picker's content view: the second
        // child of that view's first child.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Selects the first listed picture; 完成 then finishes the picker with its result set.
        list.performItemClick(list.getChildAt(0), 0, 0);
        tap(root(picker), "完成");
        // Hands the picker's result code and data to the form as if the picker had returned, using
        // the intent that started it.
        shadowOf(feedback).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Ui.settle(50);
    }

    static File picture() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The pictures directory may not exist yet.
        dir.mkdirs();
        File file = new File(dir, "screenshot.png");
        // Writes a 20 by 20 PNG, replacing any screenshot.png from an earlier call; the stream is
        // closed before the file is returned.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails early when the intent would start a different screen; the intent must name a
        // component.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and makes the screen visible, so the returned screen is
        // ready to tap.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        Ui.settle(50);
        return screen.get();
    }

    static View dialogRoot() {
        // Only the dialog shown last is seen; asserting here gives a clear message instead of a
        // null failure on the next line.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    static void tap(Activity activity, String text) {
        tap(root(activity), text);
    }

    static void tap(View root, String text) {
        TextView view = Ui.withText(root, text);
        assertNotNull("no " + text + " in " + Ui.texts(root), view);
        // A row's click goes to the row, not to its label.
        View target = view;
        // Climbs from the label to its first clickable ancestor; if no ancestor is clickable, it
        // stops at the topmost View and clicks that.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        Ui.settle(50);
    }

}
