/*
 * Copies MyShouRuActivity's intent extras into its fields: "currency" and "currency1" as doubles
 * that keep the field's current value when absent, and "currency2" as a string, null when absent.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyShouRuActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a MyShouRuActivity or the cast throws.
    MyShouRuActivity substitute = (MyShouRuActivity)target;
    substitute.currency = substitute.getIntent().getDoubleExtra("currency", substitute.currency);
    substitute.currency1 = substitute.getIntent().getDoubleExtra("currency1", substitute.currency1);

    substitute.currency2 = substitute.getIntent().getStringExtra("currency2");

  }
}
