// Stand-in for the QQ Connect SDK (com.tencent.connect.UserInfo): the signed-in QQ user's profile,
// answered from the QQ identity that the Tencent stand-in keeps, when the token is the one it
// issued (otherwise the token error that QQ's API gives).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final boolean valid = token != null && token.isSessionValid() && Tencent.isIssued(token);
        final JSONObject profile = new JSONObject();
        if (valid) {
            try {
                String openId = token.getOpenId();
                profile.put("ret", 0);
                profile.put("msg", "");
                profile.put("nickname", "QQ用户" + openId.substring(0, 6));
                profile.put("gender", "男");
                profile.put("figureurl_qq_1", "");
                profile.put("figureurl_qq_2", "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (valid) {
                    listener.onComplete(profile);
                } else {
                    listener.onError(new UiError(100030, "token invalid", "openid or access_token is not valid"));
                }
            }
        });
    }
}
