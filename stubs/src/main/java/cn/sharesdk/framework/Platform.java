// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): third-party sign-in without the
// platform's app or servers. showUser signs in with this device's account on the platform, which
// the stand-in makes on first use and keeps for the process (a stable openid per platform), stores
// it in getDb() and reports it to the registered PlatformActionListener. Like the platform's app
// returning to the caller, it then opens the app's <package>.wxapi.WXEntryActivity when the app
// declares one.
package cn.sharesdk.framework;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;

    /** Per platform name: the account signed in on this device, {openid, unionid, token}. */
    private static final Map<String, String[]> ACCOUNTS = new HashMap<>();

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Whether to sign in through the platform's app (SSO) or its web page; both end alike here. */
    public void SSOSetting(boolean disable) {
    }

    /** Forgets the signed-in account, so the next action signs in again. */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /** Signs in if needed and fetches the profile of account (null: the signed-in user). */
    public void showUser(String account) {
        String[] user = account(getName());
        final String name = getName() + "用户" + user[0].substring(user[0].length() - 4);
        db.put(user[0], name, "", user[2]);
        final HashMap<String, Object> res = new HashMap<>();
        res.put("openid", user[0]);
        res.put("unionid", user[1]);
        res.put("nickname", name);
        res.put("headimgurl", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
                returnToApp();
            }
        });
    }

    private void returnToApp() {
        Context app = Utils.getApp();
        Intent intent = new Intent().setComponent(new ComponentName(app, app.getPackageName() + ".wxapi.WXEntryActivity"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (app.getPackageManager().resolveActivity(intent, 0) != null) {
            app.startActivity(intent);
        }
    }

    private static synchronized String[] account(String platform) {
        String[] account = ACCOUNTS.get(platform);
        if (account == null) {
            account = new String[]{"o" + id(27), "o" + id(27), id(32)};
            ACCOUNTS.put(platform, account);
        }
        return account;
    }

    private static String id(int length) {
        return (UUID.randomUUID().toString() + UUID.randomUUID()).replace("-", "").substring(0, length);
    }
}
