/*
 * Asks the watch for its stored blood-pressure history through the shared BLE command queue, then
 * blocks the calling thread until the first reply or for at most 10 seconds. A success hands the
 * raw record to BloodPressureSyncSource on the RxJava IO scheduler, which stores, averages and
 * uploads it. An error logs the cause and posts a BloodPressureUploadTask instead. Both callbacks
 * release the same one-count latch.
 */
package app.health.sync;

import android.util.Log;

import com.pacewear.PaceCmdQueue;
import com.pacewear.future.Promise;
import com.pacewear.protocal.exception.BusyException;

import ble.BleManager;
import app.device.parser.model.record.IntervalRecord;
import app.future.ErrorHandler;
import app.future.SuccessHandler;

import io.reactivex.Single;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.tasks.AsyncRunner;
import io.reactivex.schedulers.Schedulers;

public class BloodPressureHistoryTask extends BaseSyncTask {
    /**
     * Passed as the first argument of every enqueue made by this task.
     */
    public int seq;
    public BloodPressureHistoryTask(int seq) {
        this.seq = seq;
    }

    @Override
    public void execute() {
        Log.i("c1", "正在获取血压历史记录，请稍候" + seq);
        final CountDownLatch barrier = new CountDownLatch(1);
        final long startTime = System.currentTimeMillis();
        // Message id is the start time in whole seconds, truncated to int; for example 12,345 ms
        // gives 12.
        int msgId = (int) (startTime / 1000);
        PaceCmdQueue cmdQueue = BleManager.getInstance().cmdQueue;
        Promise promise = new Promise<>();
        cmdQueue.enqueue(seq, msgId, PaceCmdQueue.CmdType.CMD_TYPE_READ_BOOLD_PRESSURE_HISTORY, new BloodPressureProgressLogger(this), promise);
        promise.future.onError((ErrorHandler) e -> {
                    if (e instanceof TimeoutException) {
                        Log.i("c1", "设备超时");
                    } else if (e instanceof BusyException) {
                        Log.i("c1", "设备正忙，请稍候再试");
                    } else {
                        Log.i("c1", "获取血压历史记录失败: " + e.toString());
                    }
                    // Counted down before the upload is posted, so execute stops waiting as soon
                    // as any error arrives.
                    barrier.countDown();
                    AsyncRunner.post(new BloodPressureUploadTask(this));
                }).subscribe((SuccessHandler<IntervalRecord>) bloodPressureHistorys -> {
            barrier.countDown();
            Log.e("syncBlue","getBPData success = "+Thread.currentThread());
            Log.i("c1", "" + msgId + "获取血压历史记录成功, 耗时 : " + (System.currentTimeMillis() - startTime) + ", " + bloodPressureHistorys);
            // Parsing and database work run on Schedulers.io, off the callback thread; a failure
            // there is only logged, and the success consumer receives the emitted list.
            Single.create(new BloodPressureSyncSource(this, bloodPressureHistorys)).subscribeOn(Schedulers.io()).subscribe(new SyncListConsumer(this),
                    throwable -> Log.i("c1", "blood pressure history handling failed: " + throwable));
        });
        try {
            // completed is false when neither callback fired within 10 s; execute then returns
            // anyway and only logs the timeout.
            boolean completed = barrier.await(10000, TimeUnit.MILLISECONDS);
            Log.d("c1", "bt timeout" + !completed);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
