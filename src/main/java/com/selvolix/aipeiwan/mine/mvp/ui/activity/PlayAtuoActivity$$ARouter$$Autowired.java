/*
 * Copies two parcelable extras from the target activity's launching intent into its fields:
 * "mUserInfo" goes to mUserInfo as a UserInfo and "mUser" goes to mUser as a User. The
 * serialization service is fetched but not used for these copies.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;

public class PlayAtuoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayAtuoActivity substitute = (PlayAtuoActivity)target;
    substitute.mUserInfo = (UserInfo)substitute.getIntent().getParcelableExtra("mUserInfo");
    substitute.mUser = (User)substitute.getIntent().getParcelableExtra("mUser");
  }
}
