/*
 * Reads the watch's sport history over Bluetooth and blocks the calling thread until the read
 * settles or 10 seconds pass. execute queues a read-sport-history command whose Promise settles
 * the result. On success the IntervalRecord is handed to SportHistoryObservable and
 * SportHistoryConsumer on an io thread. On failure a SportUploadTask is posted through
 * AsyncRunner. sumDailySport separately totals stored TodaySport rows into one summary row.
 */
package app.health.sync;

import android.util.Log;

import com.health.yanhe.fragments.DataBean.TodaySport;
import com.health.yanhe.fragments.DataBean.TodaySportDao;
import com.pacewear.PaceCmdQueue;
import com.pacewear.future.Promise;
import com.pacewear.protocal.exception.BusyException;

import app.bus.DbHelper;
import ble.BleManager;
import app.device.parser.model.record.IntervalRecord;
import app.future.ErrorHandler;
import app.future.SuccessHandler;

import io.reactivex.Single;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.tasks.AsyncRunner;
import io.reactivex.schedulers.Schedulers;

public class SportHistoryLoader extends BaseSyncTask {
    /**
     * Read once into a local at the start of execute, so changing it during a read does not affect
     * the queued command.
     */
    public int userId;

    public SportHistoryLoader(int userId) {
        this.userId = userId;
    }

    @Override
    public void execute() {
        final int finalUserId = userId;

        // Counted down by whichever handler fires first, so the await below can return before its
        // 10-second limit.
        CountDownLatch latch = new CountDownLatch(1);
        String string = "正在获取今日运动历史记录，请稍候";
        Log.i("z2", string);
        Log.i("getWatchDataTime", "getWatchDataTime" + finalUserId);
        long start = System.currentTimeMillis();
        // The command gets the current time in whole seconds, e.g. 5500 ms becomes 5.
        int startSeconds = (int) (start / 1000);
        PaceCmdQueue cmdQueue = BleManager.getInstance().cmdQueue;
        SportProgressLogger callback = new SportProgressLogger(this);
        Promise<IntervalRecord> promise = new Promise<>();
        cmdQueue.enqueue(finalUserId, startSeconds, PaceCmdQueue.CmdType.CMD_TYPE_READ_SPORT_HIS, callback, promise);

        promise.future
                .onError((ErrorHandler) t -> {
                    latch.countDown();
                    if (t instanceof TimeoutException) {
                        Log.i("z2", "设备超时");
                    } else if (t instanceof BusyException) {
                        Log.i("z2", "设备正忙，请稍候再试");
                    } else {
                        Log.i("z2", new StringBuilder("获正在获取今日运动历史记录失败: ").append(t.toString()).toString());
                    }
                    // Every failure, whether timeout, busy or any other error, still posts a
                    // SportUploadTask after the log line.
                    AsyncRunner.post(new SportUploadTask(this));
                })
                .subscribe((SuccessHandler<IntervalRecord>) o -> {
                    // Released before the record is processed, so execute can return while the
                    // record is still being handled on an io thread.
                    latch.countDown();
                    long end = System.currentTimeMillis();
                    Log.i("z2", startSeconds + "正在获取今日运动历史记录成功, 耗时 : " + (end - start) + ", " + o);
                    Log.i("z2", "" + o);
                    // Processing runs on Schedulers.io(); an error there is logged and goes no
                    // further.
                    Single.create(new SportHistoryObservable(this, o))
                            .subscribeOn(Schedulers.io()).subscribe(new SportHistoryConsumer(this),
                                    throwable -> Log.i("z2", "sport history handling failed: " + throwable));
                });

        try {
            // finish is false when neither handler fired within 10 s. The handlers stay attached
            // and can still run after execute returns.
            boolean finish = latch.await(10 * 1000, TimeUnit.MILLISECONDS);
            Log.d("z2", "bt timeout" + !finish);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early; the stack trace is printed and execute returns
            // normally.
            e.printStackTrace();
        }
    }

    /**
     * Builds a new, unsaved TodaySport with type 3 and the given day timestamp, carrying the total
     * running distance of the rows queried with today and userId. The user id is not set on the
     * result.
     */
    public static TodaySport sumDailySport(long today, long userId) {
        int step = 0;
        List<TodaySport> todayDataList = DbHelper.getInstance().queryDescFiltered(TodaySport.class, TodaySportDao.Properties.DayTimestamp, TodaySportDao.Properties.Type, TodaySportDao.Properties.UserId, today, userId);
        for (TodaySport todaySport : todayDataList) {
            // Rows with 1200 and 800 give 2000; an empty query result gives 0.
            step += todaySport.getRunningDistance();
        }
        TodaySport todaySport = new TodaySport();
        todaySport.setType(3);
        todaySport.setDayTimestamp(today);
        todaySport.setRunningDistance(step);
        return todaySport;
    }

}
