/*
 * Tests the profile form a new user fills after the first login, and that leaving the form logs
 * out. A test logs in a new user, opens the form through its ARouter route and takes the intent
 * ARouter started. The shared Screens helper builds each screen and closes all of them after the
 * test. Each step is checked on the server, where the game, avatar, name, sex, birthday and
 * completion flag are read back from the user's info.
 */
package com.selvolix.aipeiwan.mvp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.selvolix.aipeiwan.R;
import com.selvolix.aipeiwan.mvp.ui.activity.EditUserInfoActivity;
import com.selvolix.aipeiwan.testing.AppTestRunner;
import com.selvolix.aipeiwan.testing.Screens;
import com.selvolix.aipeiwan.testing.Ui;
import com.selvolix.aipeiwan.testing.Users;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.selvolix.aipeiwan.testing.Screens.dialogWith;
import static com.selvolix.aipeiwan.testing.Screens.root;
import static com.selvolix.aipeiwan.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A6: completing the profile after the first login, and the screen's logout. */
@RunWith(AppTestRunner.class)
public class EditUserInfoTest {
    private final Screens screens = new Screens();


    @After
    public void close() {
        screens.closeAll();
    }

    /** Opens the screen by its route, as the mine tab does for a profile not yet complete. */
    private EditUserInfoActivity open() {
        // Navigates without a context; the started intent is then read from the application's
        // record of started activities.
        ARouter.getInstance().build("/app/EditUserInfoActivity").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return screens.open(EditUserInfoActivity.class, intent);
    }

    @Test
    public void a6_completesTheProfile() throws Exception {
        String token = Users.logInNew("13622220011");
        EditUserInfoActivity edit = open();
        // The mine tab opens the route on each user-info reply: the form on top takes them, one form stays.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, edit.getPackageManager().getActivityInfo(edit.getComponentName(), 0).launchMode);
        View root = root(edit);
        // The game choices load from the server, so the test waits until one shows.
        assertTrue(Ui.idleUntil(() -> Ui.withText(root, "和平精英") != null));

        tap(root, "和平精英");
        // Tapping a game saves it at once; 和平精英 is stored as game id 2.
        assertTrue(Ui.idleUntil(() -> Users.info(token).get("gameId").getAsInt() == 2));

        // A 40 by 40 PNG in the app's pictures directory, for the picker to list by its file name.
        File picture = new File(edit.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(edit.findViewById(R.id.update_user_image));
        // The avatar button starts the picker for a result; the same intent goes back with the
        // result.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        PictureSelectorActivity picker = screens.open(PictureSelectorActivity.class, pick.intent);
        tap(root(picker), "me.png");
        shadowOf(edit).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The avatar path on the server stops being empty once the upload has finished.
        assertTrue(Ui.idleUntil(() -> !Users.info(token).get("avatarpath").getAsString().isEmpty()));

        ((EditText) edit.findViewById(R.id.nike)).setText("小明");
        tap(edit.findViewById(R.id.birthday));
        AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
        // Sets 2000 on the first number picker found in the date dialog; the birthday assert below
        // shows that this picker is the year.
        firstPicker(date.getWindow().getDecorView()).setValue(2000);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // Male is stored as sex 0.
        tap(edit.findViewById(R.id.sex_male));

        tap(root, "完成");
        // Finishing first asks for confirmation, because sex and birthday cannot be changed later.
        Dialog ensure = dialogWith("性别和生日不可修改，请确认填写为真实信息");
        tap(ensure.getWindow().getDecorView(), "确定");
        assertTrue(Ui.idleUntil(edit::isFinishing));

        JsonObject user = Users.info(token);
        assertEquals("小明", user.get("userName").getAsString());
        assertEquals("0", user.get("sex").getAsString());
        assertTrue(user.get("birthday").getAsString().startsWith("2000-"));
        // isInfo 1 marks the profile complete.
        assertEquals("1", user.get("isInfo").getAsString());
    }

    @Test
    public void backLogsOut() {
        Users.logInNew("13622220012");
        EditUserInfoActivity edit = open();
        // Back on this form finishes it and clears the saved token.
        edit.onBackPressed();
        assertTrue(Ui.idleUntil(edit::isFinishing));
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    private static NumberPicker firstPicker(View view) {
        // Searches depth-first in child order and returns the first NumberPicker met, or null when
        // the tree has none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
