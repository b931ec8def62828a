package com.health.yanhe.mine;

/**
 * Tip after a phone number was bound; same screen as after a change (ButterKnife binds it with
 * ChangePhoneTipActivity_ViewBinding).
 */
public class BindPhoneTipActivity extends ChangePhoneTipActivity {
}
