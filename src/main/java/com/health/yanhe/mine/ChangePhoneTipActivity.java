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

/**
 * Tip after the phone number was changed. Back and the button both lead to account settings.
 */
public class ChangePhoneTipActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_change_phonenum})
    public void onViewClicked(View view) {
        // The "refresh" extra makes AccountSettingActivity reload the user info.
        Intent intent = new Intent(getApplicationContext(), AccountSettingActivity.class);
        intent.putExtra("refresh", "1");
        startActivity(intent);
        finish();
    }
}
