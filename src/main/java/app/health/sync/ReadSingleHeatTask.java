/*
 * Reads the watch's current heat figures with the read_heat_single command and stores them as one
 * SingleHeatData row; SingleHeatDecoder turns the reply into a HeatRecord. execute waits up to ten
 * seconds. Both handlers release the latch first, so the insert and later work can finish after
 * execute has returned. On error nothing is stored; HeatDataSaveTask is posted instead to upload
 * rows already saved.
 */
package app.health.sync;

import android.util.Log;

import com.health.yanhe.fragments.DataBean.SingleHeatData;

import app.bus.DbHelper;
import ble.BleManager;
import app.future.SuccessHandler;
import app.device.parser.PaceDeviceProtocol;
import app.device.parser.SingleHeatDecoder;
import app.device.parser.model.record.HeatRecord;

import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.tasks.AsyncRunner;
import io.reactivex.schedulers.Schedulers;

public class ReadSingleHeatTask extends BaseSyncTask {
    @Override
    public void execute() {
        CountDownLatch latch = new CountDownLatch(1);
        PaceDeviceProtocol protocol = (PaceDeviceProtocol) BleManager.getInstance().protocol;
        protocol
                .sendCommandAsync("read_heat_single", -1, null)
                .map(new SingleHeatDecoder(protocol))
                .subscribe((SuccessHandler<HeatRecord>) heat -> {
                    latch.countDown();
                    SingleHeatData singleHeatData = new SingleHeatData();
                    // The timestamp comes from the phone's clock in whole seconds, not from a time
                    // reported by the watch.
                    singleHeatData.setDayTimestamp(System.currentTimeMillis() / 1000L);
                    singleHeatData.setBase(heat.base);
                    singleHeatData.setWalk(heat.walk);
                    singleHeatData.setSport(heat.sport);
                    // The total is a plain sum: base 1200, walk 300 and sport 150 store 1650.
                    singleHeatData.setTotalHeat(heat.base + heat.walk + heat.sport);
                    singleHeatData.setType(0);
                    singleHeatData.setLatest(1);
                    Log.i("singleHeatData", singleHeatData.toString());
                    List<SingleHeatData> arrayList = new ArrayList<>();
                    arrayList.add(singleHeatData);
                    DbHelper.getInstance().insertAsyncWithListener(SingleHeatData.class, singleHeatData,
                            new HeatDataWriteListener(this, heat, singleHeatData));
                    // Emits true on the io scheduler to BooleanResultConsumer once the
                    // asynchronous insert has been queued.
                    Single.create(new SuccessTrueSubscriber(this))
                            .subscribeOn(Schedulers.io())
                            .subscribe(new BooleanResultConsumer(this));
                }).onError(e -> {
            latch.countDown();
            AsyncRunner.post(new HeatDataSaveTask(this));
        });
        try {
            boolean await = latch.await(10000, TimeUnit.MILLISECONDS);
            Log.d("h2", "bt timeout" + !await);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
