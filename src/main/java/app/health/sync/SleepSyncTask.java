/*
 * Schedules sleep history reads covering up to the last seven days, each ending now. The number of
 * days comes from the gap since the newest stored sleep row.
 */
package app.health.sync;

import android.util.Log;

import app.bus.DbHelper;

import com.health.yanhe.fragments.DataBean.SleepDataBean;
import com.health.yanhe.fragments.DataBean.SleepDataBeanDao;

import java.util.List;

public class SleepSyncTask extends BaseSyncTask {

    public SleepSyncTask() {


    }


    @Override
    public void execute() {
        List<SleepDataBean> sleepDataBeanList = DbHelper.queryLatestByValue(SleepDataBean.class, SleepDataBeanDao.Properties.DayTimestamp, SleepDataBeanDao.Properties.UserId);
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        int mMillisFromStartDay = 7;
        if (sleepDataBeanList.size() == 0) {
            // With no stored rows, seven SleepHistoryTasks run, with windows starting 7, 6, and so
            // on down to 1 day back, all ending at the current time.
            for (int i = mMillisFromStartDay; i > 0; i--) {
                int startTime = currentTime - i * 24 * 60 * 60;
                int endTime = currentTime;
                SleepHistoryTask sleepHistoryTask = new SleepHistoryTask(startTime, endTime);

                sleepHistoryTask.execute("syncData");

            }
        } else {
            // Example: a newest row 2.5 days old gives 216000 / 86400 = 2, plus 1 makes 3, so
            // windows start 3, 2 and 1 days back. A gap of 10 days is capped at 7.
            int mMillisFromStartDayIndex = (currentTime - sleepDataBeanList.get(0).getDayTimestamp().intValue()) / (24 * 60 * 60);
            mMillisFromStartDayIndex += 1;

            mMillisFromStartDayIndex = Math.min(mMillisFromStartDayIndex, mMillisFromStartDay);

            Log.e("syncBlue", "day = " + mMillisFromStartDayIndex);

            for (int i = mMillisFromStartDayIndex; i > 0; i--) {
                int startTime = currentTime - i * 24 * 60 * 60;
                int endTime = currentTime;
                SleepHistoryTask sleepHistoryTask = new SleepHistoryTask(startTime, endTime);
                sleepHistoryTask.execute("syncData");
            }
        }
    }


}
