/*
 * Fills OrderingGamesActivity's requestKey from the launching intent's int extra named requestKey.
 * When the extra is absent, the field keeps its current value as the default.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderingGamesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if any other object is passed as target.
    OrderingGamesActivity substitute = (OrderingGamesActivity)target;
    substitute.requestKey = substitute.getIntent().getIntExtra("requestKey", substitute.requestKey);
  }
}
