/*
 * Fills MyWalletActivity's autowired fields from the launching intent. For the two doubles, the
 * current field value is the default when the extra is missing; currency2 receives the string
 * extra, or null if there is none.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyWalletActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyWalletActivity substitute = (MyWalletActivity)target;
    substitute.currency = substitute.getIntent().getDoubleExtra("currency", substitute.currency);
    substitute.currency1 = substitute.getIntent().getDoubleExtra("currency1", substitute.currency1);
    substitute.currency2 = substitute.getIntent().getStringExtra("currency2");
  }
}
