package com.health.yanhe.mine;

/**
 * Tip after the e-mail address was changed; same screen as after binding one (ButterKnife binds it
 * with BindEmailTipActivity_ViewBinding).
 */
public class ChangeEmailTipActivity extends BindEmailTipActivity {
}
