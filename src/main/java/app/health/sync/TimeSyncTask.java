/*
 * Writes the phone's current time and UTC offset to the watch. A successful writeAllTime only
 * logs. The latch is released by an R.id.time_sync_finish message to the listener built in the
 * constructor, or by the error callback, and execute waits at most two seconds.
 */
package app.health.sync;

import android.util.Log;

import com.health.yanhe.doctor.R;
import com.health.yanhe.mine.MyWatchActivity;
import com.pacewear.protocal.IPaceProtocal;

import ble.BleManager;
import app.future.ErrorHandler;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;

import app.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TimeSyncTask extends BaseSyncTask {
    public Task syncListener;
    public CountDownLatch latch;

    public TimeSyncTask() {

        syncListener = new Task() {
            @Override
            public void onMessage(int what, Object object) {
                // The latch is null until execute first runs, so a message arriving before then
                // only stops the listener.
                if (latch != null) {
                    latch.countDown();
                }

                syncListener.stop();
            }
        };

        syncListener.register(new int[]{R.id.time_sync_finish});

        syncListener.start();
    }

    @Override
    public void execute() {
        latch = new CountDownLatch(1);

        long l = System.currentTimeMillis();
        int offset = MyWatchActivity.getUtcOffsetSeconds();
        IPaceProtocal protocol = BleManager.getInstance().protocol;
        ((PaceDeviceProtocol) protocol).writeAllTime(0, offset, (int) (l / 1000)).onError((ErrorHandler) e -> {
            syncListener.stop();
            latch.countDown();
        }).subscribe((SuccessHandler<Void>) r -> Log.i("m3", "syncTime success"));

        try {
            boolean b = latch.await(2000, TimeUnit.MILLISECONDS);
            // The listener is stopped after the wait whatever the outcome.
            syncListener.stop();
            Log.d("m3", "bt timeout" + !b);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
