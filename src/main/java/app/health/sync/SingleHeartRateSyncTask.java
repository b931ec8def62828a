/*
 * Finds the newest stored single heart-rate row and passes its timestamp, or 0 when none exists,
 * to a HeartRateHistoryTask run through execute("syncData").
 */
package app.health.sync;

import app.bus.DbHelper;

import com.health.yanhe.fragments.DataBean.HartRateSingleData;
import com.health.yanhe.fragments.DataBean.HartRateSingleDataDao;

import java.util.List;

public class SingleHeartRateSyncTask extends BaseSyncTask {

    public SingleHeartRateSyncTask() {

    }


    @Override
    public void execute() {

        List<HartRateSingleData> list = DbHelper.queryLatestByValue(HartRateSingleData.class, HartRateSingleDataDao.Properties.DayTimestamp, HartRateSingleDataDao.Properties.UserId);

        int startTime = 0;

        if (list.size() != 0) {

            // The first row returned sets the start time; DayTimestamp is narrowed to int seconds.
            startTime = list.get(0).getDayTimestamp().intValue();
        }

        //执行历史心率同步
        HeartRateHistoryTask lishiRateHistoryTask = new HeartRateHistoryTask(startTime);

        lishiRateHistoryTask.execute("syncData");


    }
}
