/*
 * Shows the account's phone number and email on a settings screen and sends taps to the bind,
 * change, password, policy and account-deletion flows. On create it registers bindListener with
 * the BleManager singleton and then loads the user profile. A successful profile response is
 * written to the key-value store, the shared device view model and preferences before the two text
 * fields are filled. loadUserInfo runs again when the activity receives a new intent with a
 * non-empty "refresh" extra, which is what BindEmailTipActivity sends. A BLE status of 0 closes
 * the manager and starts a logout request.
 */
package com.health.yanhe.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.health.yanhe.BaseActivity;
import com.health.yanhe.doctor.R;
import com.health.yanhe.module.bean.UserBean;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import d.z.d0;

import g.c.a.a.a;

import app.mine.bind.AccountLogoutObserver;
import app.mine.bind.AccountLogoutSecondObserver;
import app.util.DeviceDataViewModel;
import app.util.KvStore;
import app.ui.AlertDialogBuilder;
import app.core.PrefsUtils;
import ble.BleManager;
import app.scan.base.ScanCommandHandler;

import java.util.Locale;

public class AccountSettingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_email_bind)
    public TextView tvEmailBind;
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;
    /**
     * Stays null until the first successful profile load. The phone and email click handlers do
     * nothing while it is null.
     */
    public UserBean userBean;

    /**
     * Kept in a field so onDestroy can unregister the same listener. The null check there covers a
     * destroy that happens before onCreate has assigned it.
     */
    public BleManager bindManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        ButterKnife.bind(this);
        // The same bindListener field is passed to registerListener here and to unregisterListener in onDestroy, so
        // it must not be reassigned in between.
        bindManager = BleManager.getInstance();
        bindManager.registerListener(bindListener);
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bindManager != null) {
            bindManager.unregisterListener(bindListener);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a non-empty "refresh" extra triggers a reload. An intent without it, or with "",
        // leaves the shown data unchanged.
        String flag = intent.getStringExtra("refresh");
        if (!TextUtils.isEmpty(flag)) {
            loadUserInfo();
        }
    }

    /**
     * Requests the user profile. The success callback stores the value built from the response in
     * userBean, then copies the user's fields into shared stores and the two text views.
     */
    public final void loadUserInfo() {
        d0.a()
                .getUserInfo()
                .compose(d0.a(this, true))
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onSuccess(Object res) {
                        BasicResponse response = (BasicResponse) res;
                        if (response.isSuccess()) {
                            userBean = (UserBean) a.a(response, new Gson(), UserBean.class);
                            // A response without a user still replaces userBean, but nothing is
                            // cached and both text fields keep their earlier text.
                            if (userBean.getUser() != null) {
                                UserBean.User user = userBean.getUser();
                                KvStore.mmkv.encode("user_info", user);
                                // The unit and blood-pressure type are written to the key-value
                                // store and also set on the shared view model's dialIndex and
                                // bpStandard. Code observing those values therefore sees the new
                                // settings without reloading.
                                KvStore.put("key_unit", userBean.getUser().getUnit());
                                DeviceDataViewModel.ViewModelHolder.instance.dialIndex.setValue(userBean.getUser().getUnit());
                                KvStore.put("key_bp_standard", userBean.getUser().getBpType());
                                DeviceDataViewModel.ViewModelHolder.instance.bpStandard.setValue(userBean.getUser().getBpType());
                                PrefsUtils.saveObject(getApplicationContext(), userBean);
                                // Only null shows the "go to bind" string. An empty mobile is
                                // shown as blank text, while the click handler still treats an
                                // empty value as unbound.
                                if (userBean.getUser().getMobile() != null) {
                                    tvPhoneNum.setText(userBean.getUser().getMobile());
                                } else {
                                    tvPhoneNum.setText(getResources().getString(R.string.goto_bind));
                                }
                                if (userBean.getUser().getEmail() != null) {
                                    tvEmailBind.setText(userBean.getUser().getEmail());
                                } else {
                                    tvEmailBind.setText(getResources().getString(R.string.goto_bind));
                                }
                            }

                        } else if (response.iserr()) {
                            a.a(response, getApplicationContext(), 0);
                        } else if (response.getCode().equals("401")) {
                        }
                    }
                });
    }

    /**
     * This is the listener passed to registerListener. Only onStatus acts; the other callbacks are empty.
     */
    public ScanCommandHandler bindListener = new ScanCommandHandler() {
        @Override
        public void onCode(int code) {

        }

        @Override
        public void onItem(int offset) {

        }

        @Override
        public void onStatus(int s) {

            Log.i("bindcode------------", s + "");
            if (s == 0) {
                bindManager.close();
                d0.a()
                        .logout()
                        .compose(d0.a(AccountSettingActivity.this, false))
                        .subscribe(new AccountLogoutObserver(AccountSettingActivity.this));
            }
        }

        @Override
        public void onIndex(int index) {

        }

        @Override
        public void onDone() {

        }

        @Override
        public void onEvent(String address, int value) {

        }

        @Override
        public void onFlag(String address, boolean flag) {

        }

        @Override
        public void onBegin() {

        }

        @Override
        public void onEnd() {

        }
    };

    @OnClick({R.id.iv_back, R.id.rl_phonenum, R.id.rl_email, R.id.rl_change_pwd, R.id.rl_protocol, R.id.rl_del_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_phonenum:
                if (userBean != null) {
                    // A missing user or an empty mobile opens the bind screen with "changeOrbind"
                    // set to "bind". Otherwise the change screen receives the number currently
                    // shown in tvPhoneNum.
                    if (userBean.getUser() == null || TextUtils.isEmpty(userBean.getUser().getMobile())) {
                        Intent intent = new Intent(getApplicationContext(), BindNewPhoneNum.class);
                        intent.putExtra("changeOrbind", "bind");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), ChangePhoneActivity.class);
                        intent.putExtra("phoneNum", tvPhoneNum.getText().toString());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_email:
                if (userBean != null) {
                    // The same rule as the phone row applies here. An empty or missing email opens
                    // BindEmailActivity; otherwise ChangeEmailActivity receives the displayed
                    // address.
                    if (userBean.getUser() == null || TextUtils.isEmpty(userBean.getUser().getEmail())) {
                        startActivity(new Intent(this, BindEmailActivity.class));
                    } else {
                        Intent intent = new Intent(this, ChangeEmailActivity.class);
                        intent.putExtra("email", tvEmailBind.getText().toString());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_change_pwd:
                // Password change does not depend on the profile, so it works even before
                // loadUserInfo has succeeded.
                Intent intent = new Intent(getApplicationContext(), ChangePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_protocol:
                // A default locale whose language is "zh", such as zh-CN or zh-TW, gets the
                // Chinese policy page. Every other language gets the English one.
                boolean language = Locale.getDefault().getLanguage().equals("zh");
                ARouter.getInstance().build("/web/webview")
                        .withString("EXTRA_TITLE", getResources().getString(R.string.private_protocol))
                        .withString("EXTRA_URL", language ? "https://www.vendor.example/legal.html" : "https://www.vendor.example/en/legal.html")
                        .navigation(this);
                break;
            case R.id.rl_del_account:
                // Deletion needs two confirmations. The first dialog's negative button, labelled
                // "sure", opens a second dialog. Only that dialog's positive button sends
                // deleteAccount, whose result goes to AccountLogoutSecondObserver.
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                builder.build();
                builder.reset();
                builder.setTitle(getResources().getString(R.string.notifyTitle));
                builder.setMessage(getResources().getString(R.string.account_tip_confirm_del));
                builder.setNegativeButton(getString(R.string.sure), v -> {
                    AlertDialogBuilder newBuilder = new AlertDialogBuilder(this);
                    newBuilder.build();
                    newBuilder.reset();
                    newBuilder.setTitle(getResources().getString(R.string.del_account));
                    newBuilder.setMessage(getResources().getString(R.string.del_account_message));
                    newBuilder.setNegativeButton(getResources().getString(R.string.cancel), v1 -> {

                    });
                    newBuilder.setPositiveButton(getResources().getString(R.string.sure), v12 -> {
                        d0.a()
                                .deleteAccount()
                                .compose(d0.a(this, false))
                                .subscribe(new AccountLogoutSecondObserver(this));
                    });
                    // Not cancelable, so the back key and outside touches do not dismiss it. The
                    // user has to choose one of its buttons.
                    newBuilder.dialog.setCancelable(false);
                    newBuilder.show();
                });
                // This button is the "cancel deletion" choice, so it does nothing extra.
                builder.setPositiveButton(getString(R.string.account_btn_del_cancle), v -> {

                });
                builder.dialog.setCancelable(false);
                builder.show();
                break;

        }
    }
}
