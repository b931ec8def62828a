/*
 * Handles the logout response: on success it closes the BLE link, stops the WebSocket service,
 * wipes stored preferences and key-value data, resets the shared device LiveData and restarts at
 * the login screen; error responses go to a.a.
 */
package app.ui.account;

import android.content.Intent;
import android.widget.Toast;

import com.health.yanhe.login.AccountPassordLogin;
import com.health.yanhe.module.response.WatchDialBean;
import com.health.yanhe.service.WebSocketClientService;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import ble.BleManager;

import app.bus.DbHelper;
import app.common.AppGlobals;
import app.core.PrefsUtils;
import g.c.a.a.a;
import app.util.DeviceDataViewModel;
import app.util.KvStore;

import d.z.d0;

import java.util.ArrayList;

public class LogoutObserver extends ResponseObserver<BasicResponse> {
    public final RxAppCompatActivity activity;

    public LogoutObserver(BaseViewModel viewModel, RxAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BasicResponse response) {
        if (response.isSuccess()) {
            // The BLE connection is closed even when activity is null; every step below needs the
            // activity.
            if (BleManager.getInstance().isConnected()) {
                BleManager.Holder.INSTANCE.close();
            }

            if (activity != null) {
                activity.getApplicationContext().stopService(new Intent(activity, WebSocketClientService.class));
                // deviceName must be read before PrefsUtils.clearAll below, otherwise the lookup
                // would return the default and the device's MMKV entry would stay.
                String deviceName = (String) PrefsUtils.get(AppGlobals.context, "deviceName", "");
                KvStore.mmkv.removeValueForKey(deviceName);
                d0.c(AppGlobals.context);
                PrefsUtils.clearAll(AppGlobals.context);
                Intent loginIntent = new Intent(AppGlobals.context, AccountPassordLogin.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                loginIntent.setFlags(268468224);
                // postValue lets these resets run from whatever thread delivers the response, so
                // observers of the shared DeviceDataViewModel see a cleared state.
                DeviceDataViewModel.ViewModelHolder.instance.statusCode.postValue(-1);
                DeviceDataViewModel.ViewModelHolder.instance.selectedDial.postValue(new WatchDialBean());
                DeviceDataViewModel.ViewModelHolder.instance.recommendedDials.postValue(new ArrayList());
                DbHelper.getInstance();
                KvStore.clearAll();
                // These keys are removed explicitly after KvStore.clearAll; user_info and key_unit
                // are the keys that UserInfoObserver writes.
                KvStore.mmkv.removeValueForKey("key_bp_guide");
                KvStore.mmkv.removeValueForKey("has_password");
                KvStore.mmkv.remove("user_info");
                KvStore.mmkv.remove("key_unit");
                KvStore.mmkv.remove("user_id");
                activity.startActivity(loginIntent);
                activity.finish();
            }
        } else if (response.iserr()) {
            a.a(response, AppGlobals.context, Toast.LENGTH_SHORT);
        }
    }
}
