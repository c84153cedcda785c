/*
 * Drives the companion screens of the mine module as Robolectric activities, checking what each
 * shows and the toasts it raises, along with shared preferences, EventBus events and the server's
 * records. Accounts prepares server-side accounts through direct posts; open builds each screen
 * from an explicit intent and records its controller; tap, row, checkBoxOf and tagIn find and
 * press views the way a person would. pickPicture and recordVoice feed a started-for-result
 * screen's answer back to the form. The Events lists, the screens list and lastTap are shared by
 * every step of a test; setUp registers the listener and tearDown unregisters it and destroys each
 * opened screen.
 */
package com.selvolix.aipeiwan.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafe.adriel.androidaudiorecorder.AudioRecorderActivity;

import com.alibaba.security.rp.RPSDK;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.light.android.taggroup.TagGroup;
import com.luck.picture.lib.PictureSelectorActivity;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.SectionGame;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.GodSettingsActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.IdentityActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.OrderTimeSettingsActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.QualificationActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.QualificationInfoActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.QualificationInfoModfiyActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SelectGameActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.GodSettingsAdapter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.SectionGameAdapter;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.selvolix.aipeiwan.testing.Screens.root;
import static com.selvolix.aipeiwan.testing.ServerCalls.post;
import static com.selvolix.aipeiwan.testing.Ui.toast;
import static com.selvolix.aipeiwan.testing.Screens.text;
import static com.selvolix.aipeiwan.testing.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs D2-D5, the companion's side of the mine module: the accept-orders window, managing skills,
 * applying to become a companion and real-person verification. Each screen is opened with the
 * intent its route gives (class and extras), driven through its views, against the replacement
 * server.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GodJobsTest {

    /** The events the home screen and the mine tab wait for. */
    public static class Events {
        /**
         * Each list keeps the payloads of its tag in arrival order, so a test checks a count or
         * the order: one expiryTime event carrying "1" prints as "[1]".
         */
        final List<String> expiryTime = new ArrayList<>();
        final List<String> updateGod = new ArrayList<>();
        final List<String> updateUserInfo = new ArrayList<>();

        /**
         * The tag must equal the one the app posts under; with any other tag the list stays empty
         * and the count assertions fail.
         */
        @Subscriber(tag = "expiryTime")
        public void onExpiryTime(String isOpenOrder) {
            expiryTime.add(isOpenOrder);
        }

        @Subscriber(tag = "update_god")
        public void onUpdateGod(String s) {
            updateGod.add(s);
        }

        @Subscriber(tag = "updateUserInfo")
        public void onUpdateUserInfo(String s) {
            updateUserInfo.add(s);
        }
    }

    /**
     * JUnit makes a new test instance per test method, so these lists start empty in every test.
     */
    private final Events events = new Events();
    /**
     * Every controller that open builds is kept here so tearDown can take each one through the end
     * of its lifecycle, finished or not.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Milliseconds of the latest tap; zero at first, so the first tap computes a negative wait and
     * does not pause.
     */
    private long lastTap;

    @Before
    public void setUp() {
        // Registered before any screen opens, so events posted while a screen is created are also
        // caught.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // d5 switches the verdict to a refusal partway through; resetting it here keeps a failed
        // d5 from leaving later tests with a refusing service.
        RPSDK.setVerdictForTests(RPSDK.AUDIT.AUDIT_PASS);
        EventBus.getDefault().unregister(events);
        // pause, stop, destroy follows the lifecycle order; destroying out of order would trip
        // Robolectric's controller.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    // ---- the jobs ----

    @Test
    public void d2_aGodSetsTheAcceptOrdersWindow() throws Exception {
        Account god = Accounts.god();
        // Order taking is switched on at the server first; the final check confirms that choosing
        // a window leaves it on.
        post(god.token, "user/info/updateUserBasicInfo", "isOpenOrder", "1");
        OrderTimeSettingsActivity screen = open(OrderTimeSettingsActivity.class,
                new Intent().putExtra("user_key", god.user()));
        assertTrue(Ui.idleUntil(() -> Ui.texts(root(screen)).contains("1小时")));
        // Before any choice the stored window is "0".
        assertEquals("0", SPUtils.getInstance().getString("expiryTime"));

        // Choosing the one-hour row stores 60 minutes and a set time, posts one expiryTime event
        // with "1", and closes the screen.
        tap(row(screen, "1小时"));
        assertTrue(Ui.idleUntil(screen::isFinishing));
        assertEquals("设置完成", toast());
        assertEquals("60", SPUtils.getInstance().getString("expiryTime"));
        assertFalse(SPUtils.getInstance().getString("expiryTimeDate").isEmpty());
        assertEquals("[1]", events.expiryTime.toString());
        // The server keeps the same window in minutes, 60 for the one-hour row.
        JsonObject godInfo = post(god.token, "god/getExpiryTime").getAsJsonObject("data").getAsJsonObject("godInfo");
        assertEquals("60", godInfo.get("returnTime").getAsString());
        assertEquals("1", god.info().get("isOpenOrder").getAsString());

        // Opened again, the screen ticks the window the server holds.
        OrderTimeSettingsActivity again = open(OrderTimeSettingsActivity.class, new Intent().putExtra("user_key", god.user()));
        // The screen reads the window back from the server, so only the one-hour row is ticked and
        // the two-hour row stays clear.
        assertTrue(Ui.idleUntil(() -> checkBoxOf(row(again, "1小时")).isChecked()));
        assertFalse(checkBoxOf(row(again, "2小时")).isChecked());
    }

    @Test
    public void d3_aGodSwitchesAndEditsASkill() throws Exception {
        Account god = Accounts.god();
        GodSettingsActivity settings = open(GodSettingsActivity.class, new Intent().putExtra("user", god.user()));
        assertTrue(Ui.idleUntil(() -> Ui.texts(root(settings)).contains("王者荣耀")));
        // The price label comes from the 50 that Accounts.god applied with.
        assertTrue(Ui.texts(root(settings)).toString(), Ui.texts(root(settings)).contains("50币/局"));

        // Take orders.
        CompoundButton taking = checkBoxOf(settings.findViewById(R.id.btn_open_order));
        // A freshly approved companion starts with order taking off; one tap turns it on at the
        // server and posts exactly one updateUserInfo event.
        assertFalse(taking.isChecked());
        tap(taking);
        assertTrue(Ui.idleUntil(() -> "设置成功".equals(toast())));
        assertEquals("1", god.info().get("isOpenOrder").getAsString());
        assertEquals(1, events.updateUserInfo.size());

        // Stop taking orders for the skill.
        CompoundButton open = row(settings, "王者荣耀").findViewById(R.id.game_open_order);
        // The approved skill starts open for orders; tapping its switch closes it, and the server
        // then holds 0.
        assertTrue(open.isChecked());
        // Clearing the earlier success toast keeps it from satisfying the next wait, which shows
        // the same text.
        ShadowToast.reset();
        tap(open);
        assertTrue(Ui.idleUntil(() -> "设置成功".equals(toast())));
        assertEquals(0, Accounts.skills(god).get(0).getAsJsonObject().get("isOpenOrder").getAsInt());

        // A tap on the skill edits it (the route's extra: the skill as JSON).
        tap(row(settings, "王者荣耀"));
        // The edit screen is opened by the test with the adapter's first item serialised by Gson,
        // the extra the route would carry.
        God skill = ((GodSettingsAdapter) ((RecyclerView) settings.findViewById(R.id.recyclerView)).getAdapter()).getItem(0);
        QualificationInfoModfiyActivity edit = open(QualificationInfoModfiyActivity.class,
                new Intent().putExtra("PARCELABLE_GAME", new Gson().toJson(skill)));
        // The title view lives in the core module, so its id comes from the core R class.
        assertEquals("王者荣耀", ((TextView) edit.findViewById(com.selvolix.aipeiwan.core.R.id.toolbar_title)).getText().toString());
        assertEquals("50", text(edit, R.id.etPrice));
        type(edit, R.id.etPrice, "60");
        type(edit, R.id.input_qualification_desc, "国服打野，带飞");
        tap(edit.findViewById(R.id.btnSubmit));
        assertTrue(Ui.idleUntil(edit::isFinishing));
        assertEquals("修改成功", toast());
        // A successful edit posts one update_god event, which is what refreshes the list checked
        // next.
        assertEquals(1, events.updateGod.size());

        // The list shows the new price; the server holds the edit.
        assertTrue(Ui.idleUntil(() -> Ui.texts(root(settings)).contains("60币/局")));
        JsonObject held = Accounts.skills(god).get(0).getAsJsonObject();
        assertEquals(60.0, held.get("price").getAsDouble(), 0);
        assertEquals("国服打野，带飞", held.get("skillDesc").getAsString());
    }

    @Test
    public void d4_aVerifiedUserAppliesAndIsApproved() throws Exception {
        Account user = Accounts.verified(Accounts.user());
        QualificationActivity agreement = open(QualificationActivity.class, new Intent());
        // Without agreeing, next is refused with a toast and the screen stays; once the radio
        // button is checked it finishes.
        tap(agreement, "下一步");
        assertEquals("请大神阅读并同意《喵喵陪练协议》", toast());
        ((RadioButton) agreement.findViewById(R.id.rbAgree)).setChecked(true);
        tap(agreement, "下一步");
        assertTrue(agreement.isFinishing());

        SelectGameActivity select = open(SelectGameActivity.class, new Intent());
        assertTrue(Ui.idleUntil(() -> Ui.texts(root(select)).contains("王者荣耀")));
        assertTrue(Ui.texts(root(select)).contains("手游"));
        ShadowToast.reset();
        tap(row(select, "王者荣耀"));
        Ui.settle(300);
        // No toast after choosing the game means the choice was accepted: the user is verified and
        // has no application for it.
        assertEquals(null, toast());
        // Item 1 of the sectioned adapter is read as the picked game; its getGame() becomes the
        // form's extra.
        SectionGame picked = ((SectionGameAdapter) ((RecyclerView) select.findViewById(R.id.recyclerView)).getAdapter()).getItem(1);

        QualificationInfoActivity form = open(QualificationInfoActivity.class, new Intent().putExtra("PARCELABLE_GAME", picked.getGame()));
        // The wait covers the form's loaded position options and the game's 5-100 price hint, both
        // needed before typing.
        assertTrue(Ui.idleUntil(() -> Ui.texts(root(form)).contains("位置(可多选)") && "5-100".contentEquals(((EditText) form.findViewById(R.id.etPrice)).getHint())));
        tap(tagIn(form, "打野"));
        type(form, R.id.etPrice, "200");
        type(form, R.id.input_qualification_desc, "国服打野");
        tap(form.findViewById(R.id.btnSubmit));
        // 200 lies above the 5-100 range and is refused; 30 passes the price check and then stops
        // at the missing rank picture.
        assertEquals("价格不在范围内", toast());
        type(form, R.id.etPrice, "30");
        tap(form.findViewById(R.id.btnSubmit));
        assertEquals("请添加段位图片", toast());

        pickPicture(form, R.id.qualification_duan_image);
        pickPicture(form, R.id.god_header_image);
        // The recording permission is granted before the record tap so the recorder can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        recordVoice(form);
        tap(form.findViewById(R.id.btnSubmit));
        assertTrue(Ui.idleUntil(() -> "申请提交成功".equals(toast())));
        // After submitting, the form swaps its input section for a reviewing notice.
        assertTrue(form.findViewById(R.id.godReviewing).isShown());
        assertFalse(form.findViewById(R.id.godQualificationMessage).isShown());

        // The application waits for the staff's review; approved, the user is a companion.
        List<Integer> applications = Backend.server().godApplications(user.userId);
        // Exactly one application is waiting; the user type stays "0" until the review approves
        // it, and then reads "22".
        assertEquals(1, applications.size());
        assertEquals("0", user.info().get("userType").getAsString());
        Backend.server().reviewGod(applications.get(0), true);
        assertEquals("22", user.info().get("userType").getAsString());
        // The approved skill carries the form's price 30, the chosen position tag and a stored
        // voice path.
        JsonObject skill = Accounts.skills(user).get(0).getAsJsonObject();
        assertEquals(30.0, skill.get("price").getAsDouble(), 0);
        assertEquals("打野", skill.getAsJsonArray("searchList").get(0).getAsJsonObject().get("twoName").getAsString());
        assertFalse(skill.get("skillVoicepath").getAsString().isEmpty());
    }

    @Test
    public void d5_identityIsVerifiedWhenTheServicePasses() throws Exception {
        Account user = Accounts.user();
        IdentityActivity screen = open(IdentityActivity.class, new Intent());
        // The service's refusal leaves the user unverified.
        RPSDK.setVerdictForTests(RPSDK.AUDIT.AUDIT_NOT);
        tap(screen, "开始认证");
        assertTrue(Ui.idleUntil(() -> "认证失败".equals(toast())));
        assertEquals("0", user.info().get("isCardPass").getAsString());

        RPSDK.setVerdictForTests(RPSDK.AUDIT.AUDIT_PASS);
        tap(screen, "开始认证");
        assertTrue(Ui.idleUntil(screen::isFinishing));
        assertEquals("认证成功", toast());
        // Only the passing attempt posts updateUserInfo, so one event is counted across both
        // attempts.
        assertEquals(1, events.updateUserInfo.size());
        assertEquals("1", user.info().get("isCardPass").getAsString());
    }

    // ---- error paths ----

    /** Who may apply for a game: only verified users, once per game while under review or approved. */
    @Test
    public void applyingIsRefusedUnverifiedOrTwice() throws Exception {
        // A new user is not verified, so choosing a game is refused first.
        Account user = Accounts.user();
        SelectGameActivity select = open(SelectGameActivity.class, new Intent());
        assertTrue(Ui.idleUntil(() -> Ui.texts(root(select)).contains("王者荣耀")));
        tap(row(select, "王者荣耀"));
        assertTrue(Ui.idleUntil(() -> "请先完成实名认证".equals(toast())));

        // Verifying and applying go straight to the server while the list stays open, and each
        // re-tap reads the new state: under review, then approved.
        Accounts.verified(user);
        Accounts.apply(user, "1", 50);
        tap(row(select, "王者荣耀"));
        assertTrue(Ui.idleUntil(() -> "该游戏的申请正在审核中".equals(toast())));
        Backend.server().reviewGod(Backend.server().godApplications(user.userId).get(0), true);
        tap(row(select, "王者荣耀"));
        assertTrue(Ui.idleUntil(() -> "已是该游戏的陪练".equals(toast())));
    }

    /** A skill's edit keeps the price within the game's range and asks for one. */
    @Test
    public void skillEditsAreChecked() throws Exception {
        Account god = Accounts.god();
        JsonObject skill = Accounts.skills(god).get(0).getAsJsonObject();
        // Here the server's own skill JSON is the extra, unlike d3, which serialises the adapter's
        // item.
        QualificationInfoModfiyActivity edit = open(QualificationInfoModfiyActivity.class,
                new Intent().putExtra("PARCELABLE_GAME", skill.toString()));
        assertTrue(Ui.idleUntil(() -> "5.0-100.0".contentEquals(((EditText) edit.findViewById(R.id.etPrice)).getHint())));
        // 101 exceeds the upper bound of 100; an empty price is refused with its own toast; the
        // screen stays open and the server price remains 50.
        type(edit, R.id.etPrice, "101");
        tap(edit.findViewById(R.id.btnSubmit));
        assertEquals("价格不在范围内", toast());
        type(edit, R.id.etPrice, "");
        tap(edit.findViewById(R.id.btnSubmit));
        assertEquals("请选择价格", toast());
        assertFalse(edit.isFinishing());
        assertEquals(50.0, Accounts.skills(god).get(0).getAsJsonObject().get("price").getAsDouble(), 0);
    }

    // ---- the user's side ----

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Setting the class makes any intent explicit, whether a bare one with extras or one
        // captured from a started-for-result request.
        intent.setClassName(RuntimeEnvironment.getApplication(), type.getName());
        // setup takes the activity through create, start and resume so it is visible and its views
        // measurable.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        // A short settle lets work posted during start-up run before the test reads the screen.
        Ui.settle(50);
        return screen.get();
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    private static View row(Activity activity, String text) {
        // The text must appear within the wait; it is then found again and its ancestors are
        // climbed until the parent is a RecyclerView, so the text must sit inside one.
        assertTrue("no " + text, Ui.idleUntil(() -> Ui.withText(root(activity), text) != null));
        View view = Ui.withText(root(activity), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Depth-first search that returns the view itself when it is a switch or check box, else the
     * first such descendant in child order, else null.
     */
    private static CompoundButton checkBoxOf(View view) {
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        }
        // The instanceof check in the loop condition ends the search at once for views that are
        // not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CompoundButton found = checkBoxOf(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Checking the type makes sure the tap lands on a selectable tag, not on a label that shows
     * the same text.
     */
    private static View tagIn(Activity activity, String tag) {
        View found = Ui.withText(root(activity), tag);
        assertNotNull("no tag " + tag, found);
        assertTrue(found instanceof TagGroup.TagView);
        return found;
    }

    /**
     * Fails with the missing text named rather than a null pointer later.
     */
    private void tap(Activity activity, String text) {
        TextView view = Ui.withText(root(activity), text);
        assertNotNull("no " + text + " on the screen", view);
        tap(view);
    }

    /** A person's taps are more than the screens' one-second guards apart. */
    private void tap(View view) {
        // With lastTap 10000 and the clock at 10400, wait is 700 ms and the test settles that
        // long; at 11200, wait is -100 and no pause is made.
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            Ui.settle(wait);
        }
        // A hidden view would accept performClick, so visibility is asserted to keep taps to what
        // a person could reach.
        assertTrue(view.isShown());
        view.performClick();
        // The time is taken right after the click, so the next tap's spacing is measured from the
        // click itself, before the settle.
        lastTap = System.currentTimeMillis();
        Ui.settle(50);
    }

    /** Taps the picture slot, picks the first picture in the picker and hands its result back. */
    private void pickPicture(Activity form, int slot) throws Exception {
        // A 40 by 40 PNG is written once into the app's pictures folder; later calls, such as the
        // header picture after the rank picture, reuse it.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File picture = new File(dir, "rank.png");
        if (!picture.exists()) {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        tap(form.findViewById(slot));
        // The slot's tap starts the picker for a result; that request's intent opens the picker
        // and later carries the answer back.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        PictureSelectorActivity picker = open(PictureSelectorActivity.class, request.intent);
        ListView list = (ListView) Ui.withText(root(picker), "rank.png").getParent();
        // The first list row at position 0 is taken as the picture, which relies on it being the
        // file listed.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        // The form receives the picker's own result code and data, as if the picker had returned
        // normally.
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps record, records a moment on the recording screen and hands its result back. */
    private void recordVoice(Activity form) {
        tap(form.findViewById(R.id.qualification_voice_record));
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull("no recorder", request);
        Activity recorder = open(AudioRecorderActivity.class, request.intent);
        tap(recorder, "录音");
        // A 300 ms pause between record and done gives the recording some length.
        Ui.settle(300);
        tap(recorder, "完成");
        assertTrue(recorder.isFinishing());
        // The form is handed RESULT_OK only after the recorder is shown to have finished with that
        // code.
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(recorder).getResultIntent());
    }

    // ---- accounts as earlier visits would have left them ----

    static final class Account {
        /**
         * The token signs every server call made for the account; the user id looks up its skills
         * and applications.
         */
        final String token;
        final int userId;

        Account(String token, int userId) {
            this.token = token;
            this.userId = userId;
        }

        /**
         * Each call fetches the profile again, so assertions see the server's state after the
         * latest action.
         */
        JsonObject info() {
            return Users.info(token);
        }

        /** The user as the mine tab holds it. */
        User user() {
            return new Gson().fromJson(info(), User.class);
        }
    }

    static final class Accounts {

        /** A new logged-in user with a complete profile; the app holds its login. */
        static Account user() {
            String phone = Users.newPhone();
            String token = Users.register(phone).get("token").getAsString();
            // The name joins a fixed prefix with the phone's characters from index 7 on, the last
            // four for an 11-digit number.
            post(token, "user/info/updateUserBasicInfo", "userName", "陪玩" + phone.substring(7), "sex", "1", "birthday", "1999-03-08");
            // saveLogin stores the login in the app, so the screens act as this user; its reply
            // supplies the user id.
            int userId = Users.saveLogin(token).getAsJsonObject("user").get("userId").getAsInt();
            return new Account(token, userId);
        }

        /**
         * Returns the same account so calls chain, as in verified(user()).
         */
        static Account verified(Account a) {
            Users.verify(a.token);
            return a;
        }

        static void apply(Account a, String gameId, int price) {
            // The multipart form mirrors the application screen's: one position tag, price,
            // description, voice length and a three-byte WAV file.
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("gameId", gameId)
                    .addFormDataPart("searchs", "[{\"oneName\":\"位置\",\"twoName\":\"中单\"}]")
                    .addFormDataPart("price", String.valueOf(price))
                    .addFormDataPart("skillDesc", "稳定上分")
                    .addFormDataPart("voice", "2")
                    .addFormDataPart("skillVoiceFile", "voice.wav", RequestBody.create(MediaType.parse("audio/wav"), new byte[]{1, 2, 3}))
                    .build();
            post(a.token, "god/applyGod2", body);
        }

        /** A verified user whose application for 王者荣耀 at 50 was approved. */
        static Account god() {
            // The approval goes through Users.approve rather than a review of the listed
            // application.
            Account a = verified(user());
            apply(a, "1", 50);
            Users.approve(a.userId);
            return a;
        }

        static com.google.gson.JsonArray skills(Account a) {
            // Only the first page of up to 20 skills is read, taken from data.gods.gods.
            return post(a.token, "god/getGodsByUserId", "id", String.valueOf(a.userId), "pageNum", "1", "pageSize", "20")
                    .getAsJsonObject("data").getAsJsonObject("gods").getAsJsonArray("gods");
        }
    }
}
