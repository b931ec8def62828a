/*
 * Registers by email in two steps on one screen. btnRegister sends a verification code to the
 * entered address, then btnGetCode submits the address and the typed code for checking. The view
 * model's account field serves as the email and its password field as the code, and every change
 * to either goes through notifyInputChanged to updateButtons. A CodeCountDownTimer on btnRegister
 * starts with each send and is cancelled in onDestroy. The two requests are answered by
 * VerifyDialogObserver and RegisterObserver, each given the view model and this activity.
 */
package com.health.yanhe.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.module.request.CheckEmailCodeRequest;
import com.health.yanhe.module.request.EmailRequest;

import d.z.d0;

import app.login.CodeCountDownTimer;
import app.login2.EmailViewModel;
import app.login2.RegisterObserver;
import app.login2.VerifyDialogObserver;
import app.util.MiscUtils;
import app.databinding.EmailRegisterBinding;

import java.util.Locale;

public class EmailRegisterActivity1 extends BaseActivity {

    public EmailRegisterBinding binding;
    public EmailViewModel viewModel;
    /**
     * Created in onCreate against btnRegister and cancelled in onDestroy, so it stops ticking once
     * the screen is gone.
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * Static entry used by the property callbacks; it only forwards to updateButtons.
     */
    public static void notifyInputChanged(EmailRegisterActivity1 activity) {
        activity.updateButtons();
    }

    public final void updateButtons() {
        binding.ibBack.setVisibility(TextUtils.isEmpty(binding.etCode.getText().toString().trim()) ? View.GONE : View.VISIBLE);

        String account = binding.etCode.getText().toString().trim();
        String password = binding.etEmail.getText().toString().trim();
        boolean loginEnable = !(TextUtils.isEmpty(account) || TextUtils.isEmpty(password));
        binding.btnGetCode.setBackgroundColor(ContextCompat.getColor(this,loginEnable ? R.color.btn_bg_enable : R.color.btn_bg_disable));
        binding.btnGetCode.setClickable(loginEnable);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(EmailViewModel.class);
        binding = EmailRegisterBinding.inflate(getLayoutInflater());
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());
        d0.a(binding.etCode);
        d0.a(binding.etEmail);

        // Runs before the callbacks are registered, so the empty starting state is applied at
        // once.
        updateButtons();
        viewModel.account.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                EmailRegisterActivity1.notifyInputChanged(EmailRegisterActivity1.this);
            }
        });


        viewModel.password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                EmailRegisterActivity1.notifyInputChanged(EmailRegisterActivity1.this);
            }
        });


        // A total of 60000 ms with 1000 ms steps gives sixty ticks.
        countDownTimer = new CodeCountDownTimer(this.getApplicationContext(), this.binding.btnRegister, 60000L, 1000L);
        binding.btnRegister.setOnClickListener(view -> {
            if (MiscUtils.isRapidClick()) {
                return;
            }
            if (!d0.b(viewModel.account.get())) {
                Toast.makeText(this, R.string.email_valid_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            // The timer starts before the request is made, so it runs whatever the request's
            // outcome. Type "200" marks a registration code.
            countDownTimer.start();
            EmailRequest request = new EmailRequest();
            request.setEmail(viewModel.account.get());
            request.setType("200");
            d0.a().sendEmailCode(request).compose(d0.a(this, true)).subscribe(new VerifyDialogObserver(viewModel, this));
        });

        binding.ivClear.setOnClickListener(view -> finish());

        // Empties the code field only; the email is left as it is.
        binding.ibBack.setOnClickListener(view -> binding.etCode.setText(""));

        // This path has no rapid-click guard. It rejects an email that d0.b refuses, then requires
        // the agreement box. The check uses type "200", the same type the code was sent with.
        binding.btnGetCode.setOnClickListener(v -> {
            if (!d0.b(viewModel.account.get())) {
                Toast.makeText(this, R.string.email_valid_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            if (binding.cbAgree.isChecked()) {
                CheckEmailCodeRequest request = new CheckEmailCodeRequest();
                request.setEmail(viewModel.account.get());
                request.setCode(viewModel.password.get());
                request.setType("200");
                d0.a().checkEmailCode(request).compose(d0.a(this, true)).subscribe(new RegisterObserver(viewModel, this));
            } else {
                d0.a(binding.btnRegister, this, R.string.protol_no_tip);
            }
        });

        binding.tvTitle.setOnClickListener(view -> {
            // Same language rule as on the password login screen: only "zh" selects the first
            // address.
            boolean chinese = Locale.getDefault().getLanguage().equals("zh");
            ARouter.getInstance().build("/web/webview")
                    .withString("EXTRA_TITLE", getResources().getString(R.string.private_protocol))
                    .withString("EXTRA_URL",
                    chinese ? "https://www.app-vendor.example/legal.html" : "https://www.app-vendor.example/en/legal.html")
                    .navigation(this);
        });

    }

    @Override
    protected void onDestroy() {
        // Guards against destruction before onCreate assigned the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
