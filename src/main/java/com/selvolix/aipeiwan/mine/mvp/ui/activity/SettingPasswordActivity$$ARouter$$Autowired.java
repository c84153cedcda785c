/*
 * Fills SettingPasswordActivity's mUserInfo from the launching intent's "user_info" Parcelable
 * extra. The target passed in is cast directly, so it must be that activity.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;

public class SettingPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingPasswordActivity substitute = (SettingPasswordActivity)target;
    substitute.mUserInfo = (UserInfo) substitute.getIntent().getParcelableExtra("user_info");
  }
}
