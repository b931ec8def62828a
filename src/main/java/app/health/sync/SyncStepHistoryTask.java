/*
 * Starts a step-history read from the newest stored record: the first row from queryLatestByValue
 * supplies its DayTimestamp to StepRateReadTask, or 0 is passed when no row exists.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.StepHistory;
import com.health.yanhe.fragments.DataBean.StepHistoryDao;

import app.bus.DbHelper;

import java.util.List;

public class SyncStepHistoryTask extends BaseSyncTask {
    @Override
    public void execute() {
        List<StepHistory> list = DbHelper.queryLatestByValue(StepHistory.class, StepHistoryDao.Properties.DayTimestamp, StepHistoryDao.Properties.UserId);
        new StepRateReadTask(list.size() != 0 ? list.get(0).getDayTimestamp().intValue() : 0).execute("syncData");
    }
}
