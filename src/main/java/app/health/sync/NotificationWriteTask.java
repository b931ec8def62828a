/*
 * Writes a phone notification to the watch. The title and content are encoded with
 * NotificationMonitorService.gbEncode up to maxLength and sent through writeMessages. The calling
 * thread is blocked until the write reports back or ten seconds pass.
 */
package app.health.sync;

import android.util.Log;

import com.health.yanhe.service.NotificationMonitorService;
import com.pacewear.protocal.IPaceProtocal;

import ble.BleManager;
import app.future.ErrorHandler;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class NotificationWriteTask extends BaseSyncTask {

    /**
     * The default of 100 is always replaced by the constructor's maxLen.
     */
    public int maxLength = 100;
    public String title;
    public String content;
    public IPaceProtocal.MessageType messageType;


    public NotificationWriteTask(String title, String content, IPaceProtocal.MessageType messageType, int maxLen) {
        this.title = title;
        this.content = content;
        this.messageType = messageType;
        this.maxLength = maxLen;
    }


    @Override
    public void execute() {

        // A null title skips the whole write, so nothing is sent and execute returns at once.
        if (title != null) {

            CountDownLatch latch = new CountDownLatch(1);
            IPaceProtocal protocol = BleManager.getInstance().protocol;
            int[] titleData = NotificationMonitorService.gbEncode(title, maxLength);
            int[] contentData = NotificationMonitorService.gbEncode(content, maxLength);

            ((PaceDeviceProtocol) protocol).writeMessages(titleData, contentData, messageType, 0L, null).subscribe((SuccessHandler<Void>) v -> {
                latch.countDown();
                Log.i("NotificationInfo", "write Message OK");

            }).onError((ErrorHandler) e -> {

                Log.i("NotificationInfo", "write Message onFail: " + String.valueOf(e));
                latch.countDown();
            });


            try {
                boolean b = latch.await(10_000, TimeUnit.MILLISECONDS);
                // On timeout execute logs and returns.
                Log.d("m2", "bt timeout" + !b);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }


}
