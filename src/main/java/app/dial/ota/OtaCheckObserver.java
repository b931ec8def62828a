/*
 * Handles the server reply for MineWatchActivity. On success it either closes the screen, when no
 * device name is saved or BLE is disconnected, or calls bindDevice(0) on the device protocol.
 */
package app.dial.ota;

import com.health.yanhe.mine.ota.MineWatchActivity;
import com.zhpan.idea.net.common.ResponseObserver;
import com.zhpan.idea.net.module.BasicResponse;

import ble.BleManager;
import app.device.parser.PaceDeviceProtocol;
import app.future.SuccessHandler;
import app.core.PrefsUtils;
import g.c.a.a.a;

public class OtaCheckObserver extends ResponseObserver {

    public final MineWatchActivity activity;

    public OtaCheckObserver(MineWatchActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        BasicResponse response = (BasicResponse) o;
        if (response.isSuccess()){
            // Without a saved device name or a live connection there is nothing to unbind, so the
            // local device state is cleared and the screen closes.
            if (!PrefsUtils.hasDeviceName() || !BleManager.getInstance().isConnected()) {
                MineWatchActivity.clearDeviceState(activity);
                activity.dismissDialog();
                activity.finish();
                return;
            }

            if (activity.deviceManager != null){
                // deviceManager.protocol must be a PaceDeviceProtocol, or the cast throws. On
                // failure WatchDisconnectCallback closes the screen; on success onUnbindComplete
                // takes over. When deviceManager is null, nothing further happens here.
                PaceDeviceProtocol protocol = (PaceDeviceProtocol) activity.deviceManager.protocol;
                protocol.bindDevice(0)
                        .onError(new WatchDisconnectCallback(activity)).
                        subscribe((SuccessHandler<Void>) result -> activity.onUnbindComplete(result));
            }

        } else if (response.iserr()){
            activity.dismissDialog();
            // Error replies and code "401" both dismiss the progress dialog; any other code leaves
            // it open.
            a.a(response, activity.getApplicationContext(), 0);
        } else if (response.getCode().equals("401")){
            activity.dismissDialog();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is dismissed before the parent class handles the error.
        activity.dismissDialog();
        super.onError(e);
    }
}
