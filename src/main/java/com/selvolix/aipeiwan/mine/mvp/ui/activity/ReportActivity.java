/*
 * Opens a customer-service chat when a ReportEvent is delivered. The activity registers with the
 * default EventBus in onCreate and unregisters in onDestroy. Because the subscription is sticky,
 * an event posted before this screen started is still delivered on registration, on the main
 * thread.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.m7.imkfsdk.KfStartHelper;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.message.app.utils.ReportEvent;
import com.selvolix.aipeiwan.mine.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getReport(ReportEvent reportEvent) {
        // The current user is read from the JSON stored under user_info. It supplies the chat
        // user's name and id, with the id turned into a string.
        String user_info = SPUtils.getInstance().getString("user_info");
        UserInfo userInfo = GsonUtils.getGson().fromJson(user_info, UserInfo.class);
        KfStartHelper kfStartHelper = new KfStartHelper(this);
        kfStartHelper.initSdkChat(
                "YOUR_KF_ACCESS_ID",
                userInfo.getUser().getUserName(),
                userInfo.getUser().getUserId() + "",
                "");

    }
}
