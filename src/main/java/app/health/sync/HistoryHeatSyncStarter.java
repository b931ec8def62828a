/*
 * Finds the latest stored heat history row for the user and starts a HeatHistorySyncTask from its
 * day timestamp. If nothing is stored, it starts from 0.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.HistoryHeatData;
import com.health.yanhe.fragments.DataBean.HistoryHeatDataDao;

import app.bus.DbHelper;

import java.util.List;

public class HistoryHeatSyncStarter extends BaseSyncTask {


    @Override
    public void execute() {
        int since=0;
        List<HistoryHeatData> localData = DbHelper.queryLatestByValue(HistoryHeatData.class,HistoryHeatDataDao.Properties.DayTimestamp,HistoryHeatDataDao.Properties.UserId);
        if(localData.size() != 0){
            // The long timestamp of the first returned row is cut to an int.
            since = (localData.get(0).getDayTimestamp().intValue());
        }
        HeatHistorySyncTask task = new HeatHistorySyncTask(since);
        task.execute("syncData");
    }
}
