/*
 * Runnable posted after a failed heat history read: when run, it selects stored heat history rows
 * by upload flag and user and passes them to the task's uploadRecords.
 */
package app.health.sync;

import com.health.yanhe.fragments.DataBean.HistoryHeatData;
import com.health.yanhe.fragments.DataBean.HistoryHeatDataDao;

import app.bus.DbHelper;

import java.util.List;

public class HeatHistoryUploadTask implements Runnable {
    public final HeatHistorySyncTask syncTask;

    public HeatHistoryUploadTask(HeatHistorySyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public void run() {
        List<HistoryHeatData> toUpload = DbHelper.queryFiltered(
                HistoryHeatData.class,
                HistoryHeatDataDao.Properties.IsUpload,
                HistoryHeatDataDao.Properties.UserId);

        syncTask.uploadRecords(HistoryHeatData.class, toUpload);
    }
}
