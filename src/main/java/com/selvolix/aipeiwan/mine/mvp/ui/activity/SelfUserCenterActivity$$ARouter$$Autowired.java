/*
 * Fills the activity's injected fields from its launch intent: inject casts the target to
 * SelfUserCenterActivity and copies the parcelable extras "mUser" and "mUserInfo" into the fields
 * of the same names, leaving a field null when its extra is absent.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;

public class SelfUserCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelfUserCenterActivity substitute = (SelfUserCenterActivity)target;
    substitute.mUser = (User) substitute.getIntent().getParcelableExtra("mUser");
    substitute.mUserInfo = (UserInfo) substitute.getIntent().getParcelableExtra("mUserInfo");
  }
}
