/*
 * Lets a user enter a verification code for one of three flows, chosen by the "registerType"
 * intent extra: phone sign-in, email (registration or password reset, chosen by "codeType"), or
 * phone password reset. onCreate reads that flow's extras, shows the destination and any prefilled
 * code, and starts a countdown on the timer view. onViewClicked either sends the entered code for
 * checking, with an observer specific to the flow, or asks for a new code. The code field's finish
 * and unfinish listeners switch whether the next arrow can be tapped.
 */
package com.health.yanhe.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.yanhe.App;
import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.module.request.CheckEmailCodeRequest;
import com.health.yanhe.module.request.EmailRequest;
import com.health.yanhe.module.request.SmsLoginRequest;
import com.health.yanhe.module.request.SmsRequest;
import com.health.yanhe.views.CodeEditText;

import d.z.d0;

import app.login.CodeCountDownTimer;
import app.login.PhoneResetObserver;
import app.login.EmailResetObserver;
import app.login.RegisterPasswordObserver;
import app.login.LoginSuccessObserver;
import app.login.SendCodeObserver;
import app.login.ResendCodeObserver;

public class SetSmsCodeActivity extends BaseActivity {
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
     * Must be present in the launching intent. onCreate and the next handler call equals on it
     * directly, so a missing extra throws NullPointerException.
     */
    public String registerType;
    public String area;
    public String phoneNum;
    public String smsCode;
    public CodeCountDownTimer countDownTimer;

