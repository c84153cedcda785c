/*
 * Copies the Parcelable extra keyed "mUser" from the activity's launching Intent into its mUser
 * field when inject receives a UserCenterActivity.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;

public class UserCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserCenterActivity substitute = (UserCenterActivity)target;
    // getUserAndCheck in the activity later reassigns mUser from the "user_key" extra.
    substitute.mUser = substitute.getIntent().getParcelableExtra("mUser");
  }
}
