/*
 * Collects an email address and requests an email verification code, with a request type that
 * depends on why the screen was opened. onCreate binds the views through ButterKnife, reads the
 * emailRegisterType and account extras, and prefills the field. It then keeps the next arrow's
 * image and clickability in step with whether the field is empty. onViewClicked receives clicks on
 * the back and next arrows from the generated binding. It either finishes, or sends the code
 * request and passes the response to a find-password or register observer.
 */
package com.health.yanhe.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.module.request.EmailRequest;

import d.z.d0;

import app.login.EmailFindPasswordObserver;
import app.login.EmailRegisterObserver;

public class EmailRegisterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_email)
    public EditText etEmail;
    @BindView(R.id.iv_next)
    public ImageView ivNext;

    /**
     * The account extra, used only to prefill the email field.
     */
    public String account;
    /**
     * The "" default is overwritten in onCreate by the extra, which is null when the caller sends
     * none.
     */
    public String registerType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_register);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        registerType = intent.getStringExtra("emailRegisterType");
        account = intent.getStringExtra("account");
        // The text is set before the watcher below is added, so this prefill does not reach
        // onTextChanged.
        if (!TextUtils.isEmpty(account)){
            etEmail.setText(account);
        }
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any length above zero shows the highlighted chevron and makes the arrow
                // clickable; length zero resets both.
                if (s.length() > 0) {
                    ivNext.setImageResource(R.drawable.btn_chevron_high);
                    ivNext.setClickable(true);
                } else {
                    ivNext.setImageResource(R.drawable.btn_chevron_nor);
                    ivNext.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Applies the starting arrow state that the watcher missed for prefilled text. In the
        // empty case only clickability is set, and the image stays as the layout defines it.
        if (etEmail.getText() != null && !TextUtils.isEmpty(etEmail.getText().toString())) {
            ivNext.setImageResource(R.drawable.btn_chevron_high);
            ivNext.setClickable(true);
        } else {
            ivNext.setClickable(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_next:
                // Text that d0.b rejects gets the email_valid_tip toast. Accepted text is sent
                // with a type chosen by registerType: "emailFindPassword" sends "202" to
                // EmailFindPasswordObserver, and "emailRegister" sends "200" to
                // EmailRegisterObserver. Any other value sends nothing.
                if (d0.b(etEmail.getText().toString())) {
                    if (registerType.equals("emailFindPassword")) {
                        String email = etEmail.getText().toString();
                        EmailRequest request = new EmailRequest();
                        request.setEmail(email);
                        request.setType("202");
                        d0.a()
                                .sendEmailCode(request)
                                .compose(d0.a(this, true))
                                .subscribe(new EmailFindPasswordObserver(this, email));

                    } else if (registerType.equals("emailRegister")) {
                        String email = etEmail.getText().toString();
                        EmailRequest request = new EmailRequest();
                        request.setEmail(email);
                        request.setType("200");
                        d0.a()
                                .sendEmailCode(request)
                                .compose(d0.a(this, true))
                                .subscribe(new EmailRegisterObserver(this, email));
                    }
                } else {
                    Toast.makeText(this, R.string.email_valid_tip, Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
}
