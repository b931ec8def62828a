package com.health.yanhe.mine;

import android.view.View;

import com.health.yanhe.doctor.R;
import com.health.yanhe.module.request.EmailRequest;

import d.z.d0;

import app.mine.bind.BindNewEmailObserver;

/**
 * Enter the new e-mail address when changing it: the screen of BindEmailActivity, but the code
 * (type "201") leads to NewEmailCodeActivity.
 */
public class BindNewEmailActivity extends BindEmailActivity {

    @Override
    public void onViewClicked(View view) {
        String email = etEmail.getText().toString();
        if (view.getId() == R.id.iv_next && d0.b(email)) {
            EmailRequest bean = new EmailRequest();
            bean.setEmail(email);
            bean.setType("201");
            d0.a()
                    .sendEmailCode(bean)
                    .compose(d0.a(this, true))
                    .subscribe(new BindNewEmailObserver(this, email));
        } else {
            super.onViewClicked(view);
        }
    }
}
