/*
 * Shows four push-notification switches, starting from the user cached as JSON under "user_info",
 * and saves the choice only when the screen is left. Both the back arrow and the back key go
 * through setMessage, which posts the four flags as "1" or "0" with the stored token. On success
 * it copies them into the cached user, re-saves the JSON, posts the user on EventBus with tag
 * "BINDTHRID" and finishes. The activity stays open until the request answers, then finishes on
 * success, refusal and error alike.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.message.mvp.model.api.service.DataServer;
import com.selvolix.aipeiwan.mine.R;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageSettingActivity extends AppCompatActivity implements View.OnClickListener {

    SwitchButton toggleButton1;

    SwitchButton toggleButton2;

    SwitchButton toggleButton3;

    SwitchButton toggleButton4;

    ImageView ivBack;

    private UserInfo mUserInfo;
    private User mUser;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagesetting);
        // Registered before the early return below, so onDestroy's unregister always matches a
        // registration.
        EventBus.getDefault().register(this);
        String string = SPUtils.getInstance().getString("user_info");
        // Without a cached user the method returns before any view is looked up, leaving the
        // switches null; setMessage then only finishes.
        if (TextUtils.isEmpty(string) || TextUtils.equals(string, "{}")) {
            return;
        }
        mUserInfo = GsonUtils.getGson().fromJson(string, UserInfo.class);
        if (mUserInfo != null) {
            mUser = mUserInfo.getUser();
        }
        ivBack=(ImageView)findViewById(R.id.ivBack);
        toggleButton1=(SwitchButton)findViewById(R.id.toggleButton1);
        toggleButton2=(SwitchButton)findViewById(R.id.toggleButton2);
        toggleButton3=(SwitchButton)findViewById(R.id.toggleButton3);
        toggleButton4=(SwitchButton)findViewById(R.id.toggleButton4);

        ivBack.setOnClickListener(this);
        Log.w("lxl","xxxx"+SPUtils.getInstance().getBoolean("MESSAGE_NEWS"));
        toggleButton1.setChecked(mUser.isOpenPush());
        toggleButton2.setChecked(mUser.isOpenPushVoice());
        toggleButton3.setChecked(mUser.isOpenPushVibration());
        toggleButton4.setChecked(mUser.isOpenPushDetail());


        // None of these listeners sends anything; the switch states are read only by setMessage
        // when the screen closes.
        toggleButton1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Log.w("lxl","xx"+isChecked);
            }
        });

        toggleButton2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            }
        });
        toggleButton3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            }
        });
        toggleButton4.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The back arrow saves first instead of finishing directly.
        if(view.getId()==ivBack.getId()){
            setMessage();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true keeps the activity open; setMessage finishes it once the server replies.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            setMessage();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void setMessage(){
        // toggleButton1 is null only after onCreate returned early, so there is nothing to send.
        if (toggleButton1 == null) {
            finish();
            return;
        }

        // On maps to "1" and off to "0", e.g. only the first switch on gives isOpenPush=1 and the
        // other three keys 0.
        Map<String, String> map = new HashMap<>();
        map.put("isOpenPush", toggleButton1.isChecked()?"1":"0");
        map.put("isOpenPushVoice", toggleButton2.isChecked()?"1":"0");
        map.put("isOpenPushVibration", toggleButton3.isChecked()?"1":"0");
        map.put("isOpenPushDetail", toggleButton4.isChecked()?"1":"0");



        // The request runs on the io scheduler and its callbacks on the main thread, where they
        // may read the switches and finish the activity.
        DataServer.Factory.create()
                .updateUserBasicInfo(SPUtils.getInstance().getString("token"), map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure is only logged; the cached user keeps its old flags.
                        Log.w("lxl",e.toString());
                        finish();
                    }

                    @Override
                    public void onNext(BaseResponse result) {

                        // The cache changes only after the server accepts; a refusal shows the
                        // server's message and keeps the old flags.
                        if (result.isSuccess()) {
                            mUser.setIsOpenPush(toggleButton1.isChecked()?"1":"0");
                            mUser.setIsOpenPushVoice(toggleButton2.isChecked()?"1":"0");
                            mUser.setIsOpenPushVibration(toggleButton3.isChecked()?"1":"0");
                            mUser.setIsOpenPushDetail(toggleButton4.isChecked()?"1":"0");
                            mUserInfo.setUser(mUser);
                            Gson gson = GsonUtils.getGson();
                            // Saving before the post means any receiver that rereads "user_info"
                            // already sees the new flags.
                            SPUtils.getInstance().put("user_info", gson.toJson(mUserInfo));
                            EventBus.getDefault().post(mUserInfo ,"BINDTHRID");
                            finish();
                        } else {
                            ToastUtil.toastShortMessage(result.getMessage());
                            finish();
                        }
                    }
                });

    }
}
