/*
 * Requests the watch's blood oxygen history over BLE and blocks the calling thread until the
 * request settles or ten seconds pass. execute queues the read on the shared command queue
 * together with a promise. On success the record goes to BloodOxygenHistoryObservable on the io
 * scheduler, with BloodOxygenSuccessConsumer as the callback. On failure BloodOxygenUploadTask is
 * posted, so rows already stored are still uploaded. dailySummary separately averages stored
 * readings between two second timestamps into a type 3 row and returns it without saving it.
 */
package app.health.sync;

import android.util.Log;

import com.health.yanhe.fragments.DataBean.BloodOxygenBean;
import com.health.yanhe.fragments.DataBean.BloodOxygenBeanDao;
import com.pacewear.PaceCmdQueue;
import com.pacewear.future.Promise;
import com.pacewear.protocal.exception.BusyException;

import ble.BleManager;

import app.future.ErrorHandler;
import app.future.SuccessHandler;
import app.device.parser.model.record.IntervalRecord;
import app.bus.DbHelper;

import io.reactivex.Single;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import io.reactivex.schedulers.Schedulers;

public class BloodOxygenSyncTask extends BaseSyncTask {

    /**
     * Passed through as the first argument of the queued read command.
     */
    public int days;

    public BloodOxygenSyncTask(int days) {
        this.days = days;
    }

    @Override
    public void execute() {
        int d1 = this.days;
        Log.i("w0", "正在获取血氧历史记录，请稍候");
        // Seconds since the epoch, sent with the command and reused for the elapsed-time log.
        int nowTime = (int) (System.currentTimeMillis() / 1000);
        long timeout = 10000L;

        // Counted down once by whichever handler fires, which releases the wait at the end of
        // execute.
        final CountDownLatch latch = new CountDownLatch(1);

        PaceCmdQueue cmdQueue = BleManager.getInstance().cmdQueue;
        Promise<IntervalRecord> promise = new Promise<>();
        cmdQueue.enqueue(
                d1,
                nowTime,
                PaceCmdQueue.CmdType.CMD_TYPE_READ_BOOLD_OXYGEN_HISTORY,
                new BloodOxygenProgressListener(this),
                promise
        );
        promise.future.onError((ErrorHandler) err -> {
                if (err instanceof TimeoutException) {
                    Log.i("w0", ("设备超时"));
                } else if (err instanceof BusyException) {
                    Log.i("w0", ("设备正忙，请稍候再试"));
                } else {
                    Log.i("w0", ("获取血氧历史记录失败: " + err.toString()));
                }
                latch.countDown();

                app.tasks.AsyncRunner.post(new BloodOxygenUploadTask(this));
            }).subscribe((SuccessHandler<IntervalRecord>) data -> {
                // Elapsed milliseconds measured from nowTime, so the start is only known to the
                // whole second.
                Log.i("w0", (nowTime + "获取血氧历史记录成功, 耗时 : " + (System.currentTimeMillis() - ((long) nowTime) * 1000L) + ", " + data));
                Log.i("w0", (data + ""));
                // Releasing the latch before parsing lets execute return while the history is
                // still being stored and uploaded on the io thread.
                latch.countDown();
                Single.create(new BloodOxygenHistoryObservable(BloodOxygenSyncTask.this, data))
                        .subscribeOn(Schedulers.io()).subscribe(new BloodOxygenSuccessConsumer(BloodOxygenSyncTask.this),
                                throwable -> Log.i("w0", "blood oxygen history handling failed: " + throwable));
        });
        try {
            // await returns false when ten seconds pass with neither handler firing; execute then
            // returns anyway, and a late callback still runs.
            boolean timeout2 = !latch.await(timeout, TimeUnit.MILLISECONDS);
            Log.d("w0", "bt timeout" + timeout2);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early; the queued command and its handlers stay
            // registered.
            e.printStackTrace();
        }
    }

    /**
     * Builds its summary from queryDescFiltered results and returns it unstored; readings 95 and
     * 98 give 193 / 2.0 = 96.5, which rounds to 97, and an empty range gives 0.
     */
    public static BloodOxygenBean dailySummary(long st, long et) {
        DbHelper.getInstance();
        List<BloodOxygenBean> dailyRecords = DbHelper.queryDescFiltered(
                BloodOxygenBean.class,
                BloodOxygenBeanDao.Properties.DayTimestamp,
                BloodOxygenBeanDao.Properties.Type,
                BloodOxygenBeanDao.Properties.UserId,
                st, et
        );

        BloodOxygenBean summary = new BloodOxygenBean();
        summary.setType(3);
        summary.setDayTimestamp(st);

        float sumCount = dailyRecords.size();
        int fTotalCount = 0;
        for (BloodOxygenBean rec : dailyRecords) {
            fTotalCount += rec.getOxNum();
        }
        int average = (sumCount == 0) ? 0 : Math.round(fTotalCount / sumCount);
        summary.setOxNum(average);

        return summary;
    }
}
