package com.selvolix.aipeiwan.news;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Ui;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the news and circle tests share: users made on the server, logging in on the device,
 * opening screens the way the app does, tapping, reading dialogs and toasts.
 */
public class NewsScreens {

    /** Any endpoint, form fields in, the envelope out. */
    public interface Api {
        @FormUrlEncoded
        @POST("{path}")
        Observable<JsonObject> call(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, String> fields);
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    /** Calls an endpoint with the token the device holds now; answers the envelope. */
    public static JsonObject call(String path, String... kv) {
        Map<String, String> fields = new java.util.HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            fields.put(kv[i], kv[i + 1]);
        }
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(Api.class).call(path, fields).blockingFirst();
    }

    /** Registers the phone on the server and logs it in on the device (token, userId, user_info); answers the userId. */
    public static int logIn(String phone) {
        SPUtils.getInstance().clear();
        call("user/login/sendMobileCode", "mobile", phone, "type", "0");
        String code = Backend.server().lastCode(phone);
        call("user/login/register", "mobile", phone, "code", code);
        JsonObject data = call("user/login/loginByCode", "mobile", phone, "code", code).getAsJsonObject("data");
        SPUtils.getInstance().put("token", data.get("token").getAsString());
        SPUtils.getInstance().put("userId", data.get("userId").getAsString());
        SPUtils.getInstance().put("user_info", call("user/info/getUserBasicInfo").get("data").toString());
        return data.get("userId").getAsInt();
    }

    public FragmentActivity host(Fragment fragment) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        screens.add(host);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host.get();
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        Ui.settle(50);
        return screen.get();
    }

    public static Intent nextScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        assertTrue("no screen opened", Ui.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        return next[0];
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Waits for the text to show, then taps it (or the clickable row holding it). */
    public static void tap(View root, String text) {
        waitFor(root, text);
        View target = Ui.withText(root, text);
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        Ui.settle(50);
    }

    public static void waitFor(View root, String text) {
        assertTrue("no " + text + " in " + Ui.texts(root), Ui.idleUntil(() -> Ui.withText(root, text) != null));
    }

    /** The text of the last toast, also when it is shown in a view of its own (ToastUtils). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String text = textIn(((android.view.ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    public static boolean toastIs(String text) {
        return Ui.idleUntil(() -> text.equals(toast()));
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }
}
