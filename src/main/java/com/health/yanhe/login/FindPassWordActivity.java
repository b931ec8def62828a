/*
 * Starts phone-based password recovery. The user picks an area code, enters a phone number and
 * confirms it in a dialog, and then an SMS code of type "102" is requested. onCreate binds the
 * views, installs a PhoneInputWatcher, makes the next arrow unclickable when the field is empty,
 * and loads area codes for FindPasswordPrefixObserver. onActivityResult writes the country
 * returned by PickActivity into numberArea. onViewClicked handles back, picker, next and clear.
 */
package com.health.yanhe.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.yanhe.BaseActivity;
import com.health.yanhe.countryselect.PickActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.module.request.SmsRequest;

import d.z.d0;

import app.ui.AlertDialogBuilder;
import app.login.FindPasswordCodeObserver;
import app.login.FindPasswordPrefixObserver;
import app.login.PhoneInputWatcher;

public class FindPassWordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.number_area)
    public TextView numberArea;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.iv_next)
    public ImageView ivNext;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        etPhone.addTextChangedListener(new PhoneInputWatcher(this));
        // Only disables here, for a field that is empty at creation.
        if (TextUtils.isEmpty(etPhone.getText())) {
            ivNext.setClickable(false);
        }
        // Unlike the SMS request below, this call passes false to d0.a.
        d0.a().getAreaCodes().compose(d0.a(this, false)).subscribe(new FindPasswordPrefixObserver(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK. The request code is not checked, so any OK result updates
        // the label with its "country" extra.
        if (resultCode == -1) {
            String country = data.getStringExtra("country");
            Log.i("country", country);
            numberArea.setText(country);
        }
    }

    @OnClick({R.id.iv_back, R.id.cl_number_area, R.id.iv_next, R.id.iv_clear_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_number_area:
                // Request code 1; onActivityResult does not distinguish it.
                startActivityForResult(new Intent(this, PickActivity.class), 1);
                break;
            case R.id.iv_next:
                String prefix = numberArea.getText().toString();
                String phone = etPhone.getText().toString();
                // build and then reset run before the title, message and buttons are set.
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                builder.build();
                builder.reset();
                builder.setTitle(getString(R.string.login_phone_confirm));
                // The message is the tip, then the prefix, a space and the trimmed phone; prefix
                // "+1" with phone " 555 " ends in "+1 555".
                builder.setMessage(getString(R.string.login_phone_confirm_tip) + prefix + " " + phone.trim());
                builder.setNegativeButton(getResources().getString(R.string.cancel), dialogInterface -> {

                });
                // The fields are read again when the button is clicked. The phone is sent as
                // typed, without the trim used in the message.
                builder.setPositiveButton(getResources().getString(R.string.sure), dialogInterface -> {
                    String prefix1 = numberArea.getText().toString();
                    String phone1 = etPhone.getText().toString();

                    SmsRequest request = new SmsRequest();
                    request.setMobile(phone1);
                    request.setPrefix(prefix1);
                    request.setType("102");
                    d0.a()
                            .sendSmsCode(request)
                            .compose(d0.a(this, true))
                            .subscribe(new FindPasswordCodeObserver(this, prefix1, phone1));
                });
                // With cancel disabled, only the two buttons close the dialog.
                builder.dialog.setCancelable(false);
                builder.show();

                break;
            case R.id.iv_clear_all:
                // Clearing the text goes through the PhoneInputWatcher installed in onCreate.
                etPhone.setText("");
                break;
        }
    }
}
