/*
 * Lets the user set a first password or change an existing one. initData reads the account data
 * from the intent and shows the phone card only when a password already exists. In that mode
 * sendCode requests a verification code and starts a 60-second countdown, and submit sends phone,
 * code and new password to updatePassword. Otherwise submit sends only the new password to
 * settingPassword. Both paths first pass checkDoublePassword, and on success the screen hides the
 * keyboard and closes.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.widgets.PowerfulEditText;
import com.selvolix.aipeiwan.login.R;
import com.selvolix.aipeiwan.mine.R2;
import com.selvolix.aipeiwan.mine.di.component.DaggerSettingPasswordComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.SettingPasswordContract;
import com.selvolix.aipeiwan.mine.mvp.presenter.SettingPasswordPresenter;

/**
 * 设置账号密码
 */

@Route(path = "/mine/SettingPasswordActivity")
public class SettingPasswordActivity extends BaseAipeiwanActivity<SettingPasswordPresenter>
        implements SettingPasswordContract.View  {

    /**
     * Filled from the "user_info" extra both by route injection and again in initData. It must not
     * be null, because initData and submit read it without a check.
     */
    @Autowired
    UserInfo mUserInfo;

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @BindView(R2.id.inputPassword)
    PowerfulEditText inputPassword;
    @BindView(R2.id.checkPassword)
    PowerfulEditText checkPassword;
    @BindView(R2.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R2.id.tvPhone)
    TextView tvPhone;
    @BindView(R2.id.cvPhone)
    CardView cvPhone;
    @BindView(R2.id.input_code)
    TextInputEditText input_code;
    @BindView(R2.id.countDownTimer)
    TextView countDownTimer;


    /**
     * Minimum length for the new password. For example, five characters are rejected and six pass.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingPasswordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.selvolix.aipeiwan.mine.R.layout.activity_setting_password_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the extra directly, so the field is set even if route injection has not run.
        mUserInfo = getIntent().getParcelableExtra("user_info");

        // When a password already exists, the change flow needs the phone card for the code
        // request.
        if (mUserInfo.isSetPass()){
            cvPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(mUserInfo.getUser().getPhonenumber());
        }else {
            cvPhone.setVisibility(View.GONE);
        }
    }


    public void submit(View view) {
        if (mUserInfo.isSetPass()){
            if (checkDoublePassword()){
                mPresenter.updatePassword(mUserInfo.getUser().getPhonenumber(), input_code.getText().toString(),inputPassword.getText().toString());
            }
        }else {
            if (checkDoublePassword()){
                mPresenter.settingPassword(inputPassword.getText().toString());
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
    /**
     * Counts down 60 seconds in one-second ticks. While it runs, the send-code view is disabled
     * and shows the whole seconds left, so 45000 ms remaining shows 45. When it finishes, the view
     * is re-enabled with retry text. The null checks skip ticks that arrive after the bindings are
     * cleared.
     */
    CountDownTimer countDownTimerHandler = new CountDownTimer(60 * 1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (countDownTimer != null){
                countDownTimer.setEnabled(false);
                countDownTimer.setText(String.format(getString(R.string.txt_code_time),
                        (millisUntilFinished/1000)));
            }
        }

        @Override
        public void onFinish() {
            if (countDownTimer != null){
                countDownTimer.setEnabled(true);
                countDownTimer.setText("重新获取");
            }
        }
    };
    /**
     * Starting the countdown first disables the view at once, which blocks repeat requests for 60
     * seconds. The displayed phone number and the type string are passed to the presenter
     * unchanged.
     */
    public void sendCode(View v){
        countDownTimerHandler.start();
        mPresenter.sendMobileCode(tvPhone.getText().toString(),"2");

    }
    /**
     * Checks run in a fixed order and stop at the first failure with a toast: code (only when
     * changing a password), password, confirmation, length, then match. For example, "abc12" with
     * a matching confirmation fails the length check, and "abc123" against "abc124" fails the
     * match check.
     */
    private boolean checkDoublePassword(){

        if (mUserInfo.isSetPass() && StringUtils.isEmpty(input_code.getText())){
            ToastUtils.showShort(getString(com.selvolix.aipeiwan.mine.R.string.hint_setting_code));
            return false;
        }
        if (StringUtils.isEmpty(inputPassword.getText())){
            ToastUtils.showShort(getString(com.selvolix.aipeiwan.mine.R.string.hint_setting_password_name));
            return false;
        }

        if (StringUtils.isEmpty(checkPassword.getText())){
            ToastUtils.showShort(getString(com.selvolix.aipeiwan.mine.R.string.hint_check_setting_password));
            return false;
        }

        if (inputPassword.getText().length() < MIN_PASSWORD_LENGTH){
            ToastUtils.showShort(getString(com.selvolix.aipeiwan.mine.R.string.hint_check_setting_password_length_failed));
            return false;
        }

        if (!checkPassword.getText().toString().equals(inputPassword.getText().toString())){
            ToastUtils.showShort(getString(com.selvolix.aipeiwan.mine.R.string.hint_check_double_password_failed));
            return false;
        }

        return true;
    }

    @Override
    public void onSettingPasswordSuccess() {
        // Hides the keyboard before finishing so it does not stay open over the previous screen.
        KeyboardUtils.hideSoftInput(this);
        ToastUtils.showShort("设置成功");
        finish();
    }

    @Override
    public void onSettingPasswordFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onUpdatePasswordSuccess() {
        KeyboardUtils.hideSoftInput(this);
        ToastUtils.showShort("设置成功");
        finish();
    }

    @Override
    public void onUpdatePasswordFailed(String message) {

    }

    @Override
    public void onSendCodeComplete(boolean isSuccess, String message) {
        // On success a fixed text is shown, otherwise the presenter's message.
        ToastUtils.showShort((isSuccess ? "发送成功" : message));
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so no ticks arrive after the activity is gone.
        countDownTimerHandler.cancel();
        super.onDestroy();
    }
}
