/*
 * Copies the Game parcelable stored under the intent extra mGame into OrderingGodActivity's mGame
 * field, leaving it null when that extra is missing. The cast requires target to be an
 * OrderingGodActivity.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;

public class OrderingGodActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderingGodActivity substitute = (OrderingGodActivity)target;
    substitute.mGame = substitute.getIntent().getParcelableExtra("mGame");
  }
}
