/*
 * Shows a tip after an email-binding step and leads back to account settings. Both the back arrow
 * and the change-email button start AccountSettingActivity with "refresh" set to "1" and then
 * finish this screen. That extra is what makes the settings screen reload the profile when it
 * receives the intent again.
 */
package com.health.yanhe.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;

public class BindEmailTipActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email_tip);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_change_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Falls through on purpose, so back and change-email behave the same way.
            case R.id.btn_change_email:
                Intent intent = new Intent(getApplicationContext(), AccountSettingActivity.class);
                intent.putExtra("refresh", "1");
                startActivity(intent);
                finish();
                break;
        }
    }
}
