/*
 * Reads the device version over the BLE protocol and blocks the calling thread until a reply
 * comes, an error comes, or five seconds pass. The outcome is reported through finish, with null
 * for errors, timeouts and interrupts.
 */
package app.health.sync;

import android.util.Log;

import ble.BleManager;
import app.device.parser.PaceDeviceProtocol;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BtDeviceListTask extends BaseSyncTask {

    public CountDownLatch latch;

    @Override
    public void execute() {
        // Each execute makes a fresh latch, so it waits only on its own callbacks.
        latch = new CountDownLatch(1);
        ((PaceDeviceProtocol)BleManager.getInstance().protocol).readVersion().subscribe(obj->{
            finish(obj);
            latch.countDown();
        }).onError(error -> {
            finish(null);
            latch.countDown();
        });
        try {
            // Returns false if neither callback counts down within five seconds.
            boolean wait = latch.await(5000, TimeUnit.MILLISECONDS);
            Log.d("q3","bt timeout"+!wait);
            if(!wait){
                finish(null);
            }
        } catch (InterruptedException e) {
            finish(null);
            e.printStackTrace();
        }

    }

}
