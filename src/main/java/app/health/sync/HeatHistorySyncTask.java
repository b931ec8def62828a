/*
 * Requests the heat history from the watch over BLE and waits up to thirty seconds for the request
 * to settle. On success the record goes to HeatHistoryObservable on the io scheduler, with
 * HeatHistoryConsumer as the callback. On failure the cause is logged and HeatHistoryUploadTask is
 * posted, so stored rows are still uploaded.
 */
package app.health.sync;

import android.util.Log;

import com.pacewear.PaceCmdQueue;
import com.pacewear.future.Promise;
import com.pacewear.protocal.exception.BusyException;

import ble.BleManager;

import app.future.ErrorHandler;
import app.future.SuccessHandler;
import app.device.parser.model.record.IntervalRecord;

import io.reactivex.Single;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import io.reactivex.schedulers.Schedulers;

public class HeatHistorySyncTask extends BaseSyncTask {

    public int days;

    public HeatHistorySyncTask(int days) {
        this.days = days;
    }

    @Override
    public void execute() {
        int d1 = this.days;
        // Released by either handler; execute blocks on it at the end.
        final CountDownLatch latch = new CountDownLatch(1);

        Log.i("z1", "正在获取热量历史记录，请稍候");
        // Seconds since the epoch, sent with the command and reused to log the elapsed time.
        int nowTime = (int) (System.currentTimeMillis() / 1000);

        PaceCmdQueue cmdQueue = BleManager.getInstance().cmdQueue;
        Promise<IntervalRecord> promise = new Promise<>();
        cmdQueue.enqueue(
                d1,
                nowTime,
                PaceCmdQueue.CmdType.CMD_TYPE_READ_HEAT_HISTORY,
                new HeatProgressLogger(this),
                promise
        );
        promise.future.onError((ErrorHandler) err -> {
                    if (err instanceof TimeoutException) {
                        Log.i("z1", ("设备超时"));
                    } else if (err instanceof BusyException) {
                        Log.i("z1", ("设备正忙，请稍候再试"));
                    } else {
                        Log.i("z1", ("获取热量历史记录失败: " + err.toString()));
                    }
                    latch.countDown();
                    app.tasks.AsyncRunner.post(new HeatHistoryUploadTask(this));
                })
                .subscribe((SuccessHandler<IntervalRecord>) data -> {
                    Log.i("z1", (nowTime + "获取热量历史记录成功, 耗时 : " + (System.currentTimeMillis() - ((long) nowTime) * 1000L) + ", " + data));
                    Log.i("z1", (data + ""));
                    // Counting down before parsing lets execute return while storing and uploading
                    // continue on the io thread.
                    latch.countDown();
                    Single.create(new HeatHistoryObservable(this, data))
                            .subscribeOn(Schedulers.io())
                            .subscribe(new HeatHistoryConsumer(this),
                                    throwable -> Log.i("z1", "heat history handling failed: " + throwable));
                });

        try {
            // await returns false when neither handler fired within thirty seconds, and execute
            // returns regardless.
            boolean timeout = !latch.await(30000L, TimeUnit.MILLISECONDS);
            Log.d("z1", "bt timeout" + timeout);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


    }
}
