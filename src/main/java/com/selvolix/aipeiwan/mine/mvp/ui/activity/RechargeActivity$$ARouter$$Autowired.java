/*
 * Injects RechargeActivity's routed argument: inject() casts the target to RechargeActivity and
 * reads the "balance" double extra from its intent, keeping the field's current value when that
 * extra is absent.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeActivity substitute = (RechargeActivity)target;
    substitute.balance = substitute.getIntent().getDoubleExtra("balance", substitute.balance);
  }
}
