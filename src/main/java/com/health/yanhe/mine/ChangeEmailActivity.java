/*
 * Displays the e-mail address passed in and leads on to BindNewEmailActivity, which sends a code
 * of type "201", while back finishes the screen. A missing "email" extra gives null, which the
 * TextView shows as empty text.
 */
package com.health.yanhe.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;

/**
 * Shows the bound e-mail address ("email"); the button opens the entry of a new address.
 */
public class ChangeEmailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);
        ((TextView) findViewById(R.id.tv_email)).setText(getIntent().getStringExtra("email"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_change_email).setOnClickListener(v ->
                startActivity(new Intent(getApplicationContext(), BindNewEmailActivity.class)));
    }
}
