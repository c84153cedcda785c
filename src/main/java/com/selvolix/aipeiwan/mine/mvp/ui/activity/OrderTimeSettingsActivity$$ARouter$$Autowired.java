/*
 * Copies the "user_key" parcelable extra from the target activity's launching intent into its
 * mUser field, as a User. The serialization service is looked up first, but this copy does not use
 * it.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;

public class OrderTimeSettingsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderTimeSettingsActivity substitute = (OrderTimeSettingsActivity)target;
    // The cast assumes the extra, if present, is a User; a missing extra leaves mUser null.
    substitute.mUser = (User)substitute.getIntent().getParcelableExtra("user_key");
  }
}
