package app.health.sync;

import android.util.Log;

import com.health.yanhe.mine.store.DialBean;

import core.net.ApiClient;

import app.util.DeviceDataViewModel;
import watch.sdk.WatchManager;
import watch.sdk.protocol.ClockListDecoder;
import watch.sdk.protocol.PaceProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Reads the watch's clock list, sends it to the server and publishes the resulting dials as
 * recommended dials.
 */
public class ReadWatchDialTask extends BaseSyncTask {
    @Override
    public void execute() {
        // Waits at most 15 seconds. The latch is released as soon as the watch answers, before the
        // server replies.
        CountDownLatch latch = new CountDownLatch(1);
        PaceProtocol protocol = (PaceProtocol) WatchManager.getInstance().protocol;
        protocol
                .sendCommandAsync("read_watch_clock", 0, null)
                .decodeWith(new ClockListDecoder(protocol))
                .onSuccess(o -> {
                    List clockList = (List) o;
                    latch.countDown();
                    DialBean dialBean = new DialBean();
                    dialBean.id = clockList.toArray();
                    ApiClient.getInstance().saveDial(dialBean)
                            .subscribeOn(i.a.f0.a.b)
                            .observeOn(i.a.y.a.a.a())
                            .subscribe(new DialListObserver(this,clockList));
                }).onError(e -> {
            latch.countDown();
            // A watch error publishes an empty list, so observers still receive a value.
            DeviceDataViewModel.InstanceHolder.INSTANCE.recommendedDials.a(new ArrayList<>());
        });
        try {
            boolean await = latch.await(15000, TimeUnit.MILLISECONDS);
            // A timeout also publishes an empty list.
            if (!await)
                DeviceDataViewModel.InstanceHolder.INSTANCE.recommendedDials.a(new ArrayList<>());
            Log.d("f1", "bt timeout" + !await);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
