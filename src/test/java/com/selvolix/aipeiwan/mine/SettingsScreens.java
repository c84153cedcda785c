package com.selvolix.aipeiwan.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SettingActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SettingPasswordActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.YiJianActivity;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Ui;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screens' shared part of the tests: a logged-in user made on the replacement server,
 * the screens opened as the app opens them, and the user's taps and reads.
 */
abstract class SettingsScreens {

    /** Listens for the event that the home screen waits for to reopen the login. */
    public static class Events {
        final List<String> logout = new ArrayList<>();

        @Subscriber(tag = "logoutSuccess")
        public void onLogout(String message) {
            logout.add(message);
        }
    }

    final Events events = new Events();
    final List<ActivityController<?>> screens = new ArrayList<>();
    String token;
    String phone;

    @Before
    public void logIn() throws Exception {
        SPUtils.getInstance().clear();
        EventBus.getDefault().register(events);
        phone = String.format("139%08d", new Random().nextInt(100_000_000));
        token = register(phone);
        // As the login does: the session and the user info it reads after logging in.
        JsonObject info = post(token, "user/info/getUserBasicInfo").getAsJsonObject("data");
        SPUtils.getInstance().put("token", token);
        SPUtils.getInstance().put("userId", info.getAsJsonObject("user").get("userId").getAsString());
        SPUtils.getInstance().put("user_info", info.toString());
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(events);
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
        UserInfo info = com.blankj.utilcode.util.GsonUtils.getGson()
                .fromJson(SPUtils.getInstance().getString("user_info"), UserInfo.class);
        return new Intent(RuntimeEnvironment.getApplication(), SettingPasswordActivity.class).putExtra("user_info", info);
    }

    /** Picks the feedback type at that index in the type picker. */
    void pickType(YiJianActivity feedback, int index) {
        feedback.findViewById(R.id.tvType).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(index);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.settle(50);
    }

    /** Taps the add tile, picks the first picture in the picker and returns to the form. */
    void addScreenshot(YiJianActivity feedback) {
        RecyclerView tiles = feedback.findViewById(R.id.rvAvator);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 300);
        tiles.getChildAt(0).performClick();
        Intent pick = nextScreen();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        tap(root(picker), "完成");
        shadowOf(feedback).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Ui.settle(50);
    }

    static File picture() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        Ui.settle(50);
        return screen.get();
    }

    Intent nextScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        assertTrue("no screen opened", Ui.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static void tap(Activity activity, String text) {
        tap(root(activity), text);
    }

    static void tap(View root, String text) {
        TextView view = Ui.withText(root, text);
        assertNotNull("no " + text + " in " + Ui.texts(root), view);
        // A row's click goes to the row, not to its label.
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        Ui.settle(50);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the last toast, also when it is shown in a view of its own (ToastUtils). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return textIn(toast.getView());
    }

    static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = textIn(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    // ---- the server, as earlier visits would have left it ----

    /** Registers and logs in a new phone; returns its token. */
    static String register(String phone) throws Exception {
        post("", "user/login/sendMobileCode", "mobile", phone, "type", "0");
        post("", "user/login/register", "mobile", phone, "code", Backend.server().lastCode(phone));
        post("", "user/login/sendMobileCode", "mobile", phone, "type", "1");
        return post("", "user/login/loginByCode", "mobile", phone, "code", Backend.server().lastCode(phone))
                .getAsJsonObject("data").get("token").getAsString();
    }

    static JsonObject post(String token, String path, String... kv) throws Exception {
        JsonObject reply = call(token, path, kv);
        assertEquals(path + ": " + reply, "1", reply.get("success").getAsString());
        return reply;
    }

    static JsonObject call(String token, String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(kv[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + "/xfd9w4kFeljds/app/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("Authorization", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            in.transferTo(bytes);
        }
        return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
    }
}
