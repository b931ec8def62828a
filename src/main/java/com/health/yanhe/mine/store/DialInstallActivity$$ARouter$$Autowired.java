/*
 * Fills DialInstallActivity's dialBean from the "dial_bean" Parcelable intent extra when ARouter
 * injects the activity, after first fetching ARouter's SerializationService.
 */
package com.health.yanhe.mine.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.health.yanhe.module.response.WatchDialBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class DialInstallActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DialInstallActivity substitute = (DialInstallActivity)target;
    // A missing extra yields null, and a Parcelable of another type fails the cast.
    substitute.dialBean = (WatchDialBean) substitute.getIntent().getParcelableExtra("dial_bean");
  }
}
