/*
 * Lets the user bind a phone number by entering it, requesting a verification code and then
 * submitting both. The submit request also carries the stored "token" and the intent extras
 * "openid", "type" and "img". One 60-second CountDownTimer disables the code button after a
 * request. Each failure path in either request calls onFinish directly to re-enable that button.
 * On a successful bind, a BaseEvent tagged "bind" is posted through EventBus and the screen
 * finishes.
 */
package com.selvolix.aipeiwan.login.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.login.R;
import com.selvolix.aipeiwan.login.mvp.model.api.DataServer;
import com.selvolix.aipeiwan.login.mvp.model.entity.BaseEvent;

import org.simple.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginBindActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView toolbarTitle;

    TextInputEditText inputPhone;
    TextInputEditText inputCode;
    TextInputLayout inputPhoneLayout;
    RelativeLayout inputCodeLayout;
    TextView countDownTimer;
    TextView btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views below are looked up by id in this layout. countDownTimer and btnLogin get
        // click listeners right away, so the layout must contain those ids.
        setContentView(R.layout.activity_loginbind_layout);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        inputPhone = findViewById(R.id.input_phone);
        inputCode = findViewById(R.id.input_code);
        countDownTimer = findViewById(R.id.countDownTimer);
        btnLogin = findViewById(R.id.btn_login);
        countDownTimer.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        toolbarTitle.setText("绑定手机");
        if (toolbar != null){
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            toolbar.setNavigationIcon(com.selvolix.aipeiwan.core.R.drawable.ic_arrow_back_black_24dp);
            // The toolbar's back arrow behaves like the system back action.
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
    @Override
    protected void onDestroy() {
        // Stops pending ticks so the timer does not keep updating the view after the activity is
        // destroyed. The timer is a field initializer, so it exists even if it was never started.
        countDownTimerHandler.cancel();
        super.onDestroy();
    }

    /**
     * Counts down 60,000 ms in 1,000 ms steps. Every request path uses this one instance, so
     * starting it again restarts the same countdown.
     */
    CountDownTimer countDownTimerHandler = new CountDownTimer(60000L,1000L) {
        @Override
        public void onTick(long l) {
            // The null check covers a tick arriving before onCreate has looked up the view.
            if (countDownTimer != null){
                countDownTimer.setEnabled(false);
                // Integer division turns the remaining milliseconds into whole seconds for the
                // format string. For example, 42,300 ms displays as 42.
                countDownTimer.setText(String.format(getString(R.string.txt_code_time),l / 1000));
            }
        }

        @Override
        public void onFinish() {
            if (countDownTimer != null){
                countDownTimer.setEnabled(true);
                // Re-enables the button and switches it to the retry label. The failure paths
                // below reach this by calling onFinish directly.
                countDownTimer.setText("重新获取");
            }
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.countDownTimer){
            // The countdown starts before the request and is reset if sending fails, so the
            // button can be used again at once.
            countDownTimerHandler.start();
            // The phone number is sent exactly as typed, with no validation here. Network work
            // runs on the io scheduler and the callbacks run on the main thread, so they can touch
            // views.
            DataServer.Factory.create().sendMobileCode(SPUtils.getInstance().getString("token"),inputPhone.getText().toString(),"3")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Log.w("lxl",throwable.toString());
                            countDownTimerHandler.cancel();
                            // cancel does not call onFinish, so it is invoked by hand to re-enable
                            // the button.
                            countDownTimerHandler.onFinish();
                            ToastUtils.showShort("验证码发送失败");
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // Writing "1".equals means a null success value is treated as a
                            // failure rather than throwing.
                            if (!"1".equals(baseResponse.getSuccess())){
                                countDownTimerHandler.cancel();
                                countDownTimerHandler.onFinish();
                                ToastUtils.showShort(baseResponse.getMessage());
                            }
                        }
                    });
        }
        if (view.getId() == R.id.btn_login){
            if (countDownTimerHandler != null){
                // cancel() stops the ticks without calling onFinish, so the code button keeps its
                // last count and stays disabled unless the bind fails.
                countDownTimerHandler.cancel();
            }
            // The stored token, three intent extras, the phone number and the code are passed in
            // that order. A missing extra is passed on as null.
            DataServer.Factory.create().thirdLoginSaveUserInfo(SPUtils.getInstance().getString("token")
                    ,getIntent().getStringExtra("openid"),getIntent().getStringExtra("type")
                    ,getIntent().getStringExtra("img"),inputPhone.getText().toString(),inputCode.getText().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Log.w("lxl",throwable.toString());
                            // The timer was already cancelled before the request, so only onFinish
                            // is needed to re-enable the code button.
                            countDownTimerHandler.onFinish();
                            ToastUtils.showShort("绑定失败，请重试");
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // A success value of "1" means the bind succeeded. Any other value
                            // shows the server's message.
                            if (baseResponse.getSuccess().equals("1")){
                                BaseEvent baseEvent = new BaseEvent();
                                baseEvent.id = getIntent().getStringExtra("openid");
                                baseEvent.type = getIntent().getStringExtra("type");
                                // Only subscribers registered for the "bind" tag receive this
                                // event. It carries the openid and type read again from the
                                // intent.
                                EventBus.getDefault().post(baseEvent,"bind");

                                // The screen closes only after the event is posted.
                                finish();
                            }else{
                                countDownTimerHandler.onFinish();
                                ToastUtils.showShort(baseResponse.getMessage());
                            }
                        }
                    });
        }
    }
}
