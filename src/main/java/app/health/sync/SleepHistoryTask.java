/*
 * Requests sleep history between startTime and endTime from the watch through the BLE command
 * queue, and blocks up to thirty seconds for the reply. A returned SessionRecord is processed by
 * SleepDataProcessor on the io scheduler. On an error, it is logged and SleepUploadTask uploads
 * segments that are already stored. summarizeSleepDay averages stored nightly summaries over a
 * range into a single period row.
 */
package app.health.sync;

import android.util.Log;

import com.health.yanhe.fragments.DataBean.SleepDayData;
import com.health.yanhe.fragments.DataBean.SleepDayDataDao;
import com.pacewear.PaceCmdQueue;
import com.pacewear.future.Promise;
import com.pacewear.protocal.exception.BusyException;

import app.bus.DbHelper;
import ble.BleManager;
import app.future.SuccessHandler;
import app.device.parser.model.record.SessionRecord;
import app.tasks.AsyncRunner;

import io.reactivex.Single;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import io.reactivex.schedulers.Schedulers;

public class SleepHistoryTask extends BaseSyncTask {

    public int startTime;
    public int endTime;

    public SleepHistoryTask(int start,int end) {
        startTime = start;
        endTime = end;
    }
    @Override
    public void execute() {
        int getStartTime = startTime;
        int getEndTime = endTime;
        Log.e("t2", "getSleepData start " + getStartTime);
        Log.e("t2", "getSleepData end " + getEndTime);

        CountDownLatch latch = new CountDownLatch(1);
        PaceCmdQueue cmdQueue = BleManager.getInstance().cmdQueue;
        SleepHistoryListener listener = new SleepHistoryListener(this);
        Promise<SessionRecord> promise = new Promise<>();
        cmdQueue.enqueue(getStartTime, getEndTime, PaceCmdQueue.CmdType.CMD_TYPE_READ_SLEEP_HIS,listener,promise);

        promise.future.onError( error -> {
            latch.countDown();
            if (error instanceof TimeoutException) {
                Log.i("t2", "设备超时");
            } else if (error instanceof BusyException) {
                Log.i("t2", "设备正忙，请稍候再试");
            } else {
                Log.i("t2", "获取睡眠历史记录失败: " + error.toString());
            }
            AsyncRunner.post(new SleepUploadTask(this));
        }).subscribe((SuccessHandler<SessionRecord>) sleepData -> {
            // The latch is released before processing, so execute does not wait for the database
            // work.
            latch.countDown();
            Log.i("t2", sleepData + "");
            Single.create(new SleepDataProcessor(SleepHistoryTask.this,sleepData)).subscribeOn(Schedulers.io()).subscribe(new SleepSuccessConsumer(SleepHistoryTask.this),
                    throwable -> Log.i("t2", "sleep history handling failed: " + throwable));
        });
        try {
            // The result is only logged. After a timeout, execute returns while the promise may
            // still settle later.
            boolean wait = latch.await(30000, TimeUnit.MILLISECONDS);
            Log.d("t2","bt timeout"+!wait);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    /**
     * Averages the stored SleepDayData rows between start and end. The result is a new row of type
     * 3 stamped with end and is not saved here. An empty range gives all zeros.
     */
    public static SleepDayData summarizeSleepDay(long start,long end){
        List<SleepDayData> days =DbHelper.queryDescFiltered(SleepDayData.class, SleepDayDataDao.Properties.DayTimestamp,SleepDayDataDao.Properties.Type,SleepDayDataDao.Properties.UserId,start,end);

        int qualitySum = 0;
        float dayCount = 0;
        float qualityCount = 0;
        int deepSum = 0;
        int lightSum = 0;
        int wakeSum = 0;
        for(SleepDayData day:days){
            // Nights with a zero total are left out of the sleep averages, and nights with zero
            // quality are left out of the quality average. For example, qualities 80, 0 and 60
            // average to 140 / 2 = 70.
            if(day.getTotal() > 0)
                dayCount++;
            if(day.getQuality() > 0)
                qualityCount++;
            qualitySum+=day.getQuality();
            deepSum+=day.getDeepSleep();
            lightSum+=day.getLightSleep();
            wakeSum+=day.getWake();
        }
        SleepDayData period = new SleepDayData();
        period.setDayTimestamp(end);
        period.setType(3);
        period.setQuality(qualitySum ==0 ? 0: (int) (qualitySum /qualityCount));
        // dayCount is a float, so the division keeps fractions before rounding. For example, deep
        // totals 300 and 301 over two nights give 300.5, which rounds to 301.
        period.setDeepSleep(dayCount ==0 ? 0: Math.round((float) (deepSum /dayCount)));
        period.setLightSleep(dayCount ==0 ? 0: Math.round((float) (lightSum /dayCount)));
        period.setWake(dayCount ==0 ? 0: Math.round((float) (wakeSum /dayCount)));
        // The period total is the average of deep plus light and leaves out wake.
        period.setTotal(dayCount ==0 ? 0: Math.round((float) ((deepSum+lightSum) /dayCount)));
        return period;
    }
}
