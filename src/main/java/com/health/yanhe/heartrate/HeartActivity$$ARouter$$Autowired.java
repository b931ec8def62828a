/*
 * Sets HeartActivity's isSeries from the launching intent's boolean extra of that name, and keeps
 * the field's current value when the extra is absent; it also fetches ARouter's
 * SerializationService.
 */
package com.health.yanhe.heartrate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HeartActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HeartActivity substitute = (HeartActivity)target;
    substitute.isSeries = substitute.getIntent().getBooleanExtra("isSeries", substitute.isSeries);
  }
}
