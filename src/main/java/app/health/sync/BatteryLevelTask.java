/*
 * Reads the watch battery level over BLE, posts it to the shared DeviceDataViewModel statusCode
 * LiveData and completes the task through finish. The calling thread is blocked for up to ten
 * seconds while it waits for the reply.
 */
package app.health.sync;

import android.util.Log;

import app.util.DeviceDataViewModel;

import ble.BleManager;
import app.future.ErrorHandler;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;

import com.pacewear.protocal.IPaceProtocal;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BatteryLevelTask extends BaseSyncTask {
    public BatteryLevelTask() {
    }

    @Override
    public void execute() {
        // Either the success or the error callback releases this latch; finish(null) reports
        // failure both on error and on timeout.
        CountDownLatch latch = new CountDownLatch(1);
        IPaceProtocal protocol = BleManager.getInstance().protocol;

        ((PaceDeviceProtocol) protocol).readBattery().subscribe((SuccessHandler<Integer>) batteryLevel -> {
            Log.i("getBatteryLevel power", batteryLevel + "");
            latch.countDown();
            DeviceDataViewModel.ViewModelHolder.instance.statusCode.postValue(batteryLevel);
            finish(batteryLevel);
        }).onError((ErrorHandler) e -> {
            Log.i("getBatteryLevel power", e + "");
            finish(null);
            latch.countDown();
        });

        try {
            boolean await = latch.await(10_000, TimeUnit.MILLISECONDS);
            Log.d("q0", "bt timeout" + !await);
            // A false await means neither callback fired within ten seconds, so the task is
            // finished with null.
            if (!await) {
                finish(null);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
