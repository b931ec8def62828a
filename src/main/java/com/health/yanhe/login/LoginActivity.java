/*
 * Signs a user in with a phone number and a texted code. onCreate connects the binding to a
 * PhoneViewModel and loads area codes into the view model's prefix through PrefixObserver. The
 * confirm button asks for confirmation in a dialog, then starts the countdown and requests an SMS
 * through PhoneDialogObserver. The submit button sends the entered code through
 * PhoneLoginObserver, but only while rememberCheckBox is checked. Changes to the account, password
 * and checked properties all lead to updateButtonStates, and onDestroy undoes the list
 * registration and timer set up in onCreate.
 */
package com.health.yanhe.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.health.yanhe.App;
import com.health.yanhe.BaseActivity;
import com.health.yanhe.countryselect.PickActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.module.request.SmsLoginRequest;
import com.health.yanhe.module.request.SmsRequest;

import androidx.lifecycle.ViewModelProvider;
import d.z.d0;

import app.common.AppGlobals;
import app.login.CodeCountDownTimer;
import app.login2.PhoneDialogObserver;
import app.login2.PhoneLoginObserver;
import app.login2.PhoneViewModel;
import app.login2.PrefixObserver;
import app.ui.AlertDialogBuilder;
import app.databinding.LoginActivityBinding;
import app.util.MiscUtils;

import java.util.Locale;
import androidx.core.content.ContextCompat;

public class LoginActivity extends BaseActivity {

    /**
     * Shared screen state: prefix, account, password and checked are read by the click handlers
     * below and observed to refresh the buttons.
     */
    public PhoneViewModel viewModel;

    public LoginActivityBinding binding;

    /**
     * Built with the confirm button and 60000 ms and 1000 ms arguments. It is started only when
     * the user accepts the confirmation dialog, and onDestroy cancels it.
     */
    public CodeCountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset on every creation, and onNewIntent resets it as well, so both ways of reaching
        // this screen leave syncState at 0.
        AppGlobals.syncState = 0;

        binding = LoginActivityBinding.inflate(getLayoutInflater());
        // The view model is scoped to this activity; passing it to the binding lets layout
        // expressions work on the same account and password fields that the handlers below read.
        viewModel = new ViewModelProvider(this).get(PhoneViewModel.class);
        binding.setHandler(viewModel);
        setContentView(binding.getRoot());

        ((App) getApplication()).activityList.add(this);
        // Requests the area-code list; PrefixObserver receives the result and stores it in
        // viewModel.prefix, which the observer below then displays.
        d0.a().getAreaCodes().compose(d0.a(this, false)).subscribe(new PrefixObserver(viewModel));

        d0.a(binding.passwordEdit);
        d0.a(binding.accountEdit);

        // Every prefix update, whether from the area-code load or from the picker result, is
        // written into forgetPasswordText, which is also the tap target that opens the country
        // picker.
        viewModel.prefix.observe(this, prefix -> binding.forgetPasswordText.setText(prefix));

