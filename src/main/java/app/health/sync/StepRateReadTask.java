/*
 * Requests the watch's step history through the shared PaceCmdQueue, passing day and the current
 * time in seconds, and makes execute wait up to thirty seconds. The queue settles a Promise. Its
 * error handler logs the failure type and posts StepHistoryUploadRunnable. Its success handler
 * hands the IntervalRecord to StepHistorySubscriber on the io scheduler. Both handlers release the
 * latch first, so parsing and storage go on after execute returns.
 */
package app.health.sync;

import android.util.Log;

import com.pacewear.PaceCmdQueue;
import com.pacewear.future.Promise;
import com.pacewear.protocal.exception.BusyException;

import ble.BleManager;
import app.future.SuccessHandler;
import app.device.parser.model.record.IntervalRecord;

import io.reactivex.Single;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.tasks.AsyncRunner;
import io.reactivex.schedulers.Schedulers;

public class StepRateReadTask extends BaseSyncTask {
    /**
     * Passed unchanged as the first argument of the enqueued command.
     */
    public int day;

    public StepRateReadTask(int day) {
        this.day = day;
    }

    @Override
    public void execute() {
        int u = this.day;
        CountDownLatch latch = new CountDownLatch(1);
        Log.i("f3", "正在步数历史记录，请稍候");
        Log.i("StepDataTime", "StepDataTime" + u);
        // Whole seconds. The success log multiplies this back by 1000, so the elapsed milliseconds
        // it reports include up to 999 ms lost to truncation.
        int startTime = (int) (System.currentTimeMillis() / 1000L);
        PaceCmdQueue cmdQueue = BleManager.getInstance().cmdQueue;
        StepHistoryProgressListener progressListener = new StepHistoryProgressListener(this);
        Promise promise = new Promise<>();
        cmdQueue.enqueue(u, startTime, PaceCmdQueue.CmdType.CMD_TYPE_READ_STEPRATE, progressListener, promise);
        promise.future.onError(e -> {
            latch.countDown();
            if (e instanceof TimeoutException) {
                Log.i("f3", "设备超时");
            } else if (e instanceof BusyException) {
                Log.i("f3", "设备正忙，请稍候再试");
            } else {
                Log.i("f3", "获取步数历史记录失败: " + e.toString());
            }
            AsyncRunner.post(new StepHistoryUploadRunnable(this));
        }).subscribe((SuccessHandler<IntervalRecord>) data -> {
            Log.i("f3", startTime + "获取步数历史记录成功, 耗时 : "
                    + (System.currentTimeMillis() - startTime * 1000L) + ", " + data);

            Log.i("f3", data + "");
            latch.countDown();
            Single.create(new StepHistorySubscriber(this, data))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ListConsumer(this),
                            throwable -> Log.i("f3", "step history handling failed: " + throwable));
        });

        try {
            boolean await = latch.await(30000, TimeUnit.MILLISECONDS);
            Log.d("f3", "bt timeout" + !await);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
