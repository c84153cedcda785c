package com.selvolix.aipeiwan.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Screens;
import com.selvolix.aipeiwan.testing.ServerCalls;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * What the news and circle tests share beyond the shared helpers (testing.*): calls with the
 * device's login, hosting a tab fragment, tapping once a text shows, reading dialogs and toasts.
 */
public class NewsScreens {
    private final Screens screens = new Screens();

    public void close() {
        screens.closeAll();
    }

    /** Calls an endpoint with the token the device holds now; answers the envelope. */
    public static JsonObject call(String path, String... kv) {
        return ServerCalls.call(SPUtils.getInstance().getString("token"), path, kv);
    }

    /** Registers the phone on the server (once) and logs it in on the device (token, userId, user_info); answers the userId. */
    public static int logIn(String phone) {
        SPUtils.getInstance().clear();
        call("user/login/sendMobileCode", "mobile", phone, "type", "0");
        String code = Backend.server().lastCode(phone);
        call("user/login/register", "mobile", phone, "code", code);
        JsonObject data = call("user/login/loginByCode", "mobile", phone, "code", code).getAsJsonObject("data");
        Users.logIn(data.get("token").getAsString());
        return data.get("userId").getAsInt();
    }

    public FragmentActivity host(Fragment fragment) {
        FragmentActivity host = screens.open(FragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = screens.open(type, intent);
        Ui.settle(50);
        return screen;
    }

    public static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Waits for the text to show, then taps it (or the clickable row holding it). */
    public static void tap(View root, String text) {
        waitFor(root, text);
        Screens.tap(root, text);
    }

    public static void waitFor(View root, String text) {
        assertTrue("no " + text + " in " + Ui.texts(root), Ui.idleUntil(() -> Ui.withText(root, text) != null));
    }

    public static boolean toastIs(String text) {
        return Ui.idleUntil(() -> text.equals(Ui.toast()));
    }
}
