/*
 * Copies three extras from an OrderDetailActivity's launching intent into its fields when inject
 * is given that activity: the parcelables under "order" and "fast_order", and the string under
 * "order_type_key". It also fetches ARouter's SerializationService into a field before doing so.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvolix.aipeiwan.mine.mvp.model.entity.FastDetail;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Order;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any object that is not an
    // OrderDetailActivity.
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.order = substitute.getIntent().getParcelableExtra("order");
    substitute.myOrderType = substitute.getIntent().getStringExtra("order_type_key");
    substitute.fastDetail = substitute.getIntent().getParcelableExtra("fast_order");
  }
}
