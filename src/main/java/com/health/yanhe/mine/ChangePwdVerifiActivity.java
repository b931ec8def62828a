/*
 * Second step of a password change. It shows where the code went, prefills the code, runs a
 * 60-second resend countdown, and lets the user resend or submit the code. The "useType" intent
 * extra, either "phone" or "email", picks which extras are read, which address is shown, and which
 * request the timer and next taps send. The next arrow is switched on or off by the code field's
 * finish and unfinish callbacks. The countdown is cancelled in onDestroy.
 */
package com.health.yanhe.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.module.request.CheckEmailCodeRequest;
import com.health.yanhe.module.request.EmailRequest;
import com.health.yanhe.module.request.SmsLoginRequest;
import com.health.yanhe.module.request.SmsRequest;
import com.health.yanhe.views.CodeEditText;

import d.z.d0;

import app.login.CodeCountDownTimer;
import app.mine.bind.ChangePwdVerifyCodeObserver;
import app.mine.bind.ChangePwdVerifyEmailObserver;
import app.mine.bind.ChangePwdVerifyPhoneObserver;
import app.mine.bind.ChangePwdVerifyResendObserver;

/**
 * 修改登录密码：验证手机或邮箱<br/>
 */
public class ChangePwdVerifiActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;
    @BindView(R.id.et_sms_code)
    public CodeEditText etSmsCode;
    @BindView(R.id.timer)
    public TextView timer;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.gp_email_tip)
    public Group gpEmailTip;

    /**
     * Kept in a field so onDestroy can cancel it.
     */
    public CodeCountDownTimer countDownTimer;
    public String phone;
    public String prefix;
    public String smsCode;
    public String email;
    public String emailCode;
    /**
     * Selects the phone or email flow; set once in onCreate and read by every click branch.
     */
    public String useType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_pwd_verifi);
        ButterKnife.bind(this);

        // Runs 60 * 1000 = 60000 ms in 1000 ms steps, so the timer view gets 60 ticks. It starts
        // as soon as the screen is created.
        countDownTimer = new CodeCountDownTimer(getApplicationContext(), timer, 60 * 1000, 1000);
        countDownTimer.start();
        // A complete code highlights the next arrow and makes it clickable.
        etSmsCode.setOnTextFinishListener((text, i) -> {
            ivNext.setImageResource(R.drawable.btn_chevron_high);
            ivNext.setClickable(true);
        });

        // Editing the code back to incomplete restores the plain arrow and blocks the tap again.
        etSmsCode.setOnTextUnFinishLister((text, i) -> {
            ivNext.setImageResource(R.drawable.btn_chevron_nor);
            ivNext.setClickable(false);
        });

        // useType.equals needs a non-null extra; with any value other than "phone" or "email", no
        // address fields are filled.
        useType = getIntent().getStringExtra("useType");
        if (useType.equals("phone")) {
            // The email tip group is hidden for phone codes and shown for email codes.
            gpEmailTip.setVisibility(View.GONE);
            phone = getIntent().getStringExtra("phone");
            prefix = getIntent().getStringExtra("prefix");
            smsCode = getIntent().getStringExtra("smsCode");
            // The prefix and number are joined by one space, so "+1" and "5550100" display as "+1
            // 5550100".
            tvPhoneNum.setText(prefix + " " + phone);
            etSmsCode.setText(smsCode);
        } else if (useType.equals("email")) {
            gpEmailTip.setVisibility(View.VISIBLE);
            email = getIntent().getStringExtra("email");
            emailCode = getIntent().getStringExtra("emailCode");
            // The email reuses the same text view that shows the phone number.
            tvPhoneNum.setText(email);
            etSmsCode.setText(emailCode);
        }

    }

    @Override
    public void onDestroy() {
        // Cancelling stops the timer from ticking against a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_next, R.id.timer})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tapping the timer resends a code to the same address, using the same type codes as
            // the first screen.
            case R.id.timer:
                if ("phone".equals(useType)) {
                    SmsRequest request = new SmsRequest();
                    request.setMobile(phone);
                    request.setPrefix(prefix);
                    request.setType("103");
                    d0.a()
                        .sendSmsCode(request)
                        .compose(d0.a(this, true))
                        .subscribe(new ChangePwdVerifyCodeObserver(this));
                } else if ("email".equals(useType)) {
                    EmailRequest request = new EmailRequest();
                    request.setEmail(email);
                    request.setType("203");
                    d0.a()
                        .sendEmailCode(request)
                        .compose(d0.a(this, true))
                        .subscribe(new ChangePwdVerifyResendObserver(this));
                }
                break;
            // Submits what is in the code field at tap time, which may differ from the prefilled
            // extra if the user edited it.
            case R.id.iv_next:
                if (useType.equals("email")) {
                    CheckEmailCodeRequest request = new CheckEmailCodeRequest();
                    request.setEmail(email);
                    request.setCode(etSmsCode.getText().toString());
                    request.setType("203");
                    // Email codes are checked with checkEmailCode under type "203".
                    d0.a()
                        .checkEmailCode(request)
                        .compose(d0.a(this, true))
                        .subscribe(new ChangePwdVerifyEmailObserver(this));
                } else if (useType.equals("phone")) {
                    // Phone codes go through verifySmsCode, which uses an SmsLoginRequest that
                    // carries the prefix and type "103".
                    SmsLoginRequest request = new SmsLoginRequest();
                    request.setMobile(phone);
                    request.setCode(etSmsCode.getText().toString());
                    request.setPrefix(prefix);
                    request.setType("103");
                    d0.a()
                        .verifySmsCode(request)
                        .compose(d0.a(this, true))
                        .subscribe(new ChangePwdVerifyPhoneObserver(this));
                }
                break;
        }
    }
}
