/*
 * When ARouter injects NoUserActivity, it sets mUser from the intent's Parcelable extra user_key;
 * mUser becomes null when that extra is absent.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;

public class NoUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoUserActivity substitute = (NoUserActivity)target;
    substitute.mUser = substitute.getIntent().getParcelableExtra("user_key");
  }
}
