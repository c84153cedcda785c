/*
 * Phone sign-in screen offering SMS-code login, password login, registration by code for unknown
 * numbers, and WeChat or QQ third-party login. Tapping the countdown view asks the presenter
 * whether the phone exists; isUserExists stores the answer in isExits, starts a 60-second
 * countdown and requests a code, and the login button later uses loginType and isExits to choose
 * between login and register. Events on the wxlogin EventBus tag and QQ authorization through
 * BaseUiListener both lead to getUserByOpenId, which opens LoginBindActivity or calls loginThrid;
 * events on the bind tag call loginThrid directly. A successful login cancels the countdown, sets
 * LOGIN_SUCCESS, posts loginSuccess and queries user info when a token exists, and that query's
 * completion finishes the activity.
 */
package com.selvolix.aipeiwan.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jess.arms.di.component.AppComponent;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.login.R;
import com.selvolix.aipeiwan.login.R2;
import com.selvolix.aipeiwan.login.app.LoginContains;
import com.selvolix.aipeiwan.login.di.component.DaggerLoginComponent;
import com.selvolix.aipeiwan.login.mvp.contract.LoginContract;
import com.selvolix.aipeiwan.login.mvp.model.api.DataServer;
import com.selvolix.aipeiwan.login.mvp.model.entity.BaseEvent;
import com.selvolix.aipeiwan.login.mvp.model.entity.EasyUser;
import com.selvolix.aipeiwan.login.mvp.model.entity.UserBean;
import com.selvolix.aipeiwan.login.mvp.presenter.LoginPresenter;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseAipeiwanActivity<LoginPresenter> implements LoginContract.View {

    public static final long TIME_INTERVAL = 1000;
    @BindView(R2.id.layout_input_phone)
    TextInputLayout layoutInputPhone;
    @BindView(R2.id.countDownTimer)
    TextView countDownTimer;
    @BindView(R2.id.input_phone)
    TextInputEditText inputPhone;

    @BindView(R2.id.layout_input_code)
    RelativeLayout layoutInputCode;

    @BindView(R2.id.input_code)
    TextInputEditText inputCode;

    @BindView(R2.id.layout_input_password)
    TextInputLayout layoutInputPassword;

    @BindView(R2.id.input_password)
    TextInputEditText inputPassword;

    @BindView(R2.id.btn_login)
    TextView btnLogin;

    @BindView(R2.id.btn_login_with_code)
    TextView btnLoginWithCode;


    @BindView(R2.id.btn_forget_password)
    TextView btnForgetPassword;
    @BindView(R2.id.btn_login_with_password)
    TextView btnLoginWithPassword;
    @BindView(R2.id.tvxy)
    TextView tvxy;
    @BindView(R2.id.tvys)
    TextView tvys;

    @BindView(R2.id.ivwx)
    ImageView ivwx;
    @BindView(R2.id.ivqq)
    ImageView ivqq;
    // 17: login by code, 18: login by password
    private int loginType = LoginContains.LOGIN_TYPE_CODE;
    /**
     * Time of the last accepted click. A click counts only if more than 1000 ms have passed: after
     * one at 5000, a click at 5800 is dropped and one at 6001 is handled.
     */
    private long mLastClickTime = 0;
    /**
     * Answer from the last isUserExists call; it stays false until a code has been requested, so a
     * code-mode login before that goes to register.
     */
    private boolean isExits;
    /**
     * Created anew on each QQ tap and read again by BaseUiListener to store the returned open id
     * and access token.
     */
    private Tencent mTencent;
    private BaseUiListener mIUiListener;
    private UserInfo mUserInfo;

    /**
     * Sixty-second countdown ticking once a second; while it runs the code button is disabled and
     * shows the remaining seconds (42980 ms shows as 42), and onFinish re-enables it with retry
     * text. The null checks cover ticks arriving while the view is not bound.
     */
    CountDownTimer countDownTimerHandler = new CountDownTimer(1000 * 60, TIME_INTERVAL) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (countDownTimer != null) {
                countDownTimer.setEnabled(false);
                countDownTimer.setText(String.format(getString(R.string.txt_code_time), millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            if (countDownTimer != null) {
                countDownTimer.setEnabled(true);
                countDownTimer.setText("重新获取");
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        // Builds the login component from the app component and this view and injects mPresenter,
        // which every later presenter call depends on.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        inputCode.clearFocus();
    }

    @Override
    public boolean isShowBacking() {
        return false;
    }

    @OnClick({R2.id.btn_login, R2.id.countDownTimer, R2.id.btn_forget_password, R2.id.btn_login_with_code, R2.id.btn_login_with_password, R2.id.tvxy, R2.id.tvys, R2.id.ivwx, R2.id.ivqq})
    public void onClick(View view) {
        int id = view.getId();
        long currentTime = System.currentTimeMillis();
        // Clicks within 1000 ms of the last accepted one fall through with no action and do not
        // move mLastClickTime.
        if (currentTime - mLastClickTime > 1000) {
            if (id == R.id.btn_login) {
                // In code mode a known number logs in with the code and an unknown one registers
                // with it; password mode always logs in with the password.
                if (isLoginWithCode(loginType)) {
                    if (isExits) {
                        toLogin(inputPhone.getText().toString(), inputCode.getText().toString());
                    } else {
                        toRegister(inputPhone.getText().toString(), inputCode.getText().toString());
                    }
                } else {
                    toLogin(inputPhone.getText().toString(), inputPassword.getText().toString());
                }
            } else if (id == R.id.tvxy) {
                startActivity(new Intent(this, HelpActivity.class).putExtra("type", 1));
            } else if (id == R.id.tvys) {
                startActivity(new Intent(this, HelpActivity.class).putExtra("type", 2));
            } else if (id == R.id.countDownTimer) {
                checkUserIfExistsWithPhone();
            } else if (id == R.id.btn_forget_password) {

            } else if (id == R.id.btn_login_with_code) {
                updateLoginUI(LoginContains.LOGIN_TYPE_CODE);
            } else if (id == R.id.btn_login_with_password) {
                updateLoginUI(LoginContains.LOGIN_TYPE_PASSWORD);
            } else if (id == R.id.ivwx) {

                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                // Clears the stored WeChat account before showUser so authorization runs again;
                // showUser(null) attaches no callback at this point.
                weChat.removeAccount(true);
                weChat.SSOSetting(false);
                weChat.showUser(null);

            } else if (id == R.id.ivqq) {

                // A fresh Tencent instance and listener are made on each tap; login reports
                // through mIUiListener, either directly or through onActivityResult.
                mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                        this.getApplicationContext());
                mIUiListener = new BaseUiListener();
                mTencent.login(LoginActivity.this, "all", mIUiListener);

            }
            mLastClickTime = currentTime;
        }

    }


    private void checkUserIfExistsWithPhone() {
        mPresenter.ifExistWithPhone(inputPhone.getText().toString());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 11101 is forwarded to the Tencent SDK with mIUiListener; super runs
        // for every result.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Cancels the countdown, hides the keyboard, sets LOGIN_SUCCESS and posts loginSuccess before
     * querying user info. The query runs only when a non-empty token is stored, and only its
     * completion finishes the screen, so with no token the activity stays open.
     */
    @Override
    public void onLoginComplete(EasyUser user) {

        if (countDownTimerHandler != null) {
            countDownTimerHandler.cancel();
        }
        KeyboardUtils.hideSoftInput(LoginActivity.this);
        setResult(LoginContains.LOGIN_SUCCESS);

        EventBus.getDefault().post("loginSuccess","loginSuccess");

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token")))
            mPresenter.queryUserInfo(user.getUserId());
    }

    @Override
    public void onSendCodeComplete(boolean hasSend, String message) {
        ToastUtils.showShort(hasSend ? "发送成功" : message);

    }

    /**
     * The second argument holds either the SMS code or the password; loginType decides which
     * presenter call receives it.
     */
    @Override
    public void toLogin(String account, String password) {
        if (isLoginWithCode(loginType)) {
            mPresenter.loginByCode(account, password);
        } else {
            mPresenter.loginByPassword(account, password);
        }


    }

    @Override
    public void toRegister(String phone, String code) {
        mPresenter.register(phone, code);
    }

    @Override
    public void onLoginFailed(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Both answers start the countdown and send a code, with 1 as the second argument for an
     * existing number and 0 for a new one. The flag stored here decides whether the next code-mode
     * login logs in or registers.
     */
    @Override
    public void isUserExists(boolean isExits) {

        this.isExits = isExits;
        if (isExits) {
            // 有返回,就是存在 ,那就发送老的
            countDownTimerHandler.start();
            mPresenter.sendMobileCode(inputPhone.getText().toString(), "1");
        } else {
            //没有返回，表示新用户注册
            countDownTimerHandler.start();
            mPresenter.sendMobileCode(inputPhone.getText().toString(), "0");
        }

    }

    @Override
    public void onQueryUserComplete() {
        finish();
    }


    /**
     * Stores the mode and swaps the views: code mode shows the code input and the
     * switch-to-password button and hides the password input and the switch-to-code button, and
     * password mode does the reverse. Each view is null-checked before use.
     */
    private void updateLoginUI(int loginType) {
        this.loginType = loginType;
        if (layoutInputCode != null)
            layoutInputCode.setVisibility(isLoginWithCode(loginType) ? View.VISIBLE : View.GONE);
        if (layoutInputPassword != null)
            layoutInputPassword.setVisibility(isLoginWithCode(loginType) ? View.GONE : View.VISIBLE);
        if (btnLoginWithCode != null)
            btnLoginWithCode.setVisibility(isLoginWithCode(loginType) ? View.GONE : View.VISIBLE);
        if (btnLoginWithPassword != null)
            btnLoginWithPassword.setVisibility(isLoginWithCode(loginType) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick runs after the screen is gone.
        if (countDownTimerHandler != null) {
            countDownTimerHandler.cancel();
        }
        super.onDestroy();
    }

    /**
     * Events on the wxlogin tag go to the open-id lookup with type 0, using event.id as the open
     * id and passing event.pic on as the image.
     */
    @Subscriber(tag = "wxlogin")
    public void onCode(BaseEvent event) {
        Log.w("login_log", "wx>>>>>>>>>>>>" + event.id + "               " + event.pic);
        getUserByOpenId(event.id, "0", event.pic);
    }

    @Subscriber(tag = "bind")
    public void onsave(BaseEvent event) {
        // Events on the bind tag skip the open-id lookup and log in directly with the event's id
        // and type.
        loginThrid(event.id, event.type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Logs in by third-party open id with the stored token, doing the network work on the io
     * scheduler and handling the reply on the main thread. A network error logs and toasts a
     * failure, and a non-success reply toasts the server message.
     */
    private void loginThrid(String openid, String type) {
        DataServer
                .Factory
                .create()
                .thirdLogin(SPUtils.getInstance().getString("token"),openid, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<UserBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.w("login_log", e.toString());
                        ToastUtils.showShort("登录失败");
                    }

                    @Override
                    public void onNext(BaseResponse<UserBean> response) {
                        // Success repeats the onLoginComplete steps, but loginSuccess is posted
                        // before the new token and userId are saved, and user info is queried only
                        // when the returned token is non-empty.
                        if (response.isSuccess()) {
                            if (countDownTimerHandler != null) {
                                countDownTimerHandler.cancel();
                            }
                            KeyboardUtils.hideSoftInput(LoginActivity.this);
                            setResult(LoginContains.LOGIN_SUCCESS);
                            EventBus.getDefault().post("loginSuccess","loginSuccess");
                            SPUtils.getInstance().put("token", response.getData().token);
                            SPUtils.getInstance().put("userId", response.getData().userId);
                            if (!TextUtils.isEmpty(response.getData().token))
                                mPresenter.queryUserInfo(response.getData().userId);
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Looks up the account linked to an open id; the callers pass type 0 from the wxlogin event
     * and 1 from QQ. The reply message alone decides the next step.
     */
    private void getUserByOpenId(String openid, String type, String img) {
        DataServer
                .Factory
                .create()
                .getAppUserByOppenId(SPUtils.getInstance().getString("token"),openid, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.w("login_log", e.toString());
                        ToastUtils.showShort("登录失败");
                    }

                    @Override
                    public void onNext(BaseResponse response) {

                        // Only this exact message opens LoginBindActivity with the open id, type
                        // and image; any other reply, successful or not, goes on to loginThrid.
                        if (response.getMessage().equals("请绑定手机号")) {
                            startActivity(new Intent(LoginActivity.this, LoginBindActivity.class).putExtra("openid", openid).putExtra("type", type).putExtra("img", img));
                        } else {

                            loginThrid(openid, type);
                        }

                    }
                });
    }

    private boolean isLoginWithCode(int loginType) {
        return loginType == LoginContains.LOGIN_TYPE_CODE;
    }

    /**
     * QQ authorization listener. onComplete reads openid, access_token and expires_in from the
     * JSON reply, stores them on mTencent and then fetches the QQ user info; when that call
     * completes, the open id goes to getUserByOpenId with type 1 and an empty image. A missing key
     * raises JSONException, which is printed and stops the flow.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            Toast.makeText(LoginActivity.this, "授权成功", Toast.LENGTH_SHORT).show();

            Log.e(TAG, "response received");
            JSONObject obj = (JSONObject) response;
            try {
                final String openID = obj.getString("openid");
                String accessToken = obj.getString("access_token");
                String expires = obj.getString("expires_in");
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                QQToken qqToken = mTencent.getQQToken();
                mUserInfo = new UserInfo(getApplicationContext(), qqToken);

                mUserInfo.getUserInfo(new IUiListener() {

                    @Override
                    public void onComplete(Object response) {
                        Log.e(TAG, "登录成功" + response.toString());
                        getUserByOpenId("" + openID, "1", "");
                    }

                    @Override
                    public void onError(UiError uiError) {
                        Log.e(TAG, "登录失败" + uiError.toString());
                    }

                    @Override
                    public void onCancel() {
                        Log.e(TAG, "登录取消");

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * Authorization failure and cancellation only show a toast; no login step follows.
         */
        @Override
        public void onError(UiError e) {
            Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel() {
            Toast.makeText(LoginActivity.this, "授权取消", Toast.LENGTH_SHORT).show();

        }
    }

}
