/*
 * Verifies a code sent to a new email address. The email and an optional prefilled code arrive as
 * intent extras, and a 60-second countdown starts on the timer view. The next arrow is enabled
 * only while the code field reports complete input. Tapping the timer requests a resend, and
 * tapping next submits the typed code. Both requests use type "201" and pass their results to
 * observers.
 */
package com.health.yanhe.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.module.request.CheckEmailCodeRequest;
import com.health.yanhe.module.request.EmailRequest;
import com.health.yanhe.views.CodeEditText;

import d.z.d0;

import app.login.CodeCountDownTimer;
import app.mine.bind.NewEmailCodeVerifyObserver;
import app.mine.bind.NewEmailCodeResendObserver;

public class NewEmailCodeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_email)
    public TextView tvEmail;
    @BindView(R.id.et_sms_code)
    public CodeEditText etSmsCode;
    @BindView(R.id.timer)
    public TextView timer;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    /**
     * Taken from the "email" extra; both the resend request and the check request use it.
     */
    public String email ;
    public String emailCode;
    /**
     * Started in onCreate and cancelled in onDestroy.
     */
    public CodeCountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_email_code);
        ButterKnife.bind(this);

        // The finish and unfinish listeners together keep the next arrow's icon and clickability
        // in step with whether the code is complete.
        etSmsCode.setOnTextFinishListener(new CodeEditText.OnTextFinishListener(){
            @Override
            public void onTextFinish(CharSequence s, int start) {
                ivNext.setImageResource(R.drawable.btn_chevron_high);
                ivNext.setClickable(true);
            }
        });
        etSmsCode.setOnTextUnFinishLister(new CodeEditText.OnTextUnFinishListener() {
            @Override
            public void onTextUnFinish(CharSequence s, int start) {
                ivNext.setImageResource(R.drawable.btn_chevron_nor);
                ivNext.setClickable(false);
            }
        });
        email = getIntent().getStringExtra("email");
        tvEmail.setText(email);
        emailCode = getIntent().getStringExtra("emailCode");
        etSmsCode.setText(emailCode);

        // 60000 ms total in 1000 ms ticks gives 60 updates of the timer view.
        countDownTimer = new CodeCountDownTimer(getApplicationContext(), timer, 60000L, 1000L);
        countDownTimer.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops further ticks from updating the view after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.iv_back, R.id.timer, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.timer:
                // The resend request is built again on every tap, with the same email and type as
                // the check.
                EmailRequest request = new EmailRequest();
                request.setEmail( email);
                request.setType("201");
                d0.a().sendEmailCode(request)
                        .compose(d0.a(this, true))
                        .subscribe(new NewEmailCodeResendObserver(this));
                break;
            case R.id.iv_next:
                CheckEmailCodeRequest checkEmailCodeRequest = new CheckEmailCodeRequest();
                checkEmailCodeRequest.setEmail(email);
                // The code is read from the field rather than from the emailCode extra, so the
                // user's edits are what gets checked.
                checkEmailCodeRequest.setCode(etSmsCode.getText().toString());
                checkEmailCodeRequest.setType("201");
                d0.a().checkEmailCode(checkEmailCodeRequest)
                        .compose(d0.a(this, true))
                        .subscribe(new NewEmailCodeVerifyObserver(this));
                break;
            default:
                break;
        }
    }
}
