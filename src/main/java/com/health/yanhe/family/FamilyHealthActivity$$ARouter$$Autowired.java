/*
 * Fills FamilyHealthActivity's @Autowired fields from its launching Intent when ARouter.inject is
 * called on it. Each key falls back to the field's current value, so a missing user_id, height,
 * weight, time or unit leaves 0. The name extra, read with getSerializableExtra, becomes null when
 * absent.
 */
package com.health.yanhe.family;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.health.yanhe.family.bean.FollowUserInfo;

public class FamilyHealthActivity$$ARouter$$Autowired implements ISyringe{
  public SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FamilyHealthActivity substitute = (FamilyHealthActivity)target;
    // head_url is read only when the Intent carries extras; with none, headUrl keeps its prior
    // value.
    substitute.headUrl = substitute.getIntent().getExtras() == null ? substitute.headUrl : substitute.getIntent().getExtras().getString("head_url", substitute.headUrl);
    substitute.userInfo = (FollowUserInfo) substitute.getIntent().getSerializableExtra("name");
    substitute.userId = substitute.getIntent().getIntExtra("user_id", substitute.userId);
    substitute.height = substitute.getIntent().getFloatExtra("height", substitute.height);
    substitute.weight = substitute.getIntent().getFloatExtra("weight", substitute.weight);
    substitute.time = substitute.getIntent().getLongExtra("time", substitute.time);
    substitute.unit = substitute.getIntent().getIntExtra("unit", substitute.unit);
  }
}
