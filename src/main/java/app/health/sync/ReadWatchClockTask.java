/*
 * Sends read_current_watch_clock, decodes the reply into an integer list with IntegerListDecoder,
 * and makes execute wait up to ten seconds. Success and error both release the latch and call
 * finish, with entry 0 or with null. On success the whole list also goes to d0.a().saveDial as
 * DialBean.id. WatchDialObserver handles that result on the main thread.
 */
package app.health.sync;

import android.util.Log;

import com.health.yanhe.mine.store.DialBean;

import d.z.d0;
import ble.BleManager;
import app.device.parser.IntegerListDecoder;
import app.device.parser.PaceDeviceProtocol;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Reads the watch's current clock, reports the first entry through finish and saves the whole
 * list to the server.
 */
public class ReadWatchClockTask extends BaseSyncTask {

    @Override
    public void execute() {
        CountDownLatch latch = new CountDownLatch(1);
        PaceDeviceProtocol protocol = (PaceDeviceProtocol) BleManager.getInstance().protocol;
        protocol
                .sendCommandAsync("read_current_watch_clock", 0, null)
                .map(new IntegerListDecoder(protocol))
                .subscribe(o -> {
                    // The decoded list must hold at least one entry, because entry 0 is both
                    // logged and passed to finish.
                    List clockList = (List) o;
                    Log.e("d1", "readWatchClock ="+clockList.get(0));
                    latch.countDown();
                    finish(clockList.get(0));
                    DialBean dialBean = new DialBean();
                    dialBean.id = clockList.toArray();
                    d0.a().saveDial(dialBean)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new WatchDialObserver(this,clockList));
                }).onError(e -> {
            latch.countDown();
            finish(null);
        });
        try {
            // On timeout execute just returns, and finish is not called from here.
            boolean await = latch.await(10000, TimeUnit.MILLISECONDS);
            Log.d("d1", "bt timeout" + !await);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
