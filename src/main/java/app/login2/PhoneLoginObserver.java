/*
 * Handles a phone login response. On success it saves the token, user id and device id, then
 * either forces password creation or saves the user profile and routes to profile setup, the main
 * screen or the connect screen. The login activity is finished after each route. Errors flagged by
 * the server appear as a short toast.
 */
package app.login2;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.health.yanhe.ConnectActivity;
import com.health.yanhe.MainActivity;
import com.health.yanhe.login.ForceSetPassWordActivity;
import com.health.yanhe.login.SexSelectActivity;
import com.health.yanhe.module.bean.UserBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.bus.DbHelper;
import app.common.AppGlobals;
import app.core.PrefsUtils;
import app.health.sync.HistorySync;
import app.login.UserMetricsNormalizer;
import g.c.a.a.a;
import app.util.KvStore;

public class PhoneLoginObserver extends ResponseObserver {
    public final RxAppCompatActivity activity;

    public PhoneLoginObserver(PhoneViewModel viewModel, RxAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse basicResponse = (BasicResponse) o;
        if (basicResponse.isSuccess()) {
            UserBean userBean = a.a(basicResponse, new Gson(), UserBean.class);
            PrefsUtils.put(AppGlobals.context, "auth_token", userBean.getToken());
            // Unlike the user-specific fields, the top-level user id is saved and applied as the
            // database filter before any routing happens.
            PrefsUtils.put(AppGlobals.context, "userId", userBean.getUserId());
            KvStore.put("auth_token", userBean.getToken());
            KvStore.put("user_id", userBean.getUserId());
            DbHelper.getInstance().setFilterValue(userBean.getUserId());
            Intent intent = null;

            // Only null is checked here, so an empty watch id is also saved as the device name.
            if (userBean.getWatchDeviceId() != null) {
                AppGlobals.deviceName = userBean.getWatchDeviceId();
                PrefsUtils.put(AppGlobals.context, "deviceName", userBean.getWatchDeviceId());
            }
            if (userBean.getUser() == null) {
                intent = new Intent(AppGlobals.context, SexSelectActivity.class);
            } else {
                KvStore.put("has_password", userBean.getUser().isHaspwd());
                KvStore.put("key_unit", userBean.getUser().getUnit());

                // Accounts without a password go straight to the forced password screen with the
                // whole bean. It returns early, so the profile is not saved and the history sync
                // does not run.
                if (!userBean.getUser().isHaspwd()) {
                    Intent intent2 = new Intent(AppGlobals.context, ForceSetPassWordActivity.class);
                    intent2.putExtra("userbean", userBean);
                    activity.startActivity(intent2);
                    activity.finish();
                    return;
                } else {
                    // The user is saved both to preferences and to the key-value store before
                    // metrics are normalized.
                    PrefsUtils.put(AppGlobals.context, "user", userBean.getUser());
                    UserBean.User user = userBean.getUser();
                    KvStore.mmkv.encode("user_info", user);
                    UserMetricsNormalizer.normalizeMetrics();

                    // With no birth date the user goes to profile setup. Otherwise a saved device
                    // name leads to the main screen, and without one the connect screen opens.
                    if (TextUtils.isEmpty(userBean.getUser().getBirth())) {
                        intent = new Intent(AppGlobals.context, SexSelectActivity.class);
                    } else if (!TextUtils.isEmpty((String) PrefsUtils.get(AppGlobals.context, "deviceName", ""))) {
                        intent = new Intent(AppGlobals.context, MainActivity.class);
                    } else {
                        intent = new Intent(AppGlobals.context, ConnectActivity.class);
                    }
                    new HistorySync().execute();
                }
            }
            // No task-clearing flags are added, so activities below the login screen stay on the
            // back stack.
            activity.startActivity(intent);
            activity.finish();
        } else {
            if (basicResponse.iserr()) {
                Toast.makeText(activity, basicResponse.getMsg(), Toast.LENGTH_SHORT).show();
            } else if (basicResponse.getCode().equals("401")) {

            }
        }

    }
}
