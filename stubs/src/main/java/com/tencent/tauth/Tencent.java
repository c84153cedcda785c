// Stand-in for the QQ Connect SDK (com.tencent.tauth.Tencent): QQ sign-in without the QQ app or
// Tencent's servers. login completes at once with this device's QQ identity, which the stand-in
// makes on first use and keeps for the process (a stable openid per app id), and hands it to the
// listener the caller registers, as QQ would after the user approves.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tencent {

    /** Per app id: the QQ account signed in on this device, {openid, access_token}. */
    private static final Map<String, String[]> ACCOUNTS = new HashMap<>();
    private static final long EXPIRES_IN_SECONDS = 7776000L;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Signs in with QQ for the given scope; the result goes to listener on the main thread. */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject response = new JSONObject();
        try {
            String[] account = account(token.getAppId());
            response.put("ret", 0);
            response.put("openid", account[0]);
            response.put("access_token", account[1]);
            response.put("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
            response.put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(response);
                }
            }
        });
        return 0;
    }

    /**
     * Forwards a QQ result delivered through onActivityResult. login here answers directly, so no
     * result is ever pending: this reports that it handled nothing.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** The QQ account of this device for appId: made on first use, then kept. */
    private static synchronized String[] account(String appId) {
        String[] account = ACCOUNTS.get(appId);
        if (account == null) {
            account = new String[]{hex32(), hex32()};
            ACCOUNTS.put(appId, account);
        }
        return account;
    }

    /** Whether token holds the openid and access token that QQ issued for its app id. */
    public static synchronized boolean isIssued(QQToken token) {
        String[] account = ACCOUNTS.get(token.getAppId());
        return account != null && account[0].equals(token.getOpenId()) && account[1].equals(token.getAccessToken());
    }

    private static String hex32() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
