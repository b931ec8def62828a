/*
 * Sends read_watch_clock, turns the reply into a list with BitPositionDecoder, and publishes a
 * dial list to recommendedDials, waiting at most fifteen seconds. On success the list goes to
 * d0.a().saveDial as DialBean.id, and DialListObserver posts the outcome on the main thread. A
 * device error or a timeout posts an empty list, so observers are not left without a value on
 * those paths.
 */
package app.health.sync;

import android.util.Log;

import com.health.yanhe.mine.store.DialBean;

import d.z.d0;

import app.util.DeviceDataViewModel;
import ble.BleManager;
import app.device.parser.BitPositionDecoder;
import app.device.parser.PaceDeviceProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReadWatchDialTask extends BaseSyncTask {
    @Override
    public void execute() {
        CountDownLatch latch = new CountDownLatch(1);
        PaceDeviceProtocol protocol = (PaceDeviceProtocol) BleManager.getInstance().protocol;
        protocol
                .sendCommandAsync("read_watch_clock", 0, null)
                .map(new BitPositionDecoder(protocol))
                .subscribe(o -> {
                    List clockList = (List) o;
                    // The latch is released before the save call starts, so its result can arrive
                    // after execute has returned.
                    latch.countDown();
                    DialBean dialBean = new DialBean();
                    dialBean.id = clockList.toArray();
                    d0.a().saveDial(dialBean)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DialListObserver(this,clockList));
                }).onError(e -> {
            latch.countDown();
            DeviceDataViewModel.ViewModelHolder.instance.recommendedDials.postValue(new ArrayList<>());
        });
        try {
            boolean await = latch.await(15000, TimeUnit.MILLISECONDS);
            // After a timeout, a late success can still reach DialListObserver, and its post then
            // replaces this empty list.
            if (!await)
                DeviceDataViewModel.ViewModelHolder.instance.recommendedDials.postValue(new ArrayList<>());
            Log.d("f1", "bt timeout" + !await);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
