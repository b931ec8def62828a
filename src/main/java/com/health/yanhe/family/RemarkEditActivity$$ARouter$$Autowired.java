/*
 * When ARouter.getInstance().inject is called on RemarkEditActivity, copies its intent extras into
 * its fields: head_url as a String, name as a Serializable FollowUserInfo and user_id as an int.
 */
package com.health.yanhe.family;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.health.yanhe.family.bean.FollowUserInfo;

public class RemarkEditActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RemarkEditActivity substitute = (RemarkEditActivity)target;
    // With no extras bundle, headUrl keeps its current value. Otherwise the extra is used, falling
    // back to the current value when the key is absent.
    substitute.headUrl = substitute.getIntent().getExtras() == null ? substitute.headUrl : substitute.getIntent().getExtras().getString("head_url", substitute.headUrl);
    // No default here: a missing name extra leaves userInfo null.
    substitute.userInfo = (FollowUserInfo) substitute.getIntent().getSerializableExtra("name");
    // A missing user_id keeps the current userId, which is 0 for a fresh activity.
    substitute.userId = substitute.getIntent().getIntExtra("user_id", substitute.userId);
  }
}
