/*
 * Handles an account login response. On success it parses the user, saves the token, device id and
 * user settings to preferences, the key-value store and the shared device view model, then picks
 * the next screen and finishes the login activity. On failure it shows at most a toast. Saving the
 * device name comes before the routing check that reads it.
 */
package app.login2;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.health.yanhe.ConnectActivity;
import com.health.yanhe.MainActivity;
import com.health.yanhe.doctor.R;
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
import app.util.DeviceDataViewModel;
import app.util.KvStore;

public class LoginSuccessObserver extends ResponseObserver {

    public final RxAppCompatActivity activity;

    public LoginSuccessObserver(AccountViewModel loginViewModel, RxAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse basicResponse = (BasicResponse) o;
        if (basicResponse.isSuccess()) {
            String data = basicResponse.getData().toString();
            UserBean userBean = new Gson().fromJson(data, UserBean.class);
            // The token goes to both preference storage and the key-value store, so readers of
            // either see the same value.
            PrefsUtils.put(AppGlobals.context, "auth_token", userBean.getToken());
            KvStore.put("auth_token", userBean.getToken());
            // A null or empty watch id leaves any previously saved device name in place.
            if (!TextUtils.isEmpty(userBean.getWatchDeviceId())) {
                AppGlobals.deviceName = userBean.getWatchDeviceId();
                PrefsUtils.put(AppGlobals.context, "deviceName", userBean.getWatchDeviceId());
            }

            Intent intent = null;
            // A response without a user object sends the user to profile setup and skips saving
            // user data and the history sync.
            if (userBean.getUser() == null) {
                intent = new Intent(AppGlobals.context, SexSelectActivity.class);
            } else {
                KvStore.put("has_password", userBean.getUser().isHaspwd());
                KvStore.put("key_unit", userBean.getUser().getUnit());
                DeviceDataViewModel.ViewModelHolder.instance.dialIndex.postValue(userBean.getUser().getUnit());
                KvStore.put("key_bp_standard", userBean.getUser().getBpType());
                DeviceDataViewModel.ViewModelHolder.instance.bpStandard.postValue(userBean.getUser().getBpType());

                // Routing order: a missing birth date means the profile is unfinished, so it goes
                // to profile setup. Otherwise a saved device name leads to the main screen, and
                // without one the connect screen opens. For example, a set birth date with watch
                // id "ABC" returned goes to MainActivity.
                if (TextUtils.isEmpty(userBean.getUser().getBirth())) {
                    intent = new Intent(AppGlobals.context, SexSelectActivity.class);
                } else if (!TextUtils.isEmpty((String) PrefsUtils.get(AppGlobals.context, "deviceName", ""))) {
                    intent = new Intent(AppGlobals.context, MainActivity.class);
                } else {
                    intent = new Intent(AppGlobals.context, ConnectActivity.class);
                }
                PrefsUtils.put(AppGlobals.context, "userId", userBean.getUser().getUserId());
                KvStore.put("user_id", userBean.getUser().getUserId());
                UserBean.User user = userBean.getUser();
                KvStore.mmkv.encode("user_info", user);
                UserMetricsNormalizer.normalizeMetrics();
                // The database filter is set to this user's id before the history sync starts.
                DbHelper.getInstance().setFilterValue(userBean.getUser().getUserId());
                new HistorySync().execute();
            }
            // Starting the next screen in a cleared task removes the login screens from the back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            if (basicResponse.iserr()) {
                Toast.makeText(activity, basicResponse.getMsg(), Toast.LENGTH_LONG).show();
            } else if (basicResponse.getCode().equals("1002") || basicResponse.getCode().equals("1003")) {
                Toast.makeText(activity, AppGlobals.context.getString(R.string.account_not_registered), Toast.LENGTH_LONG).show();
            }
        }
    }
}