        binding.logoImage.setOnClickListener(view -> finish());
        // Opens PickActivity with request code 1. onActivityResult does not look at the request
        // code, so any RESULT_OK return updates the prefix.
        binding.forgetPasswordText.setOnClickListener(view -> startActivityForResult(new Intent(LoginActivity.this, PickActivity.class), 1));
        binding.titleText.setOnClickListener(view -> finish());
        binding.registerText.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), EmailRegisterActivity1.class);
            intent.putExtra("emailRegisterType", "emailRegister");
            startActivity(intent);
        });
        countDownTimer = new CodeCountDownTimer(getApplicationContext(), binding.confirmButton, 60000L, 1000L);
        binding.confirmButton.setOnClickListener(view -> {
            // If passwordEdit is empty after trimming, a toast is shown and the handler returns
            // before any dialog is built or request sent.
            String password = binding.passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(LoginActivity.this, R.string.please_enter_phone_number, Toast.LENGTH_SHORT).show();
                return;
            }
            AlertDialogBuilder builder = new AlertDialogBuilder(LoginActivity.this);
            builder.build();
            builder.reset();
            builder.setTitle(getString(R.string.login_phone_confirm));
            // The message is the tip text, then the prefix, a space and the trimmed field text;
            // for example, prefix "+1" and text "5550100" end the message with "+1 5550100".
            builder.setMessage(getString(R.string.login_phone_confirm_tip) + viewModel.prefix.getValue() + " " + binding.passwordEdit.getText().toString().trim());
            builder.setNegativeButton(getResources().getString(R.string.cancel), v -> {
            });
            builder.setPositiveButton(getResources().getString(R.string.sure), v -> {
                // The countdown starts as soon as the user confirms, before the SMS request is
                // issued.
                countDownTimer.start();
                String prefix = viewModel.prefix.getValue();
                String mobile = viewModel.account.get();
                SmsRequest request = new SmsRequest();
                request.setMobile(mobile);
                request.setPrefix(prefix);
                request.setType("100");
                d0.a().sendSmsCode(request).compose(d0.a(this, true)).subscribe(new PhoneDialogObserver(viewModel, this));
            });
            // Back presses and outside taps do not dismiss the dialog, so the user must choose one
            // of its two buttons.
            builder.dialog.setCancelable(false);
            builder.show();
        });
        binding.submitButton.setOnClickListener(view -> {
            // Taps that isRapidClick reports as rapid are ignored entirely.
            if (!MiscUtils.isRapidClick()) {
                if (!binding.rememberCheckBox.isChecked()) {
                    // With the checkbox unchecked, the protol_no_tip message is shown against the
                    // submit button and no request is sent.
                    d0.a(binding.submitButton, LoginActivity.this, R.string.protol_no_tip);
                    return;
                }
                // The request is built from the view model, not the edit texts: account as mobile,
                // password as the code, the current prefix, and type "100", the same type the
                // confirm handler's SMS request uses.
                SmsLoginRequest request = new SmsLoginRequest();
                request.setMobile(viewModel.account.get());
                request.setCode(viewModel.password.get());
                request.setPrefix(viewModel.prefix.getValue());
                request.setType("100");
                d0.a().verifySmsCode(request).compose(d0.a(this, true)).subscribe(new PhoneLoginObserver(viewModel, this));
            }
        });
        // Clears only passwordEdit. updateButtonStates shows this button only while that field
        // holds text.
        binding.backButton.setOnClickListener(view -> binding.passwordEdit.setText(""));
        binding.privacyText.setOnClickListener(view -> {
            // Only a default-locale language of "zh" selects the first URL; any other language
            // gets the second.
            boolean isChinese = Locale.getDefault().getLanguage().equals("zh");
            ARouter.getInstance().build("/web/webview")
                    .withString("EXTRA_TITLE", getResources().getString(R.string.private_protocol))
                    .withString("EXTRA_URL",
                            isChinese ? "https://www.company.example/legal.html" : "https://www.company.example/en/legal.html")
                    .navigation(this);
        });
        // The three callbacks do the same thing: a change to account, password or checked
        // recomputes the button states through onInputChanged.
        viewModel.account.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                LoginActivity.onInputChanged(LoginActivity.this);
            }
        });
        viewModel.password.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                LoginActivity.onInputChanged(LoginActivity.this);
            }
        });
        viewModel.checked.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int i) {
                LoginActivity.onInputChanged(LoginActivity.this);
            }
        });
        // Sets the initial button state, because no property callback has fired yet at this point.
        updateButtonStates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).activityList.remove(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // Lets the property callbacks refresh the button states.
    public static void onInputChanged(LoginActivity activity) {
        activity.updateButtonStates();
    }

    /**
     * Submit is enabled only when both fields are non-empty after trimming. For example, account
     * "a" with an empty passwordEdit gives the disabled color and setClickable(false). Back-button
     * visibility depends only on passwordEdit.
     */
    public final void updateButtonStates() {
        binding.backButton.setVisibility(TextUtils.isEmpty(binding.passwordEdit.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        boolean acEmpty = TextUtils.isEmpty(binding.passwordEdit.getText().toString().trim());
        boolean bpEmpty = TextUtils.isEmpty(binding.accountEdit.getText().toString().trim());
        boolean hasPassword = !acEmpty && !bpEmpty;
        int colorId = hasPassword ? R.color.btn_bg_enable : R.color.btn_bg_disable;
        int color = ContextCompat.getColor(this, colorId);
        binding.submitButton.setBackgroundColor(color);
        binding.submitButton.setClickable(hasPassword);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // With RESULT_OK but no data intent, the prefix falls back to "+1". If data has no
            // "country" extra, getStringExtra returns null and null is posted.
            String country = data != null ? data.getStringExtra("country") : "+1";
            // postValue delivers the value to observers later on the main thread, so the prefix
            // text changes after this method returns.
            viewModel.prefix.postValue(country);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppGlobals.syncState = 0;
    }
}
