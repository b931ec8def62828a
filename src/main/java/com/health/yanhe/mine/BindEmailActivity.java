/*
 * Takes an email address to bind to the account and asks the server to send a verification code to
 * it. The next arrow is highlighted and clickable only while the field holds text. On tap, the
 * text is passed to d0.b. When d0.b returns true, a code request of type "201" is sent and its
 * result goes to BindEmailCodeObserver along with the address. When it returns false, a toast
 * shows the valid-email tip instead.
 */
package com.health.yanhe.mine;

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

import app.mine.bind.BindEmailCodeObserver;

public class BindEmailActivity extends BaseActivity {

    @BindView(R.id.et_email)
    public EditText etEmail;
    @BindView(R.id.iv_next)
    public ImageView ivNext;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binde_email);
        ButterKnife.bind(this);

        // Runs on every edit, so deleting all the text disables the arrow again. For example,
        // after typing "a" and then erasing it, the icon and clickability go back to the "nor"
        // state.
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // The watcher only reacts to changes, so the initial empty field has to disable the arrow
        // here. The icon is left as the layout defines it.
        if (TextUtils.isEmpty(etEmail.getText())) {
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
                if (d0.b(etEmail.getText().toString())) {
                    String email = etEmail.getText().toString();
                    EmailRequest bean = new EmailRequest();
                    bean.setEmail(email);
                    // "201" is the same type BindNewAccountCodeActivity uses when it checks or
                    // resends email codes.
                    bean.setType("201");
                    d0.a()
                            .sendEmailCode(bean)
                            .compose(d0.a(this, true))
                            .subscribe(new BindEmailCodeObserver(this, email));

                } else {
                    Toast.makeText(this, R.string.email_valid_tip, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
