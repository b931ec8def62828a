/*
 * Reads a watch setting through readWatchConfig with argument 51, writes the returned value into
 * the static HrvViewModel.connectionState, and makes execute wait up to ten seconds for that
 * result. execute creates the latch before requestDeviceConfig runs. The latch is released when
 * there is no connection, on success, and on the final failure. Errors call requestDeviceConfig
 * again, so failCount carries state from one attempt to the next.
 */
package app.health.sync;

import android.util.Log;

import com.pacewear.protocal.IPaceProtocal;

import app.ui.account.HrvViewModel;
import ble.BleManager;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;
import app.device.parser.model.record.StepCount;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DeviceConfigTask extends BaseSyncTask {

    /**
     * Counts consecutive errors. A success clears it; otherwise it keeps its value across execute
     * calls on this instance.
     */
    public AtomicInteger failCount = new AtomicInteger(0);
    public CountDownLatch latch;

    @Override
    public void execute() {
        latch = new CountDownLatch(1);
        requestDeviceConfig();
        try {
            boolean await = latch.await(10000, TimeUnit.MILLISECONDS);
            Log.d("i1", "bt timeout" + !await);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public final void requestDeviceConfig() {
        // With no connection the latch is released at once and connectionState keeps its previous
        // value.
        if (!BleManager.getInstance().isConnected()) {
            latch.countDown();
            return;
        }
        Log.i("watchConfig", "getDeviceConfig");
        IPaceProtocal protocol = BleManager.Holder.INSTANCE.protocol;
        IPaceProtocal.ProgressListener listener = new IPaceProtocal.ProgressListener() {
            @Override
            public void onProgress(int i, int i1) {

            }
        };
        ((PaceDeviceProtocol) protocol).readWatchConfig(51, listener)
                .subscribe((SuccessHandler<StepCount>) result -> {
                    failCount.set(0);
                    HrvViewModel.connectionState = result.value;
                    latch.countDown();
                    Log.i("watchConfig===", result.value + "");

                }).onError(e -> {
            Log.i("watchConfig=======", String.valueOf(e));
            // Worked count: errors one, two and three each re-request. The fourth error makes
            // failCount 4, which is above 3, so connectionState is set to 0 and the latch is
            // released.
            failCount.incrementAndGet();
            // retry up to three times before giving up
            if (failCount.get() > 3) {
                HrvViewModel.connectionState = 0;
                latch.countDown();
            }else{
                requestDeviceConfig();
            }
        });
    }
}
