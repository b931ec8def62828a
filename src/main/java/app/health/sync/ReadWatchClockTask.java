package app.health.sync;

import android.util.Log;

import com.health.yanhe.mine.store.DialBean;

import core.net.ApiClient;
import watch.sdk.WatchManager;
import watch.sdk.protocol.CurrentClockDecoder;
import watch.sdk.protocol.PaceProtocol;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Reads the watch's current clock, reports the first entry through onResult and saves the whole
 * list to the server.
 */
public class ReadWatchClockTask extends BaseSyncTask {

    @Override
    public void execute() {
        // execute blocks until a callback counts this down or 10 seconds pass. The latch is
        // released before the server save starts, so that request never delays it.
        CountDownLatch latch = new CountDownLatch(1);
        PaceProtocol protocol = (PaceProtocol) WatchManager.getInstance().protocol;
        protocol
                .sendCommandAsync("read_current_watch_clock", 0, null)
                .decodeWith(new CurrentClockDecoder(protocol))
                .onSuccess(o -> {
                    // The decoded result is taken as a list with at least one entry, and its first
                    // element is the current clock.
                    List clockList = (List) o;
                    Log.e("d1", "readWatchClock ="+clockList.get(0));
                    latch.countDown();
                    onResult(clockList.get(0));
                    DialBean dialBean = new DialBean();
                    dialBean.id = clockList.toArray();
                    ApiClient.getInstance().saveDial(dialBean)
                            .subscribeOn(i.a.f0.a.b)
                            .observeOn(i.a.y.a.a.a())
                            .subscribe(new WatchDialObserver(this,clockList));
                }).onError(e -> {
            latch.countDown();
            onResult(null);
        });
        try {
            // On timeout execute just returns, and onResult is not called from here.
            boolean await = latch.await(10000, TimeUnit.MILLISECONDS);
            Log.d("d1", "bt timeout" + !await);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
