/*
 * Fills the fragment's mUser field from the Parcelable stored under the key "mUser" in its
 * arguments Bundle whenever ARouter runs injection for that fragment.
 */
package com.selvolix.aipeiwan.news.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;

public class VideoNewsTabFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoNewsTabFragment substitute = (VideoNewsTabFragment)target;
    // Throws NullPointerException if the fragment was created without an arguments Bundle.
    substitute.mUser = (User) substitute.getArguments().getParcelable("mUser");
  }
}
