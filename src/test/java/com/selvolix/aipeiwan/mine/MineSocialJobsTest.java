package com.selvolix.aipeiwan.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.luck.picture.lib.PictureSelectorActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.CommitUserInfoActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.EditUserCenterActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.FansAndFocusActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.FootRecordActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.PublicDynamicActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SelfUserCenterActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.UserCenterActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.VisitRecordActivity;
import com.selvolix.aipeiwan.mine.video.VideoTrimmerActivity;
import com.selvolix.aipeiwan.mvp.ui.activity.HomeActivity;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Backend;
import com.selvolix.aipeiwan.testing.Screens;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static com.selvolix.aipeiwan.testing.ServerCalls.post;
import static com.selvolix.aipeiwan.testing.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs G2-G6 and G10: profile pages (one's own and another user's), editing a profile field,
 * follows and fans, visitors and footprints, posting a dynamic. Each screen is opened with the
 * intent its route carries, driven through its views, against the replacement server.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineSocialJobsTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private final String run = String.valueOf(1000 + new Random().nextInt(9000));


    @After
    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** G4: another user's page shows their profile, follows and unfollows them, and records the visit. */
    @Test
    public void otherUsersPageFollowsAndRecordsTheVisit() throws Exception {
        String me = Users.logIn(user("访客" + run));
        String other = user("主人" + run);
        JsonObject otherUser = Users.info(other);
        // The visited user is an approved companion for a game: the skills tab lists it.
        Users.verify(other);
        post(other, "god/applyGod2", "gameId", "3", "price", "20", "skillDesc", "带你上分", "voice", "1");
        Users.approve(Integer.parseInt(id(otherUser)));

        Activity page = open(UserCenterActivity.class, new Intent()
                .putExtra("user_key", new Gson().fromJson(otherUser, User.class)));
        View root = page.getWindow().getDecorView();
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("主人" + run) && Ui.withText(root, "关注") != null));
        assertTrue(Ui.texts(root).toString(), Ui.texts(root).contains("粉丝：0"));
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("英雄联盟")));
        assertTrue(Ui.texts(root).containsAll(List.of("技能", "动态", "资料")));

        Ui.withText(root, "关注").performClick();
        assertTrue(Ui.idleUntil(() -> Ui.withText(root, "已关注") != null));
        assertEquals("1", post(me, "user/fans/judgeIsAttention", "attentionUserId", id(otherUser))
                .getAsJsonObject("data").get("isFans").getAsString());
        // The visited user sees the visitor.
        JsonArray visitors = post(other, "user/info/queryVisitRecordList", "pageNum", "1", "pageSize", "20")
                .getAsJsonObject("data").getAsJsonObject("result").getAsJsonArray("visitAndFootRecords");
        assertEquals("访客" + run, visitors.get(0).getAsJsonObject().getAsJsonObject("visitUser").get("userName").getAsString());

        Ui.settle(1100); // the button ignores a second tap right after the first
        Ui.withText(root, "已关注").performClick();
        assertTrue(Ui.idleUntil(() -> Ui.withText(root, "关注") != null));
        assertEquals("0", post(me, "user/fans/judgeIsAttention", "attentionUserId", id(otherUser))
                .getAsJsonObject("data").get("isFans").getAsString());

        // Recreated (turned, say), the page lists the skills again.
        View again = screens.get(screens.size() - 1).recreate().get().getWindow().getDecorView();
        assertTrue(Ui.idleUntil(() -> Ui.texts(again).contains("英雄联盟")));
    }

    /** G4 error path: a closed account's page closes at once (it leaves for /mine/NoUserActivity). */
    @Test
    public void closedAccountPageCloses() throws Exception {
        Users.logIn(user("访客" + run));
        JsonObject gone = Users.info(user("已注销" + run));
        Backend.server().closeAccount(Integer.parseInt(id(gone)));

        Activity page = open(UserCenterActivity.class, new Intent()
                .putExtra("user_key", new Gson().fromJson(gone, User.class)));
        assertTrue("page closed", Ui.idleUntil(page::isFinishing));
    }

    /** G2: one's own page shows the profile and the dynamics strip, inviting a first post when there is none. */
    @Test
    public void ownPageShowsProfileAndDynamics() throws Exception {
        String me = Users.logIn(user("本人" + run));
        post(me, "user/info/updateUserBasicInfo", "interest", "唱歌", "career", "学生");
        Activity page = open(SelfUserCenterActivity.class, selfPage(me));
        View root = page.getWindow().getDecorView();
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("发布你的第一条动态吧～")));
        assertTrue(Ui.texts(root).toString(), Ui.texts(root).containsAll(List.of("本人" + run, "唱歌", "学生")));

        post(me, "user/dynamic/saveDynamicAndAllFile", "content", "今天上分了");
        Activity again = open(SelfUserCenterActivity.class, selfPage(me));
        View root2 = again.getWindow().getDecorView();
        RecyclerView strip = root2.findViewById(R.id.userMessageRecyclerView);
        assertTrue(Ui.idleUntil(() -> !Ui.texts(root2).contains("发布你的第一条动态吧～") && Ui.texts(root2).contains("本人" + run)));
        Ui.settle(300);
        assertEquals(0, strip.getAdapter().getItemCount()); // a text-only dynamic has no tile
    }

    /** G3: the edit screen hides the location and adds a photo to the photo space, which the server keeps. */
    @Test
    public void editsProfileSpaceAndLocation() throws Exception {
        String me = Users.logIn(user("编辑" + run));
        picture("space.png");
        EditUserCenterActivity edit = open(EditUserCenterActivity.class, new Intent());
        View root = edit.getWindow().getDecorView();
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("编辑" + run)));
        Ui.settle(500); // the loaded profile sets the location switch, which the screen saves and reloads

        edit.findViewById(R.id.radio1).performClick();
        assertTrue(Ui.idleUntil(() -> "0".equals(Users.info(me).get("isOpenPlace").getAsString())));

        RecyclerView space = edit.findViewById(R.id.rvAvator);
        Ui.idleUntil(() -> space.getChildCount() == 1);
        space.getChildAt(0).performClick(); // the add tile
        pick(edit, false);
        assertTrue(Ui.idleUntil(() -> space.getAdapter() != null && space.getAdapter().getItemCount() == 2));
        JsonArray spaces = post(me, "user/info/getUserInfoSpaceListByUserId", "id", Users.id(me))
                .getAsJsonObject("data").getAsJsonArray("userInfoSpaceList");
        assertEquals(1, spaces.size());
        assertEquals("1", spaces.get(0).getAsJsonObject().get("type").getAsString());
    }

    /** G3: the nickname edited on its own screen reaches the server, and the edit screen shows it on return. */
    @Test
    public void editsOneProfileField() throws Exception {
        String me = Users.logIn(user("改名" + run));
        EditUserCenterActivity edit = open(EditUserCenterActivity.class, new Intent());
        View root = edit.getWindow().getDecorView();
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("改名" + run)));
        edit.findViewById(R.id.nick).performClick();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        Activity field = open(CommitUserInfoActivity.class, request.intent);
        EditText box = field.findViewById(R.id.commitEditText);
        assertEquals("改名" + run, box.getText().toString());
        box.setText("新名" + run);
        field.onOptionsItemSelected(new RoboMenuItem(R.id.app_bar_commit));
        assertTrue(Ui.idleUntil(field::isFinishing));
        assertEquals("新名" + run, Users.info(me).get("userName").getAsString());
        shadowOf(edit).receiveResult(request.intent, shadowOf(field).getResultCode(), shadowOf(field).getResultIntent());
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("新名" + run)));
    }

    /** G5: the follows tab lists whom I follow, the fans tab who follows me. */
    @Test
    public void listsFollowsAndFans() throws Exception {
        String me = Users.logIn(user("我" + run));
        String idol = user("偶像" + run);
        String fan = user("粉丝" + run);
        post(me, "user/fans/attentionUser", "sellerUserId", Users.id(idol));
        post(fan, "user/fans/attentionUser", "sellerUserId", Users.id(me));

        Activity lists = open(FansAndFocusActivity.class, new Intent());
        View root = lists.getWindow().getDecorView();
        ViewPager pager = root.findViewById(R.id.contentViewPager);
        assertTrue(Ui.idleUntil(() -> Ui.texts(pager.getChildAt(0)).contains("偶像" + run)));
        assertTrue(Ui.texts(root).containsAll(List.of("关注", "粉丝")));
        pager.setCurrentItem(1);
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("粉丝" + run)));
        assertFalse(Ui.texts(pager.getChildAt(0)).contains("粉丝" + run));
    }

    /** G6: my visitors and my footprints; clearing footprints empties them but keeps the visit for the visited. */
    @Test
    public void visitorsAndFootprints() throws Exception {
        String me = Users.logIn(user("常客" + run));
        String host = user("店主" + run);
        String guest = user("来访" + run);
        post(me, "user/info/addVisitRecord", "toUserId", Users.id(host));
        post(guest, "user/info/addVisitRecord", "toUserId", Users.id(me));

        Activity visitors = open(VisitRecordActivity.class, new Intent());
        assertTrue(Ui.idleUntil(() -> Ui.texts(visitors.getWindow().getDecorView()).contains("来访" + run)));

        Activity feet = open(FootRecordActivity.class, new Intent());
        View root = feet.getWindow().getDecorView();
        assertTrue(Ui.idleUntil(() -> Ui.texts(root).contains("店主" + run)));
        feet.onOptionsItemSelected(new RoboMenuItem(R.id.option_clean));
        assertTrue(Ui.idleUntil(() -> !Ui.texts(root).contains("店主" + run)));
        assertEquals(0, post(me, "user/info/queryFootRecordList", "pageNum", "1", "pageSize", "20")
                .getAsJsonObject("data").getAsJsonObject("result").getAsJsonArray("visitAndFootRecords").size());
        assertEquals(1, post(host, "user/info/queryVisitRecordList", "pageNum", "1", "pageSize", "20")
                .getAsJsonObject("data").getAsJsonObject("result").getAsJsonArray("visitAndFootRecords").size());
    }

    /** G10: a dynamic with a picked image is posted and listed on the user's page. */
    @Test
    public void postsADynamicWithAnImage() throws Exception {
        String me = user("发帖" + run);
        Users.verify(me); // verified users may add media
        Users.logIn(me);
        picture("post.png");
        PublicDynamicActivity publish = open(PublicDynamicActivity.class, new Intent());
        View root = publish.getWindow().getDecorView();

        ((EditText) publish.findViewById(R.id.id_editor_detail)).setText("周末一起开黑");
        assertTrue(Ui.texts(root).contains("6/300"));
        RecyclerView grid = (RecyclerView) ((ViewGroup) publish.findViewById(R.id.it_picker_view)).getChildAt(0);
        ((ViewGroup) grid.getChildAt(grid.getChildCount() - 1)).getChildAt(0).performClick(); // the add cell
        pick(publish, true);
        Ui.settle(100);
        assertEquals(2, grid.getAdapter().getItemCount());

        Ui.withText(root, "发布").performClick();
        assertTrue(Ui.idleUntil(publish::isFinishing));
        assertTrue(Ui.idleUntil(() -> "发布成功".equals(toast())));
        JsonObject list = post(me, "user/dynamic/queryUserDynamicList", "id", Users.id(me), "pageNum", "0", "pageSize", "4")
                .getAsJsonObject("data");
        JsonObject row = list.getAsJsonObject("result").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("周末一起开黑", row.get("content").getAsString());
        assertTrue(row.getAsJsonArray("dynamicFileList").get(0).getAsJsonObject().get("coverURL").getAsString().contains("/files/"));

        // The own page shows it as a tile of its dynamics strip.
        Activity page = open(SelfUserCenterActivity.class, selfPage(me));
        RecyclerView strip = page.findViewById(R.id.userMessageRecyclerView);
        assertTrue(Ui.idleUntil(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 1));
        assertFalse(Ui.texts(page.getWindow().getDecorView()).contains("发布你的第一条动态吧～"));
    }

    /** G10 video: a companion picks a video; it is handed on through the trimmer, uploaded and posted; the feed lists it. */
    @Test
    public void postsADynamicWithAVideo() throws Exception {
        String me = user("视频" + run);
        Users.verify(me);
        post(me, "god/applyGod2", "gameId", "1", "price", "20", "skillDesc", "带你上分", "voice", "1");
        Users.approve(Integer.parseInt(Users.id(me))); // companions (type 22) may post videos
        Users.logIn(me);
        video("clip.mp4");
        open(HomeActivity.class, new Intent()); // Home fetches the upload credentials
        PublicDynamicActivity publish = open(PublicDynamicActivity.class, new Intent());
        View root = publish.getWindow().getDecorView();
        ((EditText) publish.findViewById(R.id.id_editor_detail)).setText("看我五杀");
        RecyclerView grid = (RecyclerView) ((ViewGroup) publish.findViewById(R.id.it_picker_view)).getChildAt(0);
        ((ViewGroup) grid.getChildAt(grid.getChildCount() - 1)).getChildAt(0).performClick();
        pick(publish, true);
        Intent trimmer = shadowOf(publish).getNextStartedActivity();
        assertEquals(VideoTrimmerActivity.class.getName(), trimmer.getComponent().getClassName());
        open(VideoTrimmerActivity.class, trimmer);
        Ui.settle(100);
        assertEquals(2, grid.getAdapter().getItemCount());

        Ui.withText(root, "发布").performClick();
        assertTrue(Ui.idleUntil(publish::isFinishing));
        assertTrue(Ui.idleUntil(() -> "发布成功".equals(toast())));
        Users.logInNew(Users.newPhone());
        HomeActivity home = open(HomeActivity.class, new Intent());
        View feed = Screens.showTab(home, "视频");
        assertTrue(Ui.texts(feed).toString(), Ui.idleUntil(() -> Ui.withText(feed, "看我五杀") != null));
    }

    /** G10 error paths of a video: it goes alone; one that cannot be read is refused; removed, it leaves a text post. */
    @Test
    public void aVideoGoesAloneAndCanBeRemoved() throws Exception {
        String me = user("视频" + run);
        Users.verify(me);
        post(me, "god/applyGod2", "gameId", "1", "price", "20", "skillDesc", "带你上分", "voice", "1");
        Users.approve(Integer.parseInt(Users.id(me)));
        Users.logIn(me);
        video("clip.mp4");
        picture("shot.png");
        File clip = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "clip.mp4");
        clip.setLastModified(System.currentTimeMillis() - 60000); // the picture is listed first
        open(HomeActivity.class, new Intent());
        PublicDynamicActivity publish = open(PublicDynamicActivity.class, new Intent());
        View root = publish.getWindow().getDecorView();
        ((EditText) publish.findViewById(R.id.id_editor_detail)).setText("只有文字");
        RecyclerView grid = (RecyclerView) ((ViewGroup) publish.findViewById(R.id.it_picker_view)).getChildAt(0);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        pick(publish, true, 0, 1);
        assertEquals("只能选择一个视频", toast());
        assertEquals(1, grid.getAdapter().getItemCount());

        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        pick(publish, true, 1);
        open(VideoTrimmerActivity.class, shadowOf(publish).getNextStartedActivity());
        Ui.settle(100);
        assertTrue(clip.delete());
        Ui.withText(root, "发布").performClick();
        assertTrue(Ui.idleUntil(() -> "视频封面生成失败".equals(toast())));
        assertFalse(publish.isFinishing());

        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick(); // the video's delete button
        Ui.settle(100);
        Ui.withText(root, "发布").performClick();
        assertTrue(Ui.idleUntil(() -> "发布成功".equals(toast())));
    }

    /** G10 error path: a dynamic needs text; an unverified user gets no media grid. */
    @Test
    public void dynamicNeedsText() throws Exception {
        Users.logIn(user("空帖" + run));
        PublicDynamicActivity publish = open(PublicDynamicActivity.class, new Intent());
        assertEquals(View.GONE, publish.findViewById(R.id.it_picker_view).getVisibility());
        Ui.withText(publish.getWindow().getDecorView(), "发布").performClick();
        assertTrue(Ui.idleUntil(() -> "请输入动态内容".equals(toast())));
        assertFalse(publish.isFinishing());
    }

    // ---- helpers ----

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent.setClassName("com.selvolix.aipeiwan", screen.getName()));
        screens.add(c);
        T a = c.setup().get();
        Ui.settle(50);
        return a;
    }

    /** Puts a small picture where the picker looks (the app's external Pictures folder). */
    private static void picture(String name) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Puts a 4-second 320x240 MP4 where the picker looks: its header boxes (ftyp, moov with mvhd and a video track's tkhd). */
    private static void video(String name) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        ByteBuffer mvhd = ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(4000);
        ByteBuffer tkhd = ByteBuffer.allocate(84).putInt(3).putInt(0).putInt(0).putInt(1).putInt(0).putInt(4000);
        tkhd.position(76);
        tkhd.putInt(320 << 16).putInt(240 << 16);
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(box("ftyp", "isom".getBytes(), new byte[4]));
            out.write(box("moov", box("mvhd", mvhd.array()), box("trak", box("tkhd", tkhd.array()))));
        }
    }

    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] part : parts) {
            size += part.length;
        }
        ByteBuffer box = ByteBuffer.allocate(size).putInt(size).put(type.getBytes());
        for (byte[] part : parts) {
            box.put(part);
        }
        return box.array();
    }

    /** In the picker the screen opened, picks the first file and hands the choice back to the screen. */
    /** Picks the picker's rows (the first when none is named), newest file first. */
    private void pick(Activity screen, boolean multiple, int... rows) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = open(PictureSelectorActivity.class, request.intent);
        ListView files = findList(picker.getWindow().getDecorView());
        for (int row : rows.length == 0 ? new int[] {0} : rows) {
            files.performItemClick(files.getChildAt(row), row, files.getItemIdAtPosition(row));
        }
        if (multiple) {
            Ui.withText(picker.getWindow().getDecorView(), "完成").performClick();
        }
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Ui.settle(100);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The own page as the mine tab opens it: with the profile it holds ("user_info"). */
    private Intent selfPage(String token) {
        JsonObject data = post(token, "user/info/getUserBasicInfo").getAsJsonObject("data");
        return new Intent().putExtra("user_info", new Gson().fromJson(data, UserInfo.class));
    }

    private static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    /** A new user with a complete profile; returns its token. */
    private static String user(String name) {
        return Users.user("userName", name, "sex", "0", "birthday", "1998-05-20");
    }
}
