/*
 * Finds the newest stored continuous heart-rate row and starts a HeartRateReadTask from its
 * timestamp, or from 0 when none exists.
 */
package app.health.sync;

import app.bus.DbHelper;

import com.health.yanhe.fragments.DataBean.HartRatesBean;
import com.health.yanhe.fragments.DataBean.HartRatesBeanDao;

import java.util.List;

public class HeartRateSyncTask extends BaseSyncTask {
    public HeartRateSyncTask() {

    }


    @Override
    public void execute() {
        List<HartRatesBean> list = DbHelper.queryLatestByValue(HartRatesBean.class, HartRatesBeanDao.Properties.DayTimestamp, HartRatesBeanDao.Properties.UserId);

        int startTime = 0;
        if (list.size() != 0) {
            // DayTimestamp is narrowed to int seconds. An empty table leaves startTime at 0, so
            // the read starts at the epoch.
            startTime = list.get(0).getDayTimestamp().intValue();
        }

        //执行连续心率同步
        HeartRateReadTask lianXuRateReadTask = new HeartRateReadTask(startTime);
        lianXuRateReadTask.execute("syncData");
    }
}
