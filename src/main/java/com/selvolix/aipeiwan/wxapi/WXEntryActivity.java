package com.selvolix.aipeiwan.wxapi;

import android.app.Activity;
import android.os.Bundle;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.selvolix.aipeiwan.login.mvp.model.entity.BaseEvent;

import org.simple.eventbus.EventBus;

/**
 * WeChat returns here after the user signs in. The account that ShareSDK keeps for WeChat is handed
 * to the login screen as a "wxlogin" event (id = openid, pic = avatar), then this closes.
 */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlatformDb db = ShareSDK.getPlatform(Wechat.NAME).getDb();
        if (db.getUserId() != null) {
            BaseEvent event = new BaseEvent();
            event.id = db.getUserId();
            event.name = db.getUserName();
            event.pic = db.getUserIcon();
            EventBus.getDefault().post(event, "wxlogin");
        }
        finish();
    }
}
