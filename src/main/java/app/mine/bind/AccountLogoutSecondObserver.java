/*
 * Handles a logout reply the same way as the other account settings observer, with two
 * differences: a connected BLE link is closed first, and KvStore is cleared only through clearAll,
 * with no keys removed by name. On success the WebSocket service is stopped, preferences and
 * view-model values are reset, and the login screen replaces the whole task. Error replies go to
 * a.a, and anything else does nothing.
 */
package app.mine.bind;

import android.content.Intent;
import android.widget.Toast;

import com.health.yanhe.login.AccountPassordLogin;
import com.health.yanhe.mine.AccountSettingActivity;
import com.health.yanhe.module.response.WatchDialBean;
import com.health.yanhe.service.WebSocketClientService;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import app.bus.DbHelper;
import app.core.PrefsUtils;
import app.util.DeviceDataViewModel;
import app.util.KvStore;
import ble.BleManager;
import d.z.d0;
import g.c.a.a.a;

import java.util.ArrayList;

public class AccountLogoutSecondObserver extends ResponseObserver {

    public final AccountSettingActivity activity;

    public AccountLogoutSecondObserver(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        BasicResponse model = (BasicResponse) response;

        if (model.isSuccess()) {
            // The BLE link is closed only when the manager reports a connection, and before the
            // service and stored data are torn down.
            if (BleManager.getInstance().isConnected()) {
                BleManager.Holder.INSTANCE.close();
            }
            Intent intent0 = new Intent(activity, WebSocketClientService.class);
            activity.getApplicationContext().stopService(intent0);

            d0.c(activity.getApplicationContext());
            PrefsUtils.clearAll(activity.getApplicationContext());

            Intent intent = new Intent(activity.getApplicationContext(), AccountPassordLogin.class);
            // Clearing the task removes the settings screens from the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            //清除数据缓存
            DeviceDataViewModel.ViewModelHolder.instance.statusCode.postValue(-1);
            DeviceDataViewModel.ViewModelHolder.instance.selectedDial.postValue(new WatchDialBean());
            DeviceDataViewModel.ViewModelHolder.instance.recommendedDials.postValue(new ArrayList<>());
            DbHelper.getInstance();
            KvStore.clearAll();

            activity.startActivity(intent);
            activity.finish();

        } else if (model.iserr()) {
            a.a(model, activity.getApplicationContext(), Toast.LENGTH_SHORT);
        }
    }
}
