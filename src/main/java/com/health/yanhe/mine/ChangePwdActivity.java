/*
 * Starts a password change by sending a verification code to the user's stored email or phone.
 * onCreate binds the views and then loads the user from KvStore. A tap on the email or phone row
 * builds a request from that user's address plus a fixed type code and sends it through d0.a().
 * The result goes to an observer that is given this activity. When the chosen address is null, a
 * toast is shown and no request is sent.
 */
package com.health.yanhe.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.module.bean.UserBean;
import com.health.yanhe.module.request.EmailRequest;
import com.health.yanhe.module.request.SmsRequest;

import d.z.d0;

import app.mine.bind.ChangePwdEmailObserver;
import app.mine.bind.ChangePwdPhoneObserver;
import app.util.KvStore;

/**
 * 修改登录密码<br/>
 */
public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    public UserBean.User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);

        // Read once per creation; onViewClicked dereferences user without a null check, so KvStore
        // must return a user here.
        user = KvStore.getUser();
    }

    @OnClick({R.id.iv_back, R.id.rl_email, R.id.rl_phonenum})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_email:
                // A null email means none is bound, so the user is told instead of a request being
                // sent.
                if (user.getEmail() != null) {
                    EmailRequest request = new EmailRequest();
                    request.setEmail(user.getEmail());
                    // The resend and check calls on the verification screen send the same "203"
                    // with email requests.
                    request.setType("203");
                    // ChangePwdEmailObserver receives this activity so it can act on the send
                    // result.
                    d0.a()
                        .sendEmailCode(request)
                        .compose(d0.a(this, true))
                        .subscribe(new ChangePwdEmailObserver(this));
                } else {
                    Toast
                        .makeText(this,
                            getResources().getString(R.string.unbind_email),
                            Toast.LENGTH_SHORT)
                        .show();
                }
                break;
            case R.id.rl_phonenum:
                // Same pattern as the email branch, but the request also carries the user's
                // dialling prefix.
                if (user.getMobile() != null) {
                    SmsRequest request = new SmsRequest();
                    request.setMobile(user.getMobile());
                    request.setPrefix(user.getPrefix());
                    // The verification screen reuses "103" for its SMS resend and verify calls.
                    request.setType("103");
                    d0.a()
                        .sendSmsCode(request)
                        .compose(d0.a(this, true))
                        .subscribe(new ChangePwdPhoneObserver(this));
                } else {
                    Toast
                        .makeText(this,
                            getResources().getString(R.string.unbind_phone),
                            Toast.LENGTH_SHORT)
                        .show();
                }
                break;
        }
    }
}
