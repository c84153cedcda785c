/*
 * Copies the God parcelable stored under the "mGod" extra of the activity's launching Intent into
 * its mGod field whenever ARouter calls inject on that activity; it also looks up ARouter's
 * SerializationService and keeps it in a field.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;

public class CreateServiceOrderActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CreateServiceOrderActivity substitute = (CreateServiceOrderActivity)target;
        substitute.mGod = (God) substitute.getIntent().getParcelableExtra("mGod");
    }
}
