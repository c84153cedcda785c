/*
 * Links a WeChat or QQ identity to the account whose token is in SPUtils storage. A tap on either
 * row starts that platform's sign-in. The platform's listener takes the user id (WeChat) or openid
 * (QQ) and calls bindThird, which sends it with the stored token and type 0 or 1. QQ's result
 * comes back through onActivityResult, so qqListener is kept in a field until then. A successful
 * bind changes the row's text.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.login.mvp.model.api.DataServer;
import com.selvolix.aipeiwan.mine.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 账号绑定, opened from the mine tab and the settings with the user's UserInfo under "user_info":
 * shows the phone number the account is bound to, and binds a WeChat ("0") or QQ ("1") account
 * to it: the platform's sign-in gives the openid, which user/third/bindThird links to the logged-in
 * account, so that account can then sign in with it. A bound row says so; the bind is posted
 * under "BINDTHRID" with the user info.
 */
public class BindActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tvWx;
    private TextView tvQq;
    private UserInfo userInfo;
    private Tencent mTencent;
    private IUiListener qqListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_layout);
        findViewById(R.id.ivBack).setOnClickListener(this);
        TextView phone = findViewById(R.id.tvPhone);
        tvWx = findViewById(R.id.tvWx);
        tvQq = findViewById(R.id.tvQq);
        findViewById(R.id.llWx).setOnClickListener(this);
        findViewById(R.id.llQq).setOnClickListener(this);
        // The intent may lack the extra, so userInfo and its user are checked before the phone
        // number is read. A missing or empty number shows the not-bound text.
        userInfo = getIntent().getParcelableExtra("user_info");
        String number = userInfo == null || userInfo.getUser() == null ? null : userInfo.getUser().getPhonenumber();
        phone.setText(TextUtils.isEmpty(number) ? getString(R.string.have_not_bingd_phone) : getString(R.string.mine_bound_phone, number));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.llWx) {
            Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
            // Clears any account ShareSDK holds from an earlier authorization, so the id read in
            // onComplete comes from this sign-in.
            weChat.removeAccount(true);
            weChat.SSOSetting(false);
            weChat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                    // The bind touches views, so it is moved to the UI thread. The platform's
                    // stored user id is what gets sent as openId.
                    runOnUiThread(() -> bindThird(platform.getDb().getUserId(), 0, tvWx));
                }

                @Override
                public void onError(Platform platform, int action, Throwable t) {
                    runOnUiThread(() -> ToastUtils.showShort("授权失败"));
                }

                @Override
                public void onCancel(Platform platform, int action) {
                }
            });
            weChat.showUser(null);
        } else if (id == R.id.llQq) {
            // A new Tencent instance and listener are made on every tap. The listener goes into a
            // field because onActivityResult needs it.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
            qqListener = new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    try {
                        // If the response is not a JSONObject, or has no openid, the cast or
                        // getString throws and the user sees the failure toast.
                        bindThird(((JSONObject) response).getString("openid"), 1, tvQq);
                    } catch (Exception e) {
                        ToastUtils.showShort("授权失败");
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    ToastUtils.showShort("授权失败");
                }

                @Override
                public void onCancel() {
                }
            };
            mTencent.login(this, "all", qqListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with this request code are handed to the Tencent SDK together with
        // qqListener, and every result still reaches super.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void bindThird(String openId, int type, TextView state) {
        // Sends the token saved at login. This uses DataServer's RxJava 1 types, and the
        // subscription is not bound to the activity's lifecycle.
        DataServer.Factory.create().bindThird(SPUtils.getInstance().getString("token"), openId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("绑定失败");
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The server's message is shown for both outcomes. Only a success changes
                        // the row text and posts the event, and the event is skipped when no
                        // UserInfo came with the intent.
                        ToastUtils.showShort(response.getMessage());
                        if (response.isSuccess()) {
                            state.setText(R.string.mineset_bound);
                            if (userInfo != null) {
                                EventBus.getDefault().post(userInfo, "BINDTHRID");
                            }
                        }
                    }
                });
    }
}
