/*
 * Reuses the find-password layout for entering a phone number. onCreate looks up the views, keeps
 * the mode extra in bindType and wires back, clear and next. It then starts loading area codes
 * into BindNewPhoneAreaObserver. Next builds an SmsRequest from the area label and the typed
 * number and passes both values on to BindNewPhoneCodeObserver.
 */
package com.health.yanhe.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.module.request.SmsRequest;

import d.z.d0;

import app.mine.bind.BindNewPhoneAreaObserver;
import app.mine.bind.BindNewPhoneCodeObserver;
import app.mine.bind.BindNewPhoneTextWatcher;

/**
 * Enter the phone number to bind ("changeOrbind" = "bind") or to change to; next sends the SMS code
 * (type "101") and opens the code screen.
 */
public class BindNewPhoneNum extends BaseActivity {
    public TextView numberArea;
    public EditText etPhone;
    public ImageView ivNext;
    public String bindType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        numberArea = findViewById(R.id.number_area);
        etPhone = findViewById(R.id.et_phone);
        ivNext = findViewById(R.id.iv_next);
        bindType = getIntent().getStringExtra("changeOrbind");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_clear_all).setOnClickListener(v -> etPhone.setText(""));
        // setOnClickListener makes the view clickable, so the setClickable(false) below must run
        // after this call or next would start enabled.
        ivNext.setOnClickListener(v -> {
            // The prefix is read when next is tapped, so any change that was made to the area
            // label after onCreate is included.
            String prefix = numberArea.getText().toString();
            String phone = etPhone.getText().toString();
            SmsRequest request = new SmsRequest();
            request.setMobile(phone);
            request.setPrefix(prefix);
            request.setType("101");
            d0.a()
                    .sendSmsCode(request)
                    .compose(d0.a(this, true))
                    .subscribe(new BindNewPhoneCodeObserver(this, prefix, phone));
        });
        // Next stays off until a number is typed; BindNewPhoneTextWatcher follows the field.
        ivNext.setClickable(false);
        etPhone.addTextChangedListener(new BindNewPhoneTextWatcher(this));
        d0.a().getAreaCodes().compose(d0.a(this, false)).subscribe(new BindNewPhoneAreaObserver(this));
    }
}
