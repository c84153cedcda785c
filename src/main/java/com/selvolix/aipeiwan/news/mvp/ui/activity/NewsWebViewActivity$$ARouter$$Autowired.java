/*
 * Copies the userId, token and newsId string extras from the target activity's launching Intent
 * into its same-named fields when inject is called, so target must be a NewsWebViewActivity.
 */
package com.selvolix.aipeiwan.news.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsWebViewActivity substitute = (NewsWebViewActivity)target;
    // An absent extra leaves the field null.
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    substitute.token = substitute.getIntent().getStringExtra("token");
    substitute.newsId = substitute.getIntent().getStringExtra("newsId");
  }
}
