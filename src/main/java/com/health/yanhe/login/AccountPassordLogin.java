/*
 * Signs a user in with an account name and password. onCreate inflates the data-binding layout,
 * attaches an AccountViewModel, adds the activity to the application's activityList (onDestroy
 * removes it) and wires every control. Changes to the view model's account, password and checked
 * fields all lead to updateLoginButton, which colors and enables the login button from the current
 * edit text contents. The login click sends a PhoneEmailLoginRequest and passes the response to
 * LoginSuccessObserver. Other controls open registration, another login screen, a bottom sheet of
 * recovery choices, or a web page. setupPopupListeners wires the two entries of such a sheet's
 * content view.
 */
package com.health.yanhe.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.health.yanhe.App;
import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.module.request.PhoneEmailLoginRequest;

import d.z.d0;

import app.login.AccountLoginClickHandler;
import app.login2.AccountViewModel;
import app.login2.LoginSuccessObserver;
import app.popup.SheetDialogs;
import app.util.MiscUtils;
import app.databinding.ActivityAccountPasswordLoginBinding;

import java.util.Locale;

public class AccountPassordLogin extends BaseActivity {

    /**
     * The recovery sheet built by the forget-password click, or null before the first one. It is
     * kept so that a second sheet is not stacked on an open one, and so that setupPopupListeners
     * can dismiss it.
     */
    public BottomSheetDialog bottomSheetDialog;

    public ActivityAccountPasswordLoginBinding binding;
    public AccountViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the view model is set on it and before setContentView uses
        // its root.
        binding = ActivityAccountPasswordLoginBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        binding.setViewModel(viewModel);


        App app = (App) getApplication();
        // Every activity added here is removed again in onDestroy, so each add is paired with one
        // remove.
        app.activityList.add(this);

        setContentView(binding.getRoot());

        d0.a(binding.etAccount);
        d0.a(binding.etPassword);

        MiscUtils.setNoSpaceFilter(binding.etPassword);
        // Switches the password field between visible and masked text.
        binding.showPasswordToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //显示密码
            binding.etPassword.setInputType(isChecked ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
            // Changing the input type moves the cursor, so it is put back at the end of the text;
            // with "abc" entered, the selection goes to 3.
            binding.etPassword.setSelection(binding.etPassword.getText().length());
        });

        // All three observable fields trigger the same refresh. For the checked flag this only
        // reruns the check, because updateLoginButton reads just the two edit texts.
        viewModel.account.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateLoginButton();
            }
        });

        viewModel.password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateLoginButton();
            }
        });

        viewModel.checked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateLoginButton();
            }
        });

        binding.ivBack.setOnClickListener(v -> finish());

        // Repeated clicks are dropped when MiscUtils.isRapidClick reports one. Login goes ahead
        // only with the agreement box ticked. Otherwise d0.a is called with the button, this
        // activity and the protol_no_tip string.
        binding.btnLogin.setOnClickListener(v -> {
                    if (MiscUtils.isRapidClick()) {
                        return;
                    }
                    if (binding.checkBoxAgree.isChecked()) {
                        PhoneEmailLoginRequest request = new PhoneEmailLoginRequest();
                        request.setUserName(viewModel.account.get());
                        request.setPassword(viewModel.password.get());
                        // LoginSuccessObserver gets both the view model and this activity to
                        // handle the result.
                        d0.a().login(request).compose(d0.a(this, true)).subscribe(new LoginSuccessObserver(viewModel, this));
                    } else {
                        d0.a(binding.btnLogin, this, R.string.protol_no_tip);
                    }
                }
        );

        binding.tvMmsLogin.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), EmailRegisterActivity1.class));
        });

        binding.tvLoginTip.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        });

        binding.tvForgetPassword.setOnClickListener(v -> {
            // The keyboard is hidden before the sheet appears; getSystemService may return null,
            // hence the check.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(binding.tvForgetPassword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            View contentView = binding.tvForgetPassword;
            // A new sheet is built only when none exists or the last one is no longer showing, so
            // taps while it is open do nothing. Its content is inflated fresh from
            // view_popupwindow and given an AccountLoginClickHandler bound to this activity.
            if (bottomSheetDialog == null || !bottomSheetDialog.isShowing()) {
                bottomSheetDialog =  SheetDialogs.showBottomSheet(this, LayoutInflater.from(this).inflate(R.layout.view_popupwindow, null), new AccountLoginClickHandler(this));
            }
        });

        binding.tvChangeToCode.setOnClickListener(v -> {
            // Only a default language of exactly "zh" gets the first address. Any other, such as
            // "en" or "fr", gets the second.
            boolean chinese = Locale.getDefault().getLanguage().equals("zh");
            ARouter.getInstance().build("/web/webview")
                    .withString("EXTRA_TITLE", getResources().getString(R.string.private_protocol))
                    .withString("EXTRA_URL",
                    chinese ? "https://www.app-vendor.example/legal.html" : "https://www.app-vendor.example/en/legal.html")
                    .navigation(this);
        });
        // Sets the starting state: with both fields empty, the button starts with the disabled
        // color and cannot be clicked.
        updateLoginButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        App app = (App) getApplication();
        app.activityList.remove(this);
    }

    /**
     * Wires the two options of a recovery sheet's content view. Each option closes the activity's
     * sheet if it is still showing, then starts FindPassWordActivity or EmailRegisterActivity. The
     * email path passes emailRegisterType = "emailFindPassword", which makes EmailRegisterActivity
     * send a code of type "202".
     */
    public static void setupPopupListeners(AccountPassordLogin login, View contentView) {
        TextView tvGoFindPassword = contentView.findViewById(R.id.tv_pick_phone);
        TextView tvEmailRegister = contentView.findViewById(R.id.tv_pick_email);

        tvGoFindPassword.setOnClickListener(v1 -> {
            if (login.bottomSheetDialog != null && login.bottomSheetDialog.isShowing()) {
                login.bottomSheetDialog.dismiss();
            }
            login.startActivity(new Intent(login.getApplicationContext(), FindPassWordActivity.class));
        });

        tvEmailRegister.setOnClickListener(v1 -> {
            if (login.bottomSheetDialog != null && login.bottomSheetDialog.isShowing()) {
                login.bottomSheetDialog.dismiss();
            }
            Intent intent = new Intent(login.getApplicationContext(), EmailRegisterActivity.class);
            intent.putExtra("emailRegisterType", "emailFindPassword");
            login.startActivity(intent);
        });
    }

    /**
     * Login is enabled only when both trimmed texts are non-empty. For example, account "  " with
     * password "x" leaves it disabled, while "a" and "b" enable it. The state is applied through
     * setClickable together with the btn_bg_enable or btn_bg_disable color.
     */
    public final void updateLoginButton() {
        String account = binding.etAccount.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        boolean loginEnable = !(TextUtils.isEmpty(account) || TextUtils.isEmpty(password));
        binding.btnLogin.setBackgroundColor(ContextCompat.getColor(this,loginEnable ? R.color.btn_bg_enable : R.color.btn_bg_disable));
        binding.btnLogin.setClickable(loginEnable);

    }
}
