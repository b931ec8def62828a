/*
 * On a successful logout response, tears down the session: it clears the device name and sync
 * state, calls d0.c on the app context and clears preferences. It then closes the BLE manager,
 * stops the WebSocket service, disconnects its manager and posts FamilyValue(28, 0). An error
 * response goes to a.a as in login, and onError defers to ResponseObserver.
 */
package app;

import android.content.Intent;

import com.health.yanhe.MainActivity;
import com.health.yanhe.service.WebSocketClientService;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import d.z.d0;

import app.bus.DbHelper;
import app.bus.WebSocketManager;
import app.common.AppGlobals;
import app.event.FamilyValue;

import g.c.a.a.a;
import app.core.PrefsUtils;
import org.greenrobot.eventbus.EventBus;

public class LogoutObserver extends ResponseObserver {
    public final MainActivity activity;

    public LogoutObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object bean) {
        BasicResponse response = (BasicResponse) bean;
        if (response.isSuccess()) {
            AppGlobals.deviceName ="";
            AppGlobals.syncState =0;
            d0.c(activity.getApplicationContext());
            PrefsUtils.clearAll(activity.getApplicationContext());
            ble.BleManager.getInstance().close();
            activity.getApplicationContext().stopService(new Intent(activity, WebSocketClientService.class));
            WebSocketManager.getInstance().disconnect();
            DbHelper.getInstance();
            // Posted after the teardown steps, so subscribers see the session already cleared.
            EventBus.getDefault().post(new FamilyValue(28, 0));
        }else if (response.iserr()) {
            a.a(response,activity.getApplicationContext(), 0);
        } else {
            String code = response.getCode();
            if (code.equals("401")) {

            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