    /**
     * email, emailCode and codeType are set only in the "email" flow; area, phoneNum and smsCode
     * are set only in the two phone flows.
     */
    public String email;
    public String emailCode;
    public String codeType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setsms_code);
        ((App) getApplication()).activityList.add(this);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        registerType = intent.getStringExtra("registerType");
        // When the code field reports it is full, the next arrow changes to the highlighted image
        // and becomes tappable. The unfinish listener below reverts both.
        etSmsCode.setOnTextFinishListener((content, length) -> {
            ivNext.setImageResource(R.drawable.btn_chevron_high);
            ivNext.setClickable(true);
        });
        etSmsCode.setOnTextUnFinishLister((content, length) -> {
            ivNext.setImageResource(R.drawable.btn_chevron_nor);
            ivNext.setClickable(false);
        });

        // Any other registerType leaves every flow field null and the tip group untouched, and the
        // next arrow then sends nothing.
        if (registerType.equals("phone")) {
            gpEmailTip.setVisibility(View.GONE);
            area = getIntent().getStringExtra("area");
            phoneNum = getIntent().getStringExtra("phoneNum");
            smsCode = getIntent().getStringExtra("smsCode");
            // Shown as prefix, space, number; for example, area "+1" and phoneNum "5550100" give
            // "+1 5550100".
            tvPhoneNum.setText(area + " " + phoneNum);
            etSmsCode.setText(smsCode);
        } else if (registerType.equals("email")) {
            gpEmailTip.setVisibility(View.VISIBLE);
            // codeType decides which email check runs on next and which type a resend uses.
            codeType = getIntent().getStringExtra("codeType");
            email = getIntent().getStringExtra("email");
            emailCode = getIntent().getStringExtra("emailCode");
            tvPhoneNum.setText(email);
            etSmsCode.setText(emailCode);
        } else if (registerType.equals("phoneFindPasswordCode")) {//手机重置密码
            gpEmailTip.setVisibility(View.GONE);
            area = getIntent().getStringExtra("area");
            phoneNum = getIntent().getStringExtra("phoneNum");
            smsCode = getIntent().getStringExtra("smsCode");
            etSmsCode.setText(smsCode);
            tvPhoneNum.setText(area + " " + phoneNum);
        }

        // Built on the timer view with 60000 ms and 1000 ms arguments and started at once;
        // onDestroy cancels it.
        countDownTimer = new CodeCountDownTimer(getApplicationContext(), timer, 60000L, 1000L);
        countDownTimer.start();

    }

    /**
     * SetSmsCodeActivity_ViewBinding calls this through debounced listeners for the back image,
     * the next arrow and the timer.
     */
    @OnClick({R.id.iv_back, R.id.iv_next, R.id.timer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_next:
                if (registerType.equals("phone")) {//手机号注册或者登录
                    // Phone sign-in check: sends type "100" and passes the result to
                    // LoginSuccessObserver.
                    SmsLoginRequest request = new SmsLoginRequest();
                    request.setMobile(phoneNum);
                    request.setCode(etSmsCode.getText().toString());
                    request.setPrefix(area);
                    request.setType("100");
                    d0.a().verifySmsCode(request)
                            .compose(d0.a(SetSmsCodeActivity.this, true))
                            // 订阅
                            .subscribe(new LoginSuccessObserver(this));

                } else if (registerType.equals("email")) {
                    // Both email branches call checkEmailCode and differ only in type and
                    // observer: "202" goes to EmailResetObserver and "200" to
                    // RegisterPasswordObserver. Any other codeType sends nothing.
                    if (codeType.equals("emailFindPasswordCode")) {
                        CheckEmailCodeRequest request = new CheckEmailCodeRequest();
                        request.setEmail(email);
                        request.setCode(etSmsCode.getText().toString());
                        request.setType("202");
                        d0.a().checkEmailCode(request)
                                .compose(d0.a(SetSmsCodeActivity.this, true))
                                // 订阅
                                .subscribe(new EmailResetObserver(this));

                    } else if (codeType.equals("emailRegisterCode")) {
                        CheckEmailCodeRequest request = new CheckEmailCodeRequest();
                        request.setEmail(email);
                        request.setCode(etSmsCode.getText().toString());
                        request.setType("200");
                        d0.a().checkEmailCode(request)
                                .compose(d0.a(SetSmsCodeActivity.this, true))
                                // 订阅
                                .subscribe(new RegisterPasswordObserver(this));
                    }
                } else if (registerType.equals("phoneFindPasswordCode")) {//手机重置密码
                    // Same request shape as phone sign-in, but with type "102" and
                    // PhoneResetObserver.
                    SmsLoginRequest request = new SmsLoginRequest();
                    request.setMobile(phoneNum);
                    request.setCode(etSmsCode.getText().toString());
                    request.setPrefix(area);
                    request.setType("102");
                    d0.a().verifySmsCode(request)
                            .compose(d0.a(SetSmsCodeActivity.this, true))
                            // 订阅
                            .subscribe(new PhoneResetObserver(this));
                }
                break;
            case R.id.timer:
                // Because the constant comes first in equals, a null registerType falls through
                // here without throwing. Resends use the same type as the matching check above:
                // "100" for phone and "102" for phone reset.
                if ("phone".equals(registerType) || "phoneFindPasswordCode".equals(registerType)) {
                    SmsRequest request = new SmsRequest();
                    request.setMobile(phoneNum);
                    request.setPrefix(area);
                    if ("phone".equals(registerType)) {
                        request.setType("100");
                    } else {
                        request.setType("102");
                    }
                    d0.a().sendSmsCode(request)
                            .compose(d0.a(SetSmsCodeActivity.this, true))
                            // 订阅
                            .subscribe(new SendCodeObserver(this));
                } else if ("email".equals(registerType)) {
                    EmailRequest request = new EmailRequest();
                    request.setEmail(email);
                    // Email resends use the same types as the email checks: "202" for password
                    // reset and "200" for registration.
                    if (codeType.equals("emailFindPasswordCode")) {
                        request.setType("202");
                    } else if (codeType.equals("emailRegisterCode")) {
                        request.setType("200");
                    }
                    d0.a().sendEmailCode(request)
                            .compose(d0.a(SetSmsCodeActivity.this, true))
                            // 订阅
                            .subscribe(new ResendCodeObserver(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).activityList.remove(this);
        // Cancels the countdown started in onCreate; the line before it removes the activity from
        // the list it joined in onCreate.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
