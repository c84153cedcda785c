/*
 * Copies `ChatActivity`'s `@Autowired` fields out of its launching intent, using the same extra
 * names as the annotations. It runs when `initData` calls `ARouter.inject`. The god extra is
 * parsed from JSON with a new Gson instance.
 */
package com.selvolix.aipeiwan.message.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every inject, even though the god field is parsed
    // with Gson directly.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    // An absent string extra leaves the matching field null.
    substitute.chatId = substitute.getIntent().getStringExtra("id");
    substitute.oderId = substitute.getIntent().getStringExtra("orderId");
    substitute.nickName = substitute.getIntent().getStringExtra("chat_name");
    // EXTRA_CHAT_GOD comes as the God's JSON string (every sender puts one), as onNewIntent reads it.
    substitute.god = new Gson().fromJson(substitute.getIntent().getStringExtra("EXTRA_CHAT_GOD"), God.class);
    substitute.godJson = substitute.getIntent().getStringExtra("EXTRA_CHAT_GOD_INFO");
    // The field's current value is the default, so an absent flag keeps `isShowPay` false.
    substitute.isShowPay = substitute.getIntent().getBooleanExtra("EXTRA_SHOW_PAY_ORDER", substitute.isShowPay);
  }
}
