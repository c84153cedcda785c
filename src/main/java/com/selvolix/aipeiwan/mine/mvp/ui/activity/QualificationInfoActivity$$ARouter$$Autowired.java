/*
 * Fills QualificationInfoActivity.mGame from the launching Intent's "mGame" parcelable extra, cast
 * to Game, when ARouter injects the target; before that it fetches the router's
 * SerializationService and stores it in a field.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;

public class QualificationInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QualificationInfoActivity substitute = (QualificationInfoActivity)target;
    substitute.mGame = (Game) substitute.getIntent().getParcelableExtra("mGame");
  }
}
