/*
 * Injects the activity's autowired game field: it looks up the serialization service through the
 * router, then reads the Parcelable extra keyed "mGame" from the target's launch intent and casts
 * it to Game.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;

public class QuickOrderingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuickOrderingActivity substitute = (QuickOrderingActivity)target;
    substitute.mGame = (Game) substitute.getIntent().getParcelableExtra("mGame");
  }
}
