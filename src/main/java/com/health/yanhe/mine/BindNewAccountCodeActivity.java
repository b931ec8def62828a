/*
 * Checks a verification code for a phone number or email address being bound. The starting
 * intent's "type" extra picks the mode and supplies the area code and number, or the address, plus
 * a code that is pre-filled into the input. The next arrow is enabled when the code input reports
 * it is complete. Tapping the arrow sends the current input for checking, with type "101" for
 * phone or "201" for email. Tapping the timer asks for a new code of the same type. A countdown
 * starts in onCreate and is cancelled in onDestroy.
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
import app.mine.bind.BindNewAccountCodeObserver;
import app.mine.bind.BindAccountObserver;
import app.mine.bind.SmsCodeObserver;
import app.mine.bind.SmsCodeResultObserver;

public class BindNewAccountCodeActivity extends BaseActivity {
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;
    @BindView(R.id.et_sms_code)
    public CodeEditText etSmsCode;
    @BindView(R.id.timer)
    public TextView timer;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.gp_email_tip)
    public Group gpEmailTip;
    /**
     * Started once in onCreate and cancelled in onDestroy, so no countdown outlives the screen.
     */
    public CodeCountDownTimer codeTimer;
    /**
     * Read only in phone mode, from the "changeOrbind" extra.
     */
    public String bindMode;
    public String accountType;                //phone or email
    public String areaCode;                   //国际电话号的区号
    public String phoneNumber;                //手机号
    public String smsCode;                    //手机验证码
    public String email;                      //邮件
    public String emailCode;                  //邮件验证码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindnew_phonecode);
        ButterKnife.bind(this);

        // The CodeEditText decides when the code counts as complete or incomplete. These two
        // listeners only switch the arrow between its highlighted and clickable state and its
        // normal and unclickable state.
        etSmsCode.setOnTextFinishListener((text, type) -> {
            ivNext.setImageResource(R.drawable.btn_chevron_high);
            ivNext.setClickable(true);
        });
        etSmsCode.setOnTextUnFinishLister((text, type) -> {
            ivNext.setImageResource(R.drawable.btn_chevron_nor);
            ivNext.setClickable(false);
        });
        accountType = getIntent().getStringExtra("type");
        // Phone mode hides the email tip group and reads the area code, number and code. Email
        // mode shows the group and reads the address and code. Any other value leaves every mode
        // field null.
        if (accountType.equals("phone")) {
            gpEmailTip.setVisibility(View.GONE);
            bindMode = getIntent().getStringExtra("changeOrbind");
            areaCode = getIntent().getStringExtra("area");
            phoneNumber = getIntent().getStringExtra("phoneNum");
            smsCode = getIntent().getStringExtra("smsCode");

            tvPhoneNum.setText(areaCode + " " + phoneNumber);
            etSmsCode.setText(smsCode);
        } else if (accountType.equals("email")) {
            gpEmailTip.setVisibility(View.VISIBLE);
            email = getIntent().getStringExtra("email");
            tvPhoneNum.setText(email);
            emailCode = getIntent().getStringExtra("emailCode");
            tvPhoneNum.setText(email);
            etSmsCode.setText(emailCode);
        }
        // Given a 60000 ms span with a 1000 ms step, which is sixty one-second intervals.
        codeTimer = new CodeCountDownTimer(getApplicationContext(), timer, 60000L, 1000L);
        codeTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_next, R.id.timer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_next:
                // Sends the text now in the input rather than the pre-filled code, so any edit the
                // user made is what gets checked. The phone check's result goes to
                // BindAccountObserver.
                if (accountType.equals("phone")) {
                    SmsLoginRequest bean = new SmsLoginRequest();
                    bean.setMobile(phoneNumber);
                    bean.setCode(etSmsCode.getText().toString());
                    bean.setPrefix(areaCode);
                    bean.setType("101");
                    d0.a()
                            .verifySmsCode(bean)
                            .compose(d0.a(BindNewAccountCodeActivity.this, true))
                            .subscribe(new BindAccountObserver(BindNewAccountCodeActivity.this));

                } else if (accountType.equals("email")) {
                    // The email check uses the same "201" type as the code request sent from
                    // BindEmailActivity. Its result goes to BindNewAccountCodeObserver.
                    CheckEmailCodeRequest bean = new CheckEmailCodeRequest();
                    bean.setEmail(email);
                    bean.setCode(etSmsCode.getText().toString());
                    bean.setType("201");
                    d0.a()
                            .checkEmailCode(bean)
                            .compose(d0.a(BindNewAccountCodeActivity.this, true))
                            .subscribe(new BindNewAccountCodeObserver(BindNewAccountCodeActivity.this));
                }
                break;
            case R.id.timer:
                // The constant-first equals returns false for a null accountType instead of
                // throwing. With a null type, a tap on the timer sends nothing.
                if ("phone".equals(accountType)) {
                    SmsRequest bean = new SmsRequest();
                    bean.setMobile(phoneNumber);
                    bean.setPrefix(areaCode);
                    bean.setType("101");
                    d0.a()
                            .sendSmsCode(bean)
                            .compose(d0.a(BindNewAccountCodeActivity.this, true))
                            .subscribe(new SmsCodeObserver(BindNewAccountCodeActivity.this));
                } else if ("email".equals(accountType)) {
                    // Resends use the same types as the checks ("101" for SMS, "201" for email).
                    // Their results go to SmsCodeObserver for phone and SmsCodeResultObserver for
                    // email.
                    EmailRequest bean = new EmailRequest();
                    bean.setEmail(email);
                    bean.setType("201");
                    d0.a()
                            .sendEmailCode(bean)
                            .compose(d0.a(BindNewAccountCodeActivity.this, true))
                            .subscribe(new SmsCodeResultObserver(BindNewAccountCodeActivity.this));
                }
                break;
            default:
                break;
        }
    }
}
