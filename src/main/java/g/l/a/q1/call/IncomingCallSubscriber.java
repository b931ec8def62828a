/*
 * Sends a new-incoming-call notification to the connected device for each CallRecord it receives,
 * showing the contact name or, if that is empty, the number.
 */
package g.l.a.q1.call;

import android.text.TextUtils;
import android.util.Log;

import ble.BleManager;
import app.health.sync.NotificationWriteTask;

import com.health.yanhe.callstatus.PhoneStateReceiver;
import com.pacewear.protocal.IPaceProtocal;

import io.reactivex.functions.Consumer;

public final class IncomingCallSubscriber implements Consumer {
    @Override
    public void accept(Object o) throws Exception {
        PhoneStateReceiver.CallRecord content = (PhoneStateReceiver.CallRecord) o;
        Log.e("AppPhoneStateReceiver", "send coming =" + content.content);
        // Nothing is sent when the number is empty or Bluetooth is disconnected; unlike the
        // call-log path, the stored device name is not checked.
        if (!TextUtils.isEmpty(content.number) && BleManager.getInstance().isConnected()) {
            String userName = TextUtils.isEmpty(content.content) ? content.number : content.content;
            new NotificationWriteTask(userName, "", IPaceProtocal.MessageType.YHE_NOTIFICATION_TYPE_CALL_NEW, 120).execute("syncData");
        }
    }
}
