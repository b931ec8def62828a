/*
 * Displays the number passed as "phoneNum" and leads on to BindNewPhoneNum in change mode, while
 * back finishes the screen. A missing extra gives null, which the TextView shows as empty text.
 */
package com.health.yanhe.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;

/**
 * Shows the bound phone number ("phoneNum"); the button opens the entry of a new number.
 */
public class ChangePhoneActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ((TextView) findViewById(R.id.tv_phone_num)).setText(getIntent().getStringExtra("phoneNum"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_change_phonenum).setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), BindNewPhoneNum.class);
            // BindNewPhoneNum stores this value in bindType; "bind" is the other mode it names.
            intent.putExtra("changeOrbind", "change");
            startActivity(intent);
        });
    }
}
